package m5;

/**
 * Posted for each round of a status frame: 0-based index and the light colour just parsed.
 */
public class RoundEvent {
    public final int index;
    public final int mode;

    public RoundEvent(int index, int mode) {
        this.index = index;
        this.mode = mode;
    }
}
