/*
 * Keeps the receiver-link state for the control screen as LiveData and forwards scan, connect and
 * write requests. startScan and connect pass bluetoothManager's callbacks to BleManager's
 * requestProxy, and sendCommand writes through bluetoothManager directly. bluetoothManager is
 * never set in this class, so it must be assigned before any of those three calls, or they throw
 * NullPointerException. deviceMap and devices are plain fields beside the deviceList LiveData, and
 * nothing here keeps the three in step.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bluetooth.BluetoothManager;
import ble.BleManager;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.AlarmItem;
import model.BleDevice;

import com.telrolio.galtalor.domain.bean.AudioBean;

/**
 * State of the receiver link shared by the control screen. status: 0 idle, 1 connecting,
 * 2 connected, 3 failed before the link came up, 4 link lost. mode: 0 list and pick, 1 reconnect
 * to the saved device only.
 */
public class DeviceListViewModel extends ViewModel {
    public final MutableLiveData<Integer> status = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> mode = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> scanning = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Starts with no value, so observers see null until a list is set.
     */
    public final MutableLiveData<List<BleDevice>> deviceList = new MutableLiveData<>();
    public final MutableLiveData<String[]> receivedData = new MutableLiveData<>();
    /**
     * LinkedHashMap keeps entries in insertion order. Neither this field nor devices is LiveData,
     * so changing them notifies no observer.
     */
    public Map<String, BleDevice> deviceMap = new LinkedHashMap<>();
    public List<BleDevice> devices = new LinkedList<>();
    public BluetoothManager bluetoothManager;
    /** The control screen's rounds after each status frame (the list the cards show). */
    public final MutableLiveData<List<AlarmItem>> roundsState = new MutableLiveData<>();
    /** The receiver's master silence, as the last status frame reported it. */
    public final MutableLiveData<Boolean> muteState = new MutableLiveData<>(Boolean.FALSE);
    /** Master silence over the opened rounds: 1 all silenced, 2 none, 3 some. */
    public final MutableLiveData<Integer> switchState = new MutableLiveData<>(0);
    /** Set to 1 as each status frame comes in, before its fields are read. */
    public final MutableLiveData<Integer> alarmManageEvent = new MutableLiveData<>();
    /** The round whose transmitter sheet is open. */
    public final MutableLiveData<AlarmItem> selectedRound = new MutableLiveData<>();
    /** Set to close the open transmitter sheet. */
    public final MutableLiveData<Boolean> fragmentEvent = new MutableLiveData<>();
    /** The alarm sounds a round can be given (index = the stored audio type). */
    public final MutableLiveData<List<AudioBean>> soundOptions = new MutableLiveData<>(EbellSettingViewModel.audioOptions(""));

    /**
     * Uses setValue, so callers must be on the main thread. Observers are notified on every call,
     * even when the value is unchanged.
     */
    public void updateStatus(int status) {
        this.status.setValue(status);
    }

    /** Scans for receivers for options().scanDuration ms; results go to bluetoothManager. */
    public void startScan() {
        // Reads bluetoothManager.scanCallback, so this throws NullPointerException if
        // bluetoothManager has not been assigned.
        BleManager.getInstance().requestProxy.startScan(bluetoothManager.scanCallback, BleManager.options().scanDuration);
    }

    public void connect(BleDevice device) {
        BleManager.getInstance().requestProxy.connect(device, bluetoothManager.connectCallback);
    }

    public void sendCommand(byte[] command) {
        bluetoothManager.write(command);
    }

    public void setSwitchState(int state) {
        switchState.setValue(state);
    }

    /**
     * A connect in list-and-pick mode failed: the link counts as failed before it came up, and the
     * state-3 handler searches again. Back in status 0, the connect dialog offers what it finds.
     */
    public void handleConnectFailed() {
        // setValue dispatches synchronously to active observers, so an active observer sees 3 and
        // then 0. The 3 is not merged away by the second call.
        updateStatus(3);
        updateStatus(0);
    }
}
