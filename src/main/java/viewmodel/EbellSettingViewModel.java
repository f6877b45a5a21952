/*
 * Builds the list of sounds the settings screen offers. Entry 0 is the follow entry, named from a
 * string resource, and one entry follows for each SOUND_NAMES item. chooseAudioList is given no
 * value here, so it reads null until something sets it.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AudioBean;
import com.telrolio.galtalor.domain.bean.ChooseAudioBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen's state, shared with its sound dialog: the sounds to choose from (index =
 * id; 0 follows the transmitter's own tone, 1-13 are BeepManager's sounds by the same index) and
 * the sound chosen for each of the four alarms.
 */
public class EbellSettingViewModel extends AndroidViewModel {
    /**
     * The order is significant: the name at position i gets index i + 1. Reordering the array
     * changes which stored value maps to which name.
     */
    public static final String[] SOUND_NAMES = {"鸟鸣", "啁啾", "凤头鹦鹉", "蟋蟀", "乌鸦", "叮咚",
            "青蛙", "激光", "笑声", "猫头鹰", "钢琴", "绵羊", "吱吱"};

    public final MutableLiveData<List<AudioBean>> audioList = new MutableLiveData<>();
    public final MutableLiveData<List<ChooseAudioBean>> chooseAudioList = new MutableLiveData<>();

    public EbellSettingViewModel(Application application) {
        super(application);
        audioList.setValue(audioOptions(application.getString(R.string.galtalor_follow_alarm_setting)));
    }

    /**
     * Returns a new list of SOUND_NAMES.length + 1 entries, 14 with the 13 names. For every entry,
     * the first and last constructor arguments equal its position. For example, position 5 holds
     * SOUND_NAMES[4] with 5 and 5. Only entry 0's name comes from the caller.
     */
    public static List<AudioBean> audioOptions(String followName) {
        List<AudioBean> list = new ArrayList<>();
        list.add(new AudioBean(0, followName, 0));
        for (int i = 0; i < SOUND_NAMES.length; i++) {
            list.add(new AudioBean(i + 1, SOUND_NAMES[i], i + 1));
        }
        return list;
    }
}
