// Stand-in for the crash-report library's native record helpers: the record file's lines, the record built from them,
// the record files to delete.
package crash.report;

import android.content.Context;

import app.model.DeviceInfo;

import strategy.CrashStrategy;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NativeRecordFiles {
    public static final List<File> recordFiles = new ArrayList<>();

    // One '\n'-ended UTF-8 line; null at the end of the file.
    public static String readLine(BufferedInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        return b == -1 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    // A native crash (crashType 1) of this app version from the record's "type", "message", "stack" and "time" values;
    // all values are kept in nativeRecordValues.
    public static DeviceInfo buildRecord(Context context, Map<String, String> fields, CrashStrategy strategy) {
        DeviceInfo info = new DeviceInfo();
        info.crashType = 1;
        info.appVersion = strategy.appVersion;
        info.exceptionType = fields.get("type");
        info.exceptionMessage = fields.get("message");
        info.stackTrace = fields.get("stack");
        String time = fields.get("time");
        info.crashTime = time != null ? Long.parseLong(time) : CrashUtils.currentTime();
        info.nativeRecordValues = fields;
        return info;
    }
}
