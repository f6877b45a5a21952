/*
 * A single shared pair of counters held in a lazily loaded holder class. Nothing here changes
 * them.
 */
package app.manager;

/**
 * Counts the starts and stops of the app's screens: more starts than stops means a screen is in front.
 */
public class ConnectionState {
    public int startCount;
    public int stopCount;

    /**
     * The JVM creates INSTANCE once, on first access to this holder class.
     */
    public static class ConnectionStateHolder {
        public static final ConnectionState INSTANCE = new ConnectionState();
    }
}
