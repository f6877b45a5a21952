/*
 * Implements TelrolioDatabase on Room over two tables, RoundEntity and AlarmEntity.
 * createOpenHelper wires a RoomOpenHelper delegate at schema version 1 into a
 * FrameworkSQLiteOpenHelper. Room runs createAllTables on a new file and onValidateSchema on an
 * existing one, comparing the live table definitions with the expected ones.
 * createInvalidationTracker names the same two tables, so observers hear about writes to them. The
 * DAO accessors create each DAO lazily and cache it, so each database instance hands out at most
 * one AlarmDao and one RoundDao.
 */
package com.telrolio.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import app.alarm.data.AlarmDao;
import app.alarm.data.AlarmDaoImpl;
import app.alarm.data.RoundDao;
import app.alarm.data.RoundDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TelrolioDatabase_Impl extends TelrolioDatabase {
  // Volatile so the unlocked read in alarmDao sees a fully built object once another thread has
  // set it.
  public volatile AlarmDao _alarmDao;

  public volatile RoundDao _roundDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no views or shadow tables. The table names passed
    // here must match the tables checked in createOpenHelper.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoundEntity","AlarmEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version; getAutoMigrations supplies no migrations to reach any other
    // version.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a nullable INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a null id
        // gets the next rowid. round_id and create_time may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoundEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `round_id` TEXT, `create_time` INTEGER)");
        // The seven NOT NULL columns here must match the notNull=true flags in onValidateSchema,
        // or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `round_id` TEXT, `alarm_no` INTEGER NOT NULL, `light_color` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `tone` INTEGER NOT NULL, `sensitivity` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `type` INTEGER NOT NULL, `create_time` INTEGER)");
        // Room compares the stored identity hash with the first hash passed to RoomOpenHelper
        // below, so the two literals must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4efeabd09c6acc9f299a881a9332b031')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `RoundEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AlarmEntity`");
      }

      // No database callbacks are registered, so creating and opening the file need nothing more.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, notNull, primary key position, default value and
        // created-from flag. Position 1 marks id as the only primary key column.
        final HashMap<String, TableInfo.Column> _columnsRoundEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsRoundEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsRoundEntity.put("round_id", new TableInfo.Column("round_id", "TEXT", false, 0, null, 1));
        _columnsRoundEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoundEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoundEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoundEntity = new TableInfo("RoundEntity", _columnsRoundEntity, _foreignKeysRoundEntity, _indicesRoundEntity);
        // TableInfo.read loads the live definition. Any difference in columns, foreign keys or
        // indices returns a failed result whose message lists both definitions.
        final TableInfo _existingRoundEntity = TableInfo.read(_db, "RoundEntity");
        if (! _infoRoundEntity.equals(_existingRoundEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RoundEntity(com.telrolio.database.entity.RoundEntity).\n"
                  + " Expected:\n" + _infoRoundEntity + "\n"
                  + " Found:\n" + _existingRoundEntity);
        }
        // Capacity 10 for the ten AlarmEntity columns. alarm_no through type are notNull to match
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAlarmEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsAlarmEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsAlarmEntity.put("round_id", new TableInfo.Column("round_id", "TEXT", false, 0, null, 1));
        _columnsAlarmEntity.put("alarm_no", new TableInfo.Column("alarm_no", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("light_color", new TableInfo.Column("light_color", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("tone", new TableInfo.Column("tone", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("sensitivity", new TableInfo.Column("sensitivity", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsAlarmEntity.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmEntity = new TableInfo("AlarmEntity", _columnsAlarmEntity, _foreignKeysAlarmEntity, _indicesAlarmEntity);
        final TableInfo _existingAlarmEntity = TableInfo.read(_db, "AlarmEntity");
        if (! _infoAlarmEntity.equals(_existingAlarmEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmEntity(com.telrolio.database.entity.AlarmEntity).\n"
                  + " Expected:\n" + _infoAlarmEntity + "\n"
                  + " Found:\n" + _existingAlarmEntity);
        }
        // Both tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4efeabd09c6acc9f299a881a9332b031", "a064e84f494d7dda3b6b0762dfb6f489");
    final Context _context = config.context;
    final String _name = config.name;
    // Without a context no helper can be built, so this fails before any file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name gives an in-memory SQLite database; false keeps the file out of the no-backup
    // directory.
    return new FrameworkSQLiteOpenHelper(_context, _name, _openCallback, false);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. TelrolioDatabase.getInstance builds with allowMainThreadQueries,
    // which turns this check off.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction. If either fails, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      // Deletes rows only; the tables and room_master_table stay.
      _db.execSQL("DELETE FROM `RoundEntity`");
      _db.execSQL("DELETE FROM `AlarmEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, which agrees with getAutoMigrations returning no migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlarmDao.class, Collections.emptyList());
    _typeConvertersMap.put(RoundDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AlarmDao alarmDao() {
    // Double-checked locking: the first check skips the lock once the DAO exists. The second
    // check, under synchronized(this), stops two threads from each building an AlarmDaoImpl.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDaoImpl(this);
        }
        return _alarmDao;
      }
    }
  }

  @Override
  public RoundDao roundDao() {
    // Same pattern as alarmDao, cached in _roundDao.
    if (_roundDao != null) {
      return _roundDao;
    } else {
      synchronized(this) {
        if(_roundDao == null) {
          _roundDao = new RoundDaoImpl(this);
        }
        return _roundDao;
      }
    }
  }
}
