/*
 * Logs the inserted row ids under the DbRepository tag. The constructor ignores its repository,
 * and any value that is not a Long array makes the cast throw.
 */
package consumer;

import android.util.Log;

import com.telrolio.galtalor.repository.DbRepository;

import java.util.Arrays;

/**
 * Receives the row ids of the rounds inserted at start.
 */
public class RoundInitConsumer implements io.reactivex.functions.Consumer {

    public RoundInitConsumer(DbRepository repository) {
    }

    @Override
    public void accept(Object value) throws Exception {
        Long[] ids = (Long[]) value;
        Log.d("DbRepository", "insertRoundEntities-->" + Arrays.toString(ids));
    }
}
