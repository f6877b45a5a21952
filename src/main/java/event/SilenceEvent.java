/*
 * Immutable payload. Only 1 means silence, so 0 or any other code asks for sound.
 */
package event;

/**
 * Asks the control screen to send the master silence: 1 silence, any other state sound.
 */
public class SilenceEvent {
    public final int state;

    public SilenceEvent(int state) {
        this.state = state;
    }
}
