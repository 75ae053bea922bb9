// Part of the API server stand-in: the tasks of mods and atomizers.
package apistub;

final class ModTasks {

    static void register(ApiServer server) {
    }
}
