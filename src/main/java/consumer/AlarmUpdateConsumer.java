/*
 * The repository passed in is not kept. The value must be a Boolean, or the cast throws
 * ClassCastException, and the value is only logged.
 */
package consumer;

import android.util.Log;

import com.telrolio.galtalor.repository.DbRepository;

/**
 * Receives the result of a distance update.
 */
public class AlarmUpdateConsumer implements io.reactivex.functions.Consumer {

    public AlarmUpdateConsumer(DbRepository repository) {
    }

    @Override
    public void accept(Object value) throws Exception {
        Boolean result = (Boolean) value;
        Log.d("DbRepository", "updateAlarmDistance-->" + result);
    }
}
