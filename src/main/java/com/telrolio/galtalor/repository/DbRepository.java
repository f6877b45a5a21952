/*
 * Wraps a DbSourceManager as its DbSource and declares the one-method callback that the result
 * consumers invoke.
 */
package com.telrolio.galtalor.repository;

import android.content.Context;

import com.telrolio.database.source.DbSourceManager;

import source.DbSource;

public class DbRepository {
    public DbSource dataSource;

    public DbRepository(Context context){
        dataSource = new DbSourceManager(context);
    }

    public interface ResultCallback<T> {
        void onResult(T results);
    }
}
