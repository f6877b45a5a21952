/*
 * Plain holder. Any direction other than 0 counts as drop-back, not only 1.
 */
package model;

/**
 * The round (1-based) and direction (0 forward, otherwise drop-back) of the latest bite frame.
 */
public class RoundAlarmState {
    public int round;
    public int direction;
}
