/*
 * The stub server's answers for coin earning: tasks, sign-in, balance, withdrawals, invitations.
 */
package stubserver;

final class CoinApi {
    private CoinApi() {
    }

    static void register(StubServer s) {
    }
}
