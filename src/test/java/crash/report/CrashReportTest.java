/*
 * Tests the crash-reporting core against its local SQLite store: uploads of stored Java crashes by
 * LocalCrashUploader, the pruning applied during an upload, an uncaught exception on a worker
 * thread, and the native record task. Every test clears the static singletons and builds one
 * CrashReportCore on the test application, so the database, strategy objects and uploader used are
 * fresh; tearDown closes the database. crash() saves a DeviceInfo through the core and then
 * overwrites its _up, _me and _rc columns directly, letting a test set up any mix of reported,
 * retained and retry states. Results are read back from table t_cr and from
 * core.uploader.received.
 */
package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.crash.nativerecord.NativeRecordTask;
import app.model.DeviceInfo;

import com.telrolio.zywl.alarm.App;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportTest {
    /**
     * One day in milliseconds, for the crash and file ages below.
     */
    private static final long DAY = 86400000L;
    private Context context;
    private CrashReportCore core;
    private long now;

    @Before
    public void setUp() {
        // Cleared before the core is built so that building it, and later getInstance calls,
        // create new singletons rather than reuse those of an earlier test.
        CrashReportCore.instance = null;
        LocalDatabase.instance = null;
        StrategyCenter.instance = null;
        StrategyManager.instance = null;
        NativeCrashHandler.instance = null;
        ExceptionMonitor.instance = null;
        context = RuntimeEnvironment.getApplication();
        core = new CrashReportCore(context, null, false);
        // Captured once so all crash times in a test are offsets from the same instant.
        now = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        LocalDatabase.getInstance().close();
        // App's start set the router up for its own Application
        router.Router.hasInit = false;
    }

    private DeviceInfo crash(long time, boolean reported, boolean retained, int tries, String appVersion) {
        DeviceInfo info = new DeviceInfo();
        info.crashTime = time;
        info.appVersion = appVersion;
        // saveCrash fills info.id, which the update below then uses to find the row.
        core.crashDataManager.saveCrash(info, false);
        ContentValues values = new ContentValues();
        values.put("_up", reported ? 1 : 0);
        values.put("_me", retained ? 1 : 0);
        values.put("_rc", tries);
        // Applied after the save, so these three values replace whatever saveCrash wrote for them.
        LocalDatabase.getInstance().getWritableDatabase().update("t_cr", values, "_id = ?", new String[]{String.valueOf(info.id)});
        return info;
    }

    private Set<Long> storedIds() {
        Set<Long> ids = new HashSet<>();
        try (Cursor cursor = LocalDatabase.getInstance().query("t_cr", new String[]{"_id"}, null, null, null)) {
            while (cursor.moveToNext()) ids.add(cursor.getLong(0));
        }
        return ids;
    }

    private Set<Long> receivedIds() {
        Set<Long> ids = new HashSet<>();
        for (DeviceInfo info : core.uploader.received) ids.add(info.id);
        return ids;
    }

    private void runUploader() throws InterruptedException {
        // A new uploader thread each call; join() waits for it to end, so the checks see its whole
        // effect.
        LocalCrashUploader uploader = new LocalCrashUploader(core);
        uploader.start();
        uploader.join();
    }

    private static Set<Long> ids(DeviceInfo... infos) {
        Set<Long> ids = new HashSet<>();
        for (DeviceInfo info : infos) ids.add(info.id);
        return ids;
    }

    @Test
    public void uploaderSendsPendingCrashesAndPrunesTheStore() throws Exception {
        String version = StrategyManager.getInstance().appVersion;
        // One crash per rule, outcomes as asserted below: expired (8 days) is deleted and reported
        // as expired; oldReported is deleted; oldRetained and pending (1 try) are sent and kept;
        // newReported (1 hour) is kept but not sent; overRetried (3 tries) and otherVersion are
        // deleted without being sent.
        DeviceInfo expired = crash(now - 8 * DAY, false, false, 0, version);
        DeviceInfo oldReported = crash(now - 2 * DAY, true, false, 0, version);
        DeviceInfo oldRetained = crash(now - 2 * DAY, true, true, 0, version);
        DeviceInfo newReported = crash(now - 3600000L, true, false, 0, version);
        DeviceInfo overRetried = crash(now - 2 * DAY, false, false, 3, version);
        DeviceInfo pending = crash(now - 2 * DAY, false, false, 1, version);
        DeviceInfo otherVersion = crash(now - 3600000L, false, false, 0, "0.9");
        ContentValues noRecord = new ContentValues();
        noRecord.put("_tm", now);
        // A row holding only a time and no crash data; the upload has to remove it.
        long stale = LocalDatabase.getInstance().insert("t_cr", noRecord);
        SlaStore.SlaRecord oldSla = new SlaStore.SlaRecord();
        oldSla.id = "old";
        oldSla.time = now - 8 * DAY;
        SlaStore.SlaRecord newSla = new SlaStore.SlaRecord();
        newSla.id = "new";
        newSla.time = now;
        // Two SLA records, one 8 days old and one current; only the current one must remain in
        // t_sla.
        SlaStore.InstanceHolder.instance.save(Arrays.asList(oldSla, newSla));

        runUploader();

        assertEquals(ids(oldRetained, pending), receivedIds());
        assertEquals(ids(oldRetained, newReported, pending), storedIds());
        assertFalse(storedIds().contains(stale));
        List<String> slaIds = new ArrayList<>();
        try (Cursor cursor = LocalDatabase.getInstance().query("t_sla", new String[]{"_id"}, null, null, null)) {
            while (cursor.moveToNext()) slaIds.add(cursor.getString(0));
        }
        assertEquals(Collections.singletonList("new"), slaIds);
        // The last SLA report sent names the expired crash with reason "expired", so expiry is
        // reported, not only deleted.
        SlaStore.SlaReport last = SlaStore.InstanceHolder.instance.reported.get(SlaStore.InstanceHolder.instance.reported.size() - 1);
        assertEquals(expired.crashId, last.crashId);
        assertEquals("expired", last.reason);
        // the lock is given back
        assertTrue(CrashUtils.tryLock(context, "local_crash_lock"));
        CrashUtils.unlock(context, "local_crash_lock");
    }

    @Test
    public void uploaderSendsOnlyTheNewestTwenty() throws Exception {
        String version = StrategyManager.getInstance().appVersion;
        List<DeviceInfo> crashes = new ArrayList<>();
        // Twenty-two pending crashes one minute apart; k = 1 is the newest, k = 22 the oldest.
        for (int k = 1; k <= 22; k++) {
            crashes.add(crash(now - k * 60000L, false, false, 0, version));
        }

        runUploader();

        assertEquals(20, core.uploader.received.size());
        // The newest comes first, and the two oldest (list indexes 20 and 21) are left unsent.
        assertEquals(crashes.get(0).id, core.uploader.received.get(0).id);
        assertFalse(receivedIds().contains(crashes.get(20).id));
        assertFalse(receivedIds().contains(crashes.get(21).id));
    }

    @Test
    public void uploaderLeavesEverythingWhenTheServerTurnedReportingOff() throws Exception {
        // With the remote strategy disabled nothing is sent and nothing is pruned, not even an
        // expired crash from another version.
        StrategyCenter.getInstance().getRemoteStrategy().enabled = false;
        DeviceInfo expired = crash(now - 8 * DAY, false, false, 0, "0.9");
        DeviceInfo pending = crash(now - 60000L, false, false, 0, StrategyManager.getInstance().appVersion);

        runUploader();

        assertTrue(core.uploader.received.isEmpty());
        assertEquals(ids(expired, pending), storedIds());
    }

    @Test
    @Config(application = App.class)
    public void crashOnAWorkerThreadIsStoredThenSentAtTheNextStart() throws Exception {
        // the app's start may still be sending what earlier runs stored
        for (Thread thread : Thread.getAllStackTraces().keySet()) if (thread instanceof LocalCrashUploader) thread.join();
        // With App as the application its start has set up the crash handling, which stores this
        // uncaught exception.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        // The uncaught-exception handler runs on the dying worker thread before it ends, so after
        // join() the crash is already stored.
        worker.join();
        assertEquals(1, storedIds().size());

        runUploader();

        // Every stored crash is sent, carrying the exception's class name and message.
        assertEquals(storedIds(), receivedIds());
        assertEquals("java.lang.IllegalStateException", core.uploader.received.get(0).exceptionType);
        assertEquals("worker failed", core.uploader.received.get(0).exceptionMessage);
    }

    private File write(String name, String text) throws Exception {
        // Files go into the directory NativeCrashHandler holds, the one the native record task
        // scans.
        File file = new File(NativeCrashHandler.recordDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void nativeRecordIsReportedAndTheRecordDirectorySwept() throws Exception {
        // The record is a header line followed by name and value lines for type, message and time;
        // here the time is one second before now.
        File record = write("rqd_record.eup", "NATIVE_RQD_REPORT\ntype\nSIGSEGV\nmessage\nsegv at 0x0\ntime\n" + (now - 1000) + "\n");
        File reg = write("reg_record.txt", "r");
        File old = write("old.txt", "o");
        // Backdated by 8 days so the sweep removes it, while recent.txt, just written, must
        // survive.
        old.setLastModified(now - 8 * DAY);
        File recent = write("recent.txt", "n");

        // run() is called directly, so the task does all its work on this thread before the
        // checks.
        new NativeRecordTask(NativeCrashHandler.instance).run();

        assertEquals(1, core.uploader.received.size());
        DeviceInfo report = core.uploader.received.get(0);
        // Native reports carry crash type 1 and the running app version, not a version from the
        // file.
        assertEquals(1, report.crashType);
        assertEquals("SIGSEGV", report.exceptionType);
        assertEquals("segv at 0x0", report.exceptionMessage);
        assertEquals(now - 1000, report.crashTime);
        assertEquals(StrategyManager.getInstance().appVersion, report.appVersion);
        assertFalse(record.exists());
        assertFalse(reg.exists());
        assertFalse(old.exists());
        assertTrue(recent.exists());
    }

    @Test
    public void unpairedNativeRecordIsNotReported() throws Exception {
        // The record ends after "message" with no value and no time, so nothing is reported and
        // the file stays.
        File record = write("rqd_record.eup", "NATIVE_RQD_REPORT\ntype\nSIGSEGV\nmessage\n");

        new NativeRecordTask(NativeCrashHandler.instance).run();

        assertTrue(core.uploader.received.isEmpty());
        assertTrue(record.exists());
    }

    @Test
    public void withoutARecordDirectoryTheTaskEndsAndFreesItsLock() {
        // With no record directory the task has nothing to scan and must still end cleanly.
        NativeCrashHandler.recordDir = null;

        new NativeRecordTask(NativeCrashHandler.instance).run();

        // tryLock succeeding shows the task freed its lock on that early exit; unlock returns it.
        assertTrue(CrashUtils.tryLock(context, "native_record_lock"));
        CrashUtils.unlock(context, "native_record_lock");
    }
}
