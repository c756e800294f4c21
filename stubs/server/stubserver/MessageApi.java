/*
 * The stub server's answers for notifications and their unread counts.
 */
package stubserver;

final class MessageApi {
    private MessageApi() {
    }

    static void register(StubServer s) {
    }
}
