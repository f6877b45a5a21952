package com.telrolio.database;

import static org.junit.Assert.assertArrayEquals;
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
import com.telrolio.galtalor.repository.DeleteResultConsumer;
import com.telrolio.galtalor.repository.DeleteResultLogConsumer;
import com.telrolio.galtalor.repository.InsertIdConsumer;
import com.telrolio.galtalor.repository.ListQueryConsumer;
import com.telrolio.galtalor.repository.ListResultConsumer;

import db.RoundInsertTask;
import entity.AlarmEntity;
import entity.RoundEntity;
import i5.DeleteAlarmTask;
import i5.DeleteAlarmsTask;
import i5.InsertAlarmTask;
import i5.UpdateDistanceTask;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import query.AlarmRecordQuery;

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
        source = (DbSourceManager) repository.dataSource;
    }

    @After
    public void tearDown() {
        TelrolioDatabase.instance = null;
    }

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
    public void insertAlarmGivesItsIdAndStoresEveryColumn() throws Exception {
        Object id = run(new InsertAlarmTask(source, alarm("1-a", 3, 1000L)),
                cb -> new InsertIdConsumer(repository, cb));
        assertEquals(1L, id);
        assertEquals(2L, dao().insert(alarm("1-a", 3, null)));

        AlarmEntity stored = dao().getAll().get(0);
        assertEquals(Long.valueOf(1), stored.id);
        assertEquals("1-a", stored.roundId);
        assertEquals(3, stored.alarmNo);
        assertEquals(3, stored.lightColor);
        assertEquals(2, stored.volume);
        assertEquals(3, stored.tone);
        assertEquals(4, stored.sensitivity);
        assertEquals(10, stored.distance);
        assertEquals(1, stored.type);
        assertEquals(Long.valueOf(1000), stored.createTime);
        assertTrue(new File(app.getDatabasePath("telrolio.db").getPath()).exists());
    }

    @Test
    public void updateDistanceChangesOnlyThatRecord() throws Exception {
        long first = dao().insert(alarm("1-a", 1, 1000L));
        long second = dao().insert(alarm("1-a", 1, 2000L));

        Object done = run(new UpdateDistanceTask(source, first, 35),
                cb -> value -> cb.onResult(value));
        assertEquals(true, done);
        List<AlarmEntity> all = dao().getAll();
        assertEquals(Arrays.asList(second, first), ids(all));
        assertEquals(10, all.get(0).distance);
        assertEquals(35, all.get(1).distance);
    }

    @Test
    public void deleteByIdRemovesOneRecord() throws Exception {
        long first = dao().insert(alarm("1-a", 1, 1000L));
        long second = dao().insert(alarm("1-a", 2, 2000L));

        assertEquals(true, run(new DeleteAlarmTask(source, first), cb -> new DeleteResultConsumer(repository, cb)));
        assertEquals(Arrays.asList(second), ids(dao().getAll()));
    }

    @Test
    public void deleteByIdsRemovesTheListedRecords() throws Exception {
        long first = dao().insert(alarm("1-a", 1, 1000L));
        long second = dao().insert(alarm("1-a", 2, 2000L));
        long third = dao().insert(alarm("2-b", 3, 3000L));

        assertEquals(true, run(new DeleteAlarmsTask(source, Arrays.asList(first, third)),
                cb -> new DeleteResultLogConsumer(repository, cb)));
        assertEquals(Arrays.asList(second), ids(dao().getAll()));

        // an empty list deletes nothing
        dao().deleteByIds(new ArrayList<>());
        assertEquals(1, dao().getAll().size());
    }

    @Test
    public void allRecordsComeNewestFirstWithUntimedLast() throws Exception {
        long old = dao().insert(alarm("1-a", 1, 1000L));
        long untimed = dao().insert(alarm("1-a", 2, null));
        long newest = dao().insert(alarm("2-b", 3, 3000L));
        long middle = dao().insert(alarm("2-b", 4, 2000L));

        List<?> all = (List<?>) run(new AllAlarmsQuery(source), cb -> new ListQueryConsumer(repository, cb));
        assertEquals(Arrays.asList(newest, middle, old, untimed), ids(all));
        assertNull(((AlarmEntity) all.get(3)).createTime);
    }

    @Test
    public void recordsOfOneAlarmNumberOnly() throws Exception {
        long oneOld = dao().insert(alarm("1-a", 1, 1000L));
        dao().insert(alarm("1-a", 2, 1500L));
        long oneNew = dao().insert(alarm("2-b", 1, 3000L));

        List<?> ones = (List<?>) run(new AlarmRecordQuery(source, 1), cb -> new ListResultConsumer(repository, cb));
        assertEquals(Arrays.asList(oneNew, oneOld), ids(ones));
        List<?> fours = (List<?>) run(new AlarmRecordQuery(source, 4), cb -> new ListResultConsumer(repository, cb));
        assertTrue(fours.isEmpty());
    }

    @Test
    public void insertFourRoundsGivesTheirIdsInOrder() throws Exception {
        List<RoundEntity> rounds = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            RoundEntity entity = new RoundEntity();
            entity.roundId = i + "-x";
            entity.createTime = 1000L * i;
            rounds.add(entity);
        }
        Object ids = run(new RoundInsertTask(source, rounds), cb -> value -> cb.onResult(value));
        assertArrayEquals(new Long[]{1L, 2L, 3L, 4L}, (Long[]) ids);
        // a second start appends four more rounds
        assertArrayEquals(new Long[]{5L, 6L, 7L, 8L}, TelrolioDatabase.getInstance(app).roundDao().insertAll(rounds));
    }

    @Test
    public void reopeningKeepsRecordsAndAWrongIdentityHashFails() {
        long id = dao().insert(alarm("1-a", 1, 1000L));
        TelrolioDatabase.instance = null;
        assertEquals(Arrays.asList(id), ids(dao().getAll()));

        TelrolioDatabase.instance = null;
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("telrolio.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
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
        file.getParentFile().mkdirs();
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(file, null);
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
