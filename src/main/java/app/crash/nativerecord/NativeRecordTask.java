/*
 * Handles a native crash record left on disk while holding the "native_record_lock" lock from
 * CrashUtils. It reads the record file from the handler's record directory, pairs its lines into a
 * key/value map and asks NativeRecordFiles to build a report. It then uploads the report, or saves
 * it if the upload returns false, and deletes the record files. Last, it prunes the record
 * directory by age and running size, then releases the lock.
 */
package app.crash.nativerecord;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import app.model.DeviceInfo;
import crash.report.CrashUtils;
import crash.report.NativeRecordFiles;

import app.log.Logger;

import strategy.CrashStrategy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class NativeRecordTask implements Runnable {
    /**
     * Supplies the context, strategy and dataManager used below; the record directory itself comes
     * from the static NativeCrashHandler.recordDir.
     */
    public final NativeCrashHandler crashHandler;

    public NativeRecordTask(NativeCrashHandler handler) {
        this.crashHandler = handler;
    }

    @Override
    public final void run() {

        // lock
        if (!CrashUtils.tryLock(this.crashHandler.context, "native_record_lock")) {
            // The task stops before touching any file, so the unlock at the end runs only on the
            // path where the lock was taken.
            Logger.info("[Native] Failed to lock file for handling native crash record.");
            return;
        }

        // Stays null if any argument is null, the file is missing or unreadable, the header is
        // wrong, the lines are unpaired or reading throws. A null report skips the upload and
        // record deletion but not the pruning.
        DeviceInfo rqdReport = null;
        Context context = this.crashHandler.context;
        String recordDir = NativeCrashHandler.recordDir;
        CrashStrategy strategy = this.crashHandler.strategy;
        if (context != null && recordDir != null && strategy != null) {
            File recordFile = new File(recordDir, "rqd_record.eup");
            if (recordFile.exists() && recordFile.canRead()) {
                BufferedInputStream input = null;

                try {
                    input = new BufferedInputStream(new FileInputStream(recordFile));
                    String header = NativeRecordFiles.readLine(input);
                    // The header line must equal "NATIVE_RQD_REPORT" exactly; otherwise the file
                    // is logged and left in place.
                    if (header == null || !header.equals("NATIVE_RQD_REPORT")) {
                        Logger.warn("record read fail! %s", header);
                    } else {
                        // the record is a sequence of key/value line pairs
                        HashMap<String, String> fields = new HashMap<>();
                        String key = null;

                        String line;
                        while ((line = NativeRecordFiles.readLine(input)) != null) {
                            // Lines alternate key then value, so "a","1","b","2" gives {a=1, b=2}.
                            // A repeated key keeps its later value.
                            if (key == null) {
                                key = line;
                            } else {
                                fields.put(key, line);
                                key = null;
                            }
                        }

                        // A key still pending here means an odd number of lines after the header.
                        // For example "a","1","b" leaves "b" unpaired, and the whole record is
                        // dropped.
                        if (key == null) {
                            rqdReport = NativeRecordFiles.buildRecord(context, fields, strategy);
                        } else {
                            Logger.warn("record not pair! drop! %s", key);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is null when opening the file threw, so there is nothing to
                    // close.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            Logger.warn("get eup record file args error");
        }

        if (rqdReport != null) {
            Logger.info("[Native] Get crash from native record.");
            if (!this.crashHandler.dataManager.uploadCrash(rqdReport, true)) {
                this.crashHandler.dataManager.saveCrash(rqdReport, false);
            }

            // The four fixed record file names are appended to the shared
            // NativeRecordFiles.recordFiles list. Every entry in that list, not only these four,
            // is then deleted if it exists and is writable.
            String currentDir = NativeCrashHandler.recordDir;
            if (currentDir != null) {
                File file = new File(currentDir, "rqd_record.eup");
                NativeRecordFiles.recordFiles.add(file);
                file = new File(currentDir, "reg_record.txt");
                NativeRecordFiles.recordFiles.add(file);
                file = new File(currentDir, "map_record.txt");
                NativeRecordFiles.recordFiles.add(file);
                file = new File(currentDir, "backup_record.txt");
                NativeRecordFiles.recordFiles.add(file);
            }

            List<File> recordFiles = NativeRecordFiles.recordFiles;
            if (recordFiles != null && recordFiles.size() > 0) {
                for (int index = 0; index < recordFiles.size(); ++index) {
                    File file = recordFiles.get(index);
                    // The result of delete() is ignored, so the debug line is logged even when
                    // deletion fails.
                    if (file.exists() && file.canWrite()) {
                        file.delete();
                        Logger.debug("Delete record file %s", file.getAbsoluteFile());
                    }
                }
            }
        }

        // Files are kept only if modified within the last 7 days (7×24×3600×1000 ms) and less than
        // one day (86400000 ms) in the future.
        long oldestTime = CrashUtils.currentTime() - 604800000L; // 604800000L = a week
        long newestTime = CrashUtils.currentTime() + 86400000L;
        File dir = NativeCrashHandler.recordDir == null ? null : new File(NativeCrashHandler.recordDir);
        if (dir != null && dir.exists() && dir.isDirectory()) {

            try {

                File[] files = dir.listFiles();
                if (files != null && files.length != 0) {
                    // The order set by the NewestFirst comparator decides which files count first
                    // toward the running size total below.
                    Arrays.sort(files, new NativeCrashHandler.NewestFirst(this.crashHandler));
                    long totalSize = 0L;
                    int delCount = 0;
                    int deletedCount = 0;
                    int length = files.length;

                    for (int index = 0; index < length; ++index) {
                        File file = files[index];
                        long lastModified = file.lastModified();
                        totalSize += file.length();
                        // The total includes every file seen so far, even those already deleted
                        // for age. With files of 150 MiB and then 60 MiB, the totals are 150 MiB
                        // (kept if in the time window) and 210 MiB, which passes 200 MiB
                        // (200×1024×1024), so the second file and every later one are deleted.
                        if (lastModified < oldestTime || lastModified >= newestTime || totalSize >= 209715200L) { // 209715200L = 200M
                            Logger.info("[Native] Delete record file: %s", file.getAbsolutePath());
                            ++delCount;
                            if (file.delete()) {
                                ++deletedCount;
                            }
                        }
                    }

                    Logger.debug("[Native] Number of record files overdue: %d, has deleted: %d", delCount, deletedCount);
                }
            } catch (Throwable e) {
                // Catching Throwable keeps a failure while listing or deleting from skipping the
                // unlock below.
                Logger.error(e);
            }
        }

        // Releases the lock taken at the start; the reading and pruning steps catch their own
        // exceptions so that they don't skip this call.
        CrashUtils.unlock(this.crashHandler.context, "native_record_lock");
    }
}
