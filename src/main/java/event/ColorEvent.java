/*
 * Event pairing a zero-based list index with a colour code. Both fields stay writable after the
 * event is built.
 */
package event;

/**
 * The light colour (1-5) of the alarm at list position index (0 = alarm 1) on the settings screen.
 */
public class ColorEvent {
    public int index;
    public int color;

    public ColorEvent(int index, int color) {
        this.index = index;
        this.color = color;
    }
}
