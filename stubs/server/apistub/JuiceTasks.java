// Part of the API server stand-in: the tasks of juice brands and flavours, favourites, juice box, juice finder, top ten.
package apistub;

final class JuiceTasks {

    static void register(ApiServer server) {
    }
}
