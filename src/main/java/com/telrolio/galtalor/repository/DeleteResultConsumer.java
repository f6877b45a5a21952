/*
 * RxJava consumer that casts each emitted value to Boolean, hands it to the callback, then logs
 * it; any other type throws ClassCastException before the callback runs.
 */
package com.telrolio.galtalor.repository;

import android.util.Log;

public class DeleteResultConsumer implements io.reactivex.functions.Consumer {
    public final DbRepository.ResultCallback callback;

    public DeleteResultConsumer(DbRepository repository, DbRepository.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        Boolean result = (Boolean) t;
        callback.onResult(result);
        Log.d("DbRepository", "deleteAlarmByIds-->" + result);
    }
}
