// Stand-in for the app's backend server: the calls of the my jobs (profiles, follows and fans, backpack, wallet, settings, real name, help pages, share parameters).
package backend;

import static backend.BackendServer.route;

final class Mine {
    private Mine() {
    }

    static void routes() {
    }
}
