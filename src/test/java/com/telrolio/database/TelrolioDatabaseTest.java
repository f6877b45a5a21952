/*
 * Exercises TelrolioDatabase, the Room database behind DbRepository, under Robolectric. setUp and
 * tearDown null the static singleton so each test opens the file afresh. Because dao() always goes
 * through getInstance, clearing instance mid-test forces a reopen of the same file. run pushes a
 * query through a Flowable on the io scheduler and back to the main thread as the screens do,
 * pumping the main looper until the callback fires. The tests cover record order, reopening, a
 * mismatched identity hash and a file made without Room's own tables.
 */
package com.telrolio.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;


import app.alarm.data.AlarmDao;
import app.database.query.AllAlarmsQuery;

import com.telrolio.database.source.DbSourceManager;
import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.repository.ListQueryConsumer;

import entity.AlarmEntity;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelrolioDatabaseTest {
    private Application app;
    private DbRepository repository;
    private DbSourceManager source;

    @Before
    public void setUp() {
        app = org.robolectric.RuntimeEnvironment.getApplication();
        TelrolioDatabase.instance = null;
        repository = new DbRepository(app);
        // The queries take this source, so the repository's dataSource must be a DbSourceManager
        // or the cast throws.
        source = (DbSourceManager) repository.dataSource;
    }

    @After
    public void tearDown() {
        TelrolioDatabase.instance = null;
    }

    /**
     * Every column gets a fixed value; only roundId, alarmNo (copied to lightColor) and createTime
     * vary, and createTime may be null.
     */
    private static AlarmEntity alarm(String roundId, int alarmNo, Long createTime) {
        AlarmEntity entity = new AlarmEntity();
        entity.roundId = roundId;
        entity.alarmNo = alarmNo;
        entity.lightColor = alarmNo;
        entity.volume = 2;
        entity.tone = 3;
        entity.sensitivity = 4;
        entity.distance = 10;
        entity.type = 1;
        entity.createTime = createTime;
        return entity;
    }

    private AlarmDao dao() {
        return TelrolioDatabase.getInstance(app).alarmDao();
    }

    /** Chains the task as the screens do and returns what reached the callback, on the main thread. */
    private Object run(FlowableOnSubscribe<?> task, Function<DbRepository.ResultCallback<Object>, Consumer> consumer)
            throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        Flowable.create(task, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer.apply(value -> {
                    thread.set(Thread.currentThread());
                    result.set(value);
                }));
        // Polls for up to 500 rounds of 10 ms, about 5 s; observeOn posts to the main looper,
        // which runs only when idled here. On timeout both references stay null, so the assertSame
        // below fails.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        return result.get();
    }

    private static List<Long> ids(List<?> entities) {
        List<Long> ids = new ArrayList<>();
        for (Object entity : entities) {
            ids.add(((AlarmEntity) entity).id);
        }
        return ids;
    }

    @Test
    public void allRecordsComeNewestFirstWithUntimedLast() throws Exception {
        // insert returns the new row id, which ids() later compares in display order.
        long old = dao().insert(alarm("1-a", 1, 1000L));
        long untimed = dao().insert(alarm("1-a", 2, null));
        long newest = dao().insert(alarm("2-b", 3, 3000L));
        long middle = dao().insert(alarm("2-b", 4, 2000L));

        List<?> all = (List<?>) run(new AllAlarmsQuery(source), cb -> new ListQueryConsumer(repository, cb));
        // Create times 3000, 2000, 1000 and null must come back as newest, middle, old, untimed,
        // so a null time sorts after every real one.
        assertEquals(Arrays.asList(newest, middle, old, untimed), ids(all));
        assertNull(((AlarmEntity) all.get(3)).createTime);
    }

    @Test
    public void reopeningKeepsRecordsAndAWrongIdentityHashFails() {
        long id = dao().insert(alarm("1-a", 1, 1000L));
        // With the singleton gone, getInstance builds a new database over the same file, and the
        // earlier row must still be there.
        TelrolioDatabase.instance = null;
        assertEquals(Arrays.asList(id), ids(dao().getAll()));

        TelrolioDatabase.instance = null;
        // Opened raw while no Room instance holds the file, so the write below lands before Room
        // reads it again.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("telrolio.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // Overwrites the stored identity hash with one that cannot match the schema, so the next
        // open must throw IllegalStateException.
        raw.execSQL("UPDATE room_master_table SET identity_hash = ? WHERE id = 42", new Object[]{"0123"});
        raw.close();
        try {
            dao().getAll();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Room cannot verify the data integrity"));
        }
    }

    @Test
    public void aFileWithoutHashIsValidatedAgainstTheSchema() {
        File file = app.getDatabasePath("telrolio.db");
        // The databases directory may not exist yet, since Room has not created anything in this
        // test.
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
        // These tables lack most of the entity's columns and the file has no room_master_table, so
        // Room must compare the found schema with the expected one and fail.
        raw.execSQL("CREATE TABLE `RoundEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `round_id` TEXT, `create_time` INTEGER)");
        raw.execSQL("CREATE TABLE `AlarmEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `round_id` TEXT, `alarm_no` INTEGER, `create_time` INTEGER)");
        raw.setVersion(1);
        raw.close();
        try {
            dao().getAll();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Pre-packaged database has an invalid schema: AlarmEntity("));
            assertTrue(e.getMessage().contains("Found:"));
        }
    }
}
