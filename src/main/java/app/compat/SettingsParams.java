/*
 * Builds an eight-byte frame from its public fields. Nothing is checked, so every field must be
 * set before toBytes is called.
 */
package app.compat;

import util.ByteUtils;

/**
 * The on/off command for one transmitter (commandType 2). Its frame: FA, deviceId, commandType,
 * switchState (1 on), enabled (1 set), 0, then the CRC-16 of the first six bytes, high byte first.
 */
public class SettingsParams {
    public boolean enabled;
    public int deviceId;
    public boolean switchState;
    public int commandType;

    public byte[] toBytes() {
        byte[] command = new byte[8];
        command[0] = (byte) 0xFA;
        // The byte cast keeps only the low eight bits, so an id of 256 is sent as 0.
        command[1] = (byte) deviceId;
        command[2] = (byte) commandType;
        command[3] = (byte) (switchState ? 1 : 0);
        command[4] = (byte) (enabled ? 1 : 0);
        int checksum = ByteUtils.crc16Modbus(command, 6);
        // For example, a checksum of 0x1234 gives byte 6 = 0x12 and byte 7 = 0x34.
        command[6] = (byte) (checksum >> 8);
        command[7] = (byte) checksum;
        return command;
    }
}
