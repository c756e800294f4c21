/*
 * The stub server's answers for topics, explore and search.
 */
package stubserver;

final class SearchApi {
    private SearchApi() {
    }

    static void register(StubServer s) {
    }
}
