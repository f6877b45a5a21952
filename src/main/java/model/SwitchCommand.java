/*
 * Plain mutable holder of the lamp and shock switches and a volume value, with no logic of its
 * own.
 */
package model;

/**
 * The receiver settings the 0xFD frame carries.
 */
public class SwitchCommand {
    public boolean lampOn;
    public boolean shockOn;
    public int volume;
}
