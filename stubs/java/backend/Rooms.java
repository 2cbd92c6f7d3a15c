// Stand-in for the app's backend server: the calls of the voice room jobs (entering and leaving, seats, chat, members, bans, managers, timers).
package backend;

import static backend.BackendServer.route;

final class Rooms {
    private Rooms() {
    }

    static void routes() {
    }
}
