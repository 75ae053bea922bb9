// Part of the API server stand-in: the tasks of local shops, store detail, directions, wish list, new and featured products.
package apistub;

final class ShopTasks {

    static void register(ApiServer server) {
    }
}
