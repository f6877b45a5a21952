package connection;

import java.util.LinkedList;

/** Link settings of the Bluetooth manager. */
public class ConnectionOptions {
    /** Commands waiting for the link, oldest first. */
    public static class ConnectionQueue extends LinkedList<byte[]> {
    }
}
