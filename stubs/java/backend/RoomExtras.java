// Stand-in for the app's backend server: the calls of the voice room's gifts, music and running jobs (products, bags, balances, orders, music, room settings, income, operate log, bans, red packets, the guild card).
package backend;

import static backend.BackendServer.route;

final class RoomExtras {
    private RoomExtras() {
    }

    static void routes() {
    }
}
