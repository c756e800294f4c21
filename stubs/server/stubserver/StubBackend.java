/*
 * The one stub server of a test run or of the start command: started on a free loopback port the
 * first time it is asked for, with the app's API setting (the pets.api.url property) pointed at it.
 */
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class StubBackend {
    private static StubServer server;

    private StubBackend() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer(System.getProperty("stub.seed", "stubs/server/seed.json")).start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("pets.api.url", server.url());
        }
        return server;
    }
}
