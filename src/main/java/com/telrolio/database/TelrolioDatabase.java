package com.telrolio.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.alarm.data.AlarmDao;
import app.alarm.data.RoundDao;

/**
 * room数据库
 */
public abstract class TelrolioDatabase extends RoomDatabase {


    public volatile static TelrolioDatabase instance;

    /**
     * 构造数据库
     */
    public static TelrolioDatabase getInstance(Context context) {
        // Double-checked locking. The field must stay volatile so other threads never see a
        // half-built database.
        if (instance == null) {

            synchronized (TelrolioDatabase.class) {
                if (instance == null) {

                    // The application context is used so the singleton does not keep an Activity
                    // alive. Every caller shares the one file "telrolio.db".
                    RoomDatabase.Builder builder = new RoomDatabase.Builder<>(context.getApplicationContext(),
                            TelrolioDatabase.class, "telrolio.db");
                    builder.allowMainThreadQueries();
                    instance = (TelrolioDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    /**
     * 定义数据操作持久接口
     */
    public abstract AlarmDao alarmDao();

    public abstract RoundDao roundDao();

}
