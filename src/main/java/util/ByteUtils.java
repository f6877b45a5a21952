/*
 * Both hex helpers share toHexString. The checksum is computed bit by bit, without a lookup table.
 */
package util;

/**
 * Byte helpers of the receiver link: hex text of frames for logs and for the notification fields,
 * and the frame checksum.
 */
public class ByteUtils {
    /** Bytes as two-digit upper-case hex, space separated, for logs. */
    public static String toHexStringWithSpaces(byte[] bytes) {
        return toHexString(bytes, " ");
    }

    /** Bytes as two-digit upper-case hex, comma separated ("A5,0B"); "" for null. */
    public static String toHexStringWithCommas(byte[] bytes) {
        return toHexString(bytes, ",");
    }

    private static String toHexString(byte[] bytes, String separator) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; bytes != null && k < bytes.length; k++) {
            if (k > 0) out.append(separator);
            // Masking keeps negative bytes from printing sign-extended, so -1 becomes FF.
            out.append(String.format("%02X", bytes[k] & 0xFF));
        }
        return out.toString();
    }

    /** CRC-16/MODBUS over the first length bytes. */
    public static int crc16Modbus(byte[] bytes, int length) {
        // Starts at 0xFFFF and uses the reflected polynomial 0xA001. Each byte is XORed into the
        // low end and shifted out one bit at a time. A length of 0 returns 0xFFFF, and a length
        // beyond the array throws ArrayIndexOutOfBoundsException.
        int crc = 0xFFFF;
        for (int k = 0; k < length; k++) {
            crc ^= bytes[k] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
