/*
 * The stub server's answers for the home feed, video screens, comments and sharing.
 */
package stubserver;

final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
