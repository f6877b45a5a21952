/*
 * Plain holder of one transmitter's reported state, with a clone that copies every field. All
 * fields are primitives, so a clone shares nothing with the original and can be changed on its
 * own.
 */
package model;

/**
 * One transmitter ("round") of the receiver, as the status frame reports it. round is 1-based;
 * lightColor is the light colour (1 red .. 5 purple, 0 no data, 0xFF unpaired); state is 0 powered
 * off, 1 connected, 2 unstable, 3 disconnected; volume, tone and distanceIndex (sensitivity) are the
 * transmitter's settings; voltage is its raw battery (1/50 V); of the flag byte, bit 0 (muted)
 * tells that the transmitter is silenced, bit 1 set (poweredOn false) that it is powered off, bit 2
 * (charging) that it is charging and bit 3 (full) that it is full; alarmState 0 asks the card to
 * flash once.
 */
public class AlarmItem implements Cloneable {
    public int round;
    public int lightColor;
    public int state;
    public int roundCount;
    public int volume;
    public int tone;
    public int distanceIndex;
    public int voltage;
    public boolean muted;
    public boolean poweredOn;
    public boolean charging;
    public boolean full;
    public boolean newProtocol;
    public boolean skipped;
    public int retries;
    /**
     * Starts at -1 rather than 0, so a new item does not ask for a flash until something sets
     * alarmState to 0.
     */
    public int alarmState = -1;

    @Override
    public AlarmItem clone() {
        try {
            return (AlarmItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable. Wrapping the exception
            // keeps clone free of a checked exception.
            throw new AssertionError(e);
        }
    }
}
