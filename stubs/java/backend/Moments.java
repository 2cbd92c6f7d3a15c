// Stand-in for the app's backend server: the calls of the dynamics jobs (posts, likes, comments and replies, follows of authors, complaints).
package backend;

import static backend.BackendServer.route;

final class Moments {
    private Moments() {
    }

    static void routes() {
    }
}
