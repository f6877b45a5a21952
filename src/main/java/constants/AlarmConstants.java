/*
 * Each array has seven entries, for indices 0 to 6. For example, index 2 gives volume label 65,
 * sensitivity label 3mm and distance 3.
 */
package constants;

/**
 * Lookup tables of the bite alarm: the volume label (in dB) of each volume index, the label of each
 * sensitivity index, and the line distance (cm) one bite adds at each sensitivity index.
 */
public class AlarmConstants {
    public static final String[] VOLUME_LABELS = {"0", "60", "65", "70", "75", "80", "85"};
    public static final String[] SENSITIVITY_LABELS = {"1mm", "2mm", "3mm", "4mm", "5mm", "6mm", "7mm"};
    public static final int[] DISTANCES = {1, 2, 3, 4, 5, 6, 7};
}
