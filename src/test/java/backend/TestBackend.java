package backend;

/**
 * The one backend stand-in of the test JVM, started before the app reads its host. Robolectric's sandboxes
 * leave the package "backend" to the JVM's own class loader (see AppRunner), so every test shares it.
 */
public final class TestBackend {
    public static final BackendServer SERVER = BackendServer.start(0);

    static {
        System.setProperty("backend.url", SERVER.url());
    }

    private TestBackend() {
    }
}
