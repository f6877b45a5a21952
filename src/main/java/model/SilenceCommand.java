/*
 * Builds the eight-byte frame from state alone. Only the low eight bits of state are sent.
 */
package model;

import util.ByteUtils;

/**
 * The receiver's master silence: state 1 silences every transmitter, 0 lets them sound. Frame:
 * 0xFB, state, 0xFF x4, CRC-16 of bytes 0-5, high byte first.
 */
public class SilenceCommand {
    public int state;

    public byte[] toBytes() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xFB;
        command[1] = (byte) state;
        for (int i = 2; i < 6; i++) {
            // -1 is the byte value 0xFF.
            command[i] = -1;
        }
        // For example, a one-byte input of 0x01 would give 0x807E, stored as 0x80 and then 0x7E.
        int checksum = ByteUtils.crc16Modbus(command, 6);
        command[6] = (byte) (checksum >> 8);
        command[7] = (byte) checksum;
        return command;
    }
}
