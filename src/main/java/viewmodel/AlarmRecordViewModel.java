/*
 * Holds the records screen's LiveData and runs deletions. The setters use setValue, so they must
 * be called on the main thread. Each delete method wraps a delete task in a buffered Flowable,
 * runs it on the io scheduler and delivers the result on the main thread to a consumer built from
 * the repository and the callback.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import com.telrolio.database.source.DbSourceManager;
import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.repository.DeleteResultConsumer;
import com.telrolio.galtalor.repository.DeleteResultLogConsumer;

import java.util.List;

import db.DeleteAlarmTask;
import db.DeleteAlarmsTask;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * State of the records screen, shared by its activity and its five tab fragments.
 */
public class AlarmRecordViewModel extends AndroidViewModel {

    public final DbRepository repository;
    /** Manage (edit) mode. */
    public final MutableLiveData<Boolean> editState = new MutableLiveData<>(false);
    /** The tab shown: 0 all records, 1 to 4 one alarm number. */
    public final MutableLiveData<Integer> currentSerial = new MutableLiveData<>();
    /** Whether the shown tab has records. */
    public final MutableLiveData<Boolean> recordEvent = new MutableLiveData<>();

    public AlarmRecordViewModel(Application application) {
        super(application);
        // Built from the Application rather than an activity, so it can live as long as the
        // ViewModel does.
        repository = new DbRepository(application);
    }

    public void setCurrentTab(int tab) {
        currentSerial.setValue(tab);
    }

    public void setEditing(boolean editing) {
        editState.setValue(editing);
    }

    public void setSelectionEnabled(boolean hasRecords) {
        recordEvent.setValue(hasRecords);
    }

    public void deleteRecord(Long id, DbRepository.ResultCallback callback) {
        // The data source is cast to DbSourceManager because the task needs its context. If it is
        // some other type, the cast throws ClassCastException before anything runs.
        Flowable.create(new DeleteAlarmTask((DbSourceManager) repository.dataSource, id), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteResultLogConsumer(repository, callback));
    }

    /**
     * Unlike deleteRecord, this sends its result to DeleteResultConsumer. The whole list is
     * removed in one task.
     */
    public void deleteRecords(List<Long> ids, DbRepository.ResultCallback callback) {
        Flowable.create(new DeleteAlarmsTask((DbSourceManager) repository.dataSource, ids), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteResultConsumer(repository, callback));
    }
}
