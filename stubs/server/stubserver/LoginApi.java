/*
 * The stub server's answers for login, registration and passwords (issue: login jobs L0-L6).
 */
package stubserver;

final class LoginApi {
    private LoginApi() {
    }

    static void register(StubServer s) {
    }
}
