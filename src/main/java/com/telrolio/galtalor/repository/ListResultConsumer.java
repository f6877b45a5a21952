/*
 * Casts each emitted value to a raw List and passes that same list object straight to the stored
 * callback; a non-List value throws ClassCastException.
 */
package com.telrolio.galtalor.repository;

import java.util.List;

public class ListResultConsumer implements io.reactivex.functions.Consumer {

    public final DbRepository.ResultCallback callback;

    public ListResultConsumer(DbRepository repository, DbRepository.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        List currentList = (List) t;
        callback.onResult(currentList);
    }
}
