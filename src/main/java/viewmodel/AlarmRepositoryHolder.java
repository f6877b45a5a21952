/*
 * Holds the alarm database repository and two observable values for the control screen.
 * recordsViewed starts from the stored "view_record" preference, which defaults to true, and
 * alarmCount starts at 0.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import com.telrolio.galtalor.repository.DbRepository;

import prefs.PreferenceStore;

/**
 * The control screen's access to the alarm database. recordsViewed tells whether the stored bite
 * records have been seen (false after a new record is stored, true once the records screen is
 * opened); alarmCount is the latest round's bite count.
 */
public class AlarmRepositoryHolder extends AndroidViewModel {
    public final DbRepository repository;
    /**
     * Read once, when the view model is built. setRecordsViewed changes only this LiveData and
     * never writes the preference back.
     */
    public final MutableLiveData<Boolean> recordsViewed =
            new MutableLiveData<>(PreferenceStore.getInstance().preferences.getBoolean("view_record", true));
    public final MutableLiveData<Integer> alarmCount = new MutableLiveData<>(0);

    public AlarmRepositoryHolder(Application application) {
        super(application);
        repository = new DbRepository(application);
    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    public void setRecordsViewed(boolean viewed) {
        recordsViewed.setValue(viewed);
    }
}
