// Part of the API server stand-in: the tasks of sign-up and login, the menu, news.
package apistub;

final class UserTasks {

    static void register(ApiServer server) {
    }
}
