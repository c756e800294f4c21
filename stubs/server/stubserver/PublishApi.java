/*
 * The stub server's answers for publishing videos and photos, and their uploads.
 */
package stubserver;

final class PublishApi {
    private PublishApi() {
    }

    static void register(StubServer s) {
    }
}
