/*
 * RxJava consumer that treats each emitted value as a Long row ID, forwards it to the callback and
 * then logs it under the DbRepository tag.
 */
package com.telrolio.galtalor.repository;

import android.util.Log;

public class InsertIdConsumer implements io.reactivex.functions.Consumer {

    public final DbRepository.ResultCallback callback;

    public InsertIdConsumer(DbRepository repository, DbRepository.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        Long id = (Long) t;
        callback.onResult(id);
        Log.d("DbRepository", "insertAlarmEntity-->" + id);
    }
}
