// Stand-in for the app's backend server: the calls of the home jobs (room categories, room lists, creating and entering rooms, search, rankings).
package backend;

import static backend.BackendServer.route;

final class Home {
    private Home() {
    }

    static void routes() {
    }
}
