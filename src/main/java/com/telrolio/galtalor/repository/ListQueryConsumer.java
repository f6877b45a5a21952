/*
 * RxJava consumer that casts each emitted value to a raw List and forwards it unchanged to the
 * callback, without logging.
 */
package com.telrolio.galtalor.repository;

import java.util.List;

public class ListQueryConsumer implements io.reactivex.functions.Consumer {

    public final DbRepository.ResultCallback callback;

    public ListQueryConsumer(DbRepository repository, DbRepository.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        List queryList = (List) t;
        callback.onResult(queryList);
    }
}
