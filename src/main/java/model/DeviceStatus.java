/*
 * Plain mutable holder with no logic of its own. voltage stays raw, so 200 stands for 4.0 V at
 * 1/50 V per step.
 */
package model;

/**
 * The receiver's own part of a status frame: header, raw battery (1/50 V), lamp and shock switches,
 * volume index, mode and the flag bits muted, charging and full.
 */
public class DeviceStatus {
    public int header;
    public int voltage;
    public boolean lampOn;
    public boolean shockOn;
    public int volume;
    public int mode;
    public boolean muted;
    public boolean charging;
    public boolean full;
}
