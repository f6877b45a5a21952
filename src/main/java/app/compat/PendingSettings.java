/*
 * A plain holder with public, mutable fields. Values are stored as given, with no range checks.
 */
package app.compat;

/**
 * The transmitter settings the info sheet is about to send: its id, volume, 1-based tone, 0-based
 * sensitivity level and light colour (1-5, 0 = none).
 */
public class PendingSettings {
    public int deviceId;
    public int volume;
    public int tone;
    public int level;
    public int lightColor;
}
