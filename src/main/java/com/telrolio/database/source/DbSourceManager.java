/*
 * Implements DbSource by holding the Context passed to its constructor.
 */
package com.telrolio.database.source;

import android.content.Context;

import source.DbSource;

/**
 * 数据库接口实现
 *
 */
public class DbSourceManager implements DbSource {

    public Context context;

    public DbSourceManager(Context context) {
        this.context = context;
    }
}
