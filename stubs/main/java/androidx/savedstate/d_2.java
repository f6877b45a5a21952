// Stand-in for the statics R8 merged under this name: the app's hex, CRC-16 and date-key helpers.
package androidx.savedstate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class d_2 {

    /** Bytes as two-digit upper-case hex, space separated, for logs. */
    public static String e(byte[] bytes) {
        return hex(bytes, " ");
    }

    /** Bytes as two-digit upper-case hex, comma separated ("A5,0B"); "" for null. */
    public static String f(byte[] bytes) {
        return hex(bytes, ",");
    }

    private static String hex(byte[] bytes, String separator) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; bytes != null && k < bytes.length; k++) {
            if (k > 0) out.append(separator);
            out.append(String.format("%02X", bytes[k] & 0xFF));
        }
        return out.toString();
    }

    /** CRC-16/MODBUS over the first length bytes. */
    public static int q(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int k = 0; k < length; k++) {
            crc ^= bytes[k] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /** The calendar day of a time in milliseconds, as yyyy-MM-dd. */
    public static String x(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
