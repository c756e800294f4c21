/*
 * The stub server's answers for profiles, settings, account binding, follows, reports.
 */
package stubserver;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(StubServer s) {
    }
}
