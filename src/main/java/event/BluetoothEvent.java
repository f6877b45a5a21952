/*
 * Immutable payload that holds one state code. Subscribers tell the four cases apart by that code
 * alone.
 */
package event;

/**
 * Adapter and link changes posted by BluetoothStateReceiver: 1 adapter off, 2 adapter on, 3 ACL
 * connected, 4 ACL disconnected.
 */
public class BluetoothEvent {
    public final int state;

    public BluetoothEvent(int state) {
        this.state = state;
    }
}
