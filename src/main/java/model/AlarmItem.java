package model;

/**
 * One transmitter ("round") of the receiver, as the status frame reports it. round is 1-based;
 * alarmMode is the light colour (1 red .. 5 purple, 0 no data, 0xFF unpaired); state is 0 powered
 * off, 1 connected, 2 unstable, 3 disconnected; volume, tone and distanceIndex (sensitivity) are the
 * transmitter's settings; ringTime is its raw battery (1/50 V); of the flag byte, bit 0 (enabled)
 * tells that the transmitter is silenced, bit 1 set (silent false) that it is powered off, bit 2
 * (vibrate) that it is charging and bit 3 (flash) that it is full; alarmState 0 asks the card to
 * flash once.
 */
public class AlarmItem implements Cloneable {
    public int round;
    public int alarmMode;
    public int state;
    public int roundCount;
    public int volume;
    public int tone;
    public int distanceIndex;
    public int ringTime;
    public boolean enabled;
    public boolean silent;
    public boolean vibrate;
    public boolean flash;
    public boolean newProtocol;
    public boolean skipped;
    public int retries;
    public int alarmState = -1;

    @Override
    public AlarmItem clone() {
        try {
            return (AlarmItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
