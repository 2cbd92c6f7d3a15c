// Stand-in for the app's backend server: the calls of the messages and guild jobs (chats, articles, comments received, customers, guilds, members and join requests).
package backend;

import static backend.BackendServer.route;

final class Social {
    private Social() {
    }

    static void routes() {
    }
}
