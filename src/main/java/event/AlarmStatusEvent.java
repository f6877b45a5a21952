/*
 * Immutable EventBus payload. Because it is posted sticky, a subscriber that registers later still
 * receives the latest state.
 */
package event;

/**
 * Posted (sticky) when the bite alarm is switched on or off; the control screen counts bites only
 * while it is on.
 */
public class AlarmStatusEvent {
    public final boolean enabled;

    public AlarmStatusEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
