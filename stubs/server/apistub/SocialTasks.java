// Part of the API server stand-in: the tasks of the social feed, posts, comments, likes, follows, profiles.
package apistub;

final class SocialTasks {

    static void register(ApiServer server) {
    }
}
