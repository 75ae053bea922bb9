// Part of the API server stand-in: the tasks of reviews, latest reviews, staff specials and favourites, store info.
package apistub;

final class ReviewTasks {

    static void register(ApiServer server) {
    }
}
