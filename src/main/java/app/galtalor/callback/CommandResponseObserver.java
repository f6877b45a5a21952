/*
 * Parses frames of hex tokens from the device and writes the results into state owned by
 * GaltaLorIndexActivity. A 33-token frame headed 0xA5 or 0xFE refreshes the receiver status and
 * four round items, derives each round's state, and updates the battery, volume and switch views
 * and the view-model values. A 6-token frame headed 0xFF, handled only while activity.alarmStatus
 * is true, either extends the round's previous alarm record in the database or inserts a new one.
 * It then plays the alarm, refreshes icons when the activity is resumed, and may post a system
 * notification. Every token is read as base-16 text.
 */
package app.galtalor.callback;

import android.app.Notification;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationManagerCompat.NotifyTask;
import androidx.core.app.NotificationManagerCompat.SideChannelManager;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import app.manager.ConnectionState;

import com.telrolio.database.source.DbSourceManager;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.RoundAlarm;
import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.repository.InsertIdConsumer;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import entity.AlarmEntity;

import db.InsertAlarmTask;
import db.UpdateDistanceTask;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.schedulers.Schedulers;

import model.AlarmItem;
import model.DeviceStatus;
import model.RoundAlarmState;

import event.ColorEvent;

import constants.AlarmConstants;

import consumer.AlarmUpdateConsumer;

import java.util.Calendar;
import java.util.Objects;

/**
 * Holds nothing but the host reference. Every parsed value goes into objects owned by the
 * activity, so it persists between frames.
 */
public class CommandResponseObserver implements Observer<String[]> {
    private final GaltaLorIndexActivity activity;

    public CommandResponseObserver(GaltaLorIndexActivity host) {
        activity = host;
    }

    /**
     * Runs once per emitted array, and the header token args[0] picks the branch. A frame whose
     * header matches no branch, or whose length is wrong for its header, changes only the BLE
     * status.
     */
    @Override
    public void onChanged(String[] args) {
        // A null or empty array returns before the status update, so it leaves the connection
        // status untouched.
        if (null == args || 0 == args.length) return;

        // Any non-empty frame sets status 2 before parsing, and PingObserver pings only while
        // status is 2. updateStatus is called only when the value differs.
        if (2 != activity.bleViewModel.status.getValue().intValue()) {
            activity.bleViewModel.updateStatus(2);
        }

        // Status report
        if (0xA5 == Integer.parseInt(args[0], 16) || 0xFE == Integer.parseInt(args[0], 16)) {
            // Only a frame of exactly 33 tokens is parsed. Indices 0 to 6 hold the status, 7 to 30
            // hold four six-token round blocks, and 31 and 32 are not read.
            if (33 == args.length) {
                // Set before any token past the header is parsed, so it fires even if a later
                // token fails to parse.
                activity.bleViewModel.alarmManageEvent.setValue(1);

                // These objects belong to the activity and are changed in place. The loop below
                // reads activity.rounds, not these four fields.
                DeviceStatus status = activity.receiverStatus;
                AlarmItem round1 = activity.firstRound;
                AlarmItem round2 = activity.secondRound;
                AlarmItem round3 = activity.thirdRound;
                AlarmItem round4 = activity.fourthRound;

                // A token that is not hex text makes Integer.parseInt throw NumberFormatException.
                // The frame then stops with only the fields before it updated.
                status.header = Integer.parseInt(args[0], 16);
                status.voltage = Integer.parseInt(args[1], 16);
                status.lampOn = 1 == Integer.parseInt(args[2], 16);
                status.shockOn = 1 == Integer.parseInt(args[3], 16);
                status.volume = Integer.parseInt(args[4], 16);
                status.mode = Integer.parseInt(args[5], 16);
                // Token 6 is a bit set. For 0x05, muted and full are true and charging is false.
                status.muted = 1 == (Integer.parseInt(args[6], 16) & 0x01);
                status.charging = 0x02 == (Integer.parseInt(args[6], 16) & 0x02);
                status.full = 0x04 == (Integer.parseInt(args[6], 16) & 0x04);

                // Each round block holds volume, tone, distance index, light colour, voltage and a flag
                // byte. Bit 0 of the flag byte is muted, bit 2 charging, bit 3 full, and poweredOn
                // is true when bit 1 is clear.
                round1.round = 1;
                // True for header 0xA5 and false for 0xFE, the only two headers that reach this
                // code.
                round1.newProtocol = status.header == 0xA5;
                // Example: flag byte 0x06 gives poweredOn false, charging true, full false and
                // muted false.
                round1.poweredOn = 0 == (Integer.parseInt(args[12], 16) & 0x02);
                round1.charging = 0x04 == (Integer.parseInt(args[12], 16) & 0x04);
                round1.full = 0x08 == (Integer.parseInt(args[12], 16) & 0x08);
                round1.volume = Integer.parseInt(args[7], 16);
                round1.tone = Integer.parseInt(args[8], 16);
                round1.distanceIndex = Integer.parseInt(args[9], 16);
                round1.lightColor = Integer.parseInt(args[10], 16);
                round1.voltage = Integer.parseInt(args[11], 16);
                round1.muted = 1 == (Integer.parseInt(args[12], 16) & 0x01);

                // Each later round uses the same layout six tokens further on. Round 2 starts at
                // index 13 and has its flag byte at 18.
                round2.round = 2;
                round2.newProtocol = status.header == 0xA5;
                round2.poweredOn = 0 == (0x02 & Integer.parseInt(args[18], 16));
                round2.charging = 0x04 == (Integer.parseInt(args[18], 16) & 0x04);
                round2.full = 0x08 == (Integer.parseInt(args[18], 16) & 0x08);
                round2.volume = Integer.parseInt(args[13], 16);
                round2.tone = Integer.parseInt(args[14], 16);
                round2.distanceIndex = Integer.parseInt(args[15], 16);
                round2.lightColor = Integer.parseInt(args[16], 16);
                round2.voltage = Integer.parseInt(args[17], 16);
                round2.muted = 1 == (Integer.parseInt(args[18], 16) & 0x01);

                round3.round = 3;
                round3.newProtocol = status.header == 0xA5;
                round3.poweredOn = 0 == (Integer.parseInt(args[24], 16) & 0x02);
                round3.charging = 0x04 == (Integer.parseInt(args[24], 16) & 0x04);
                round3.full = 0x08 == (Integer.parseInt(args[24], 16) & 0x08);
                round3.volume = Integer.parseInt(args[19], 16);
                round3.tone = Integer.parseInt(args[20], 16);
                round3.distanceIndex = Integer.parseInt(args[21], 16);
                round3.lightColor = Integer.parseInt(args[22], 16);
                round3.voltage = Integer.parseInt(args[23], 16);
                round3.muted = 1 == (Integer.parseInt(args[24], 16) & 0x01);

                round4.round = 4;
                round4.newProtocol = status.header == 0xA5;
                round4.poweredOn = 0 == (Integer.parseInt(args[30], 16) & 0x02);
                round4.charging = 0x04 == (Integer.parseInt(args[30], 16) & 0x04);
                round4.full = 0x08 == (Integer.parseInt(args[30], 16) & 0x08);
                round4.volume = Integer.parseInt(args[25], 16);
                round4.tone = Integer.parseInt(args[26], 16);
                round4.distanceIndex = Integer.parseInt(args[27], 16);
                round4.lightColor = Integer.parseInt(args[28], 16);
                round4.voltage = Integer.parseInt(args[29], 16);
                round4.muted = 1 == (Integer.parseInt(args[30], 16) & 0x01);

                // Assumes rounds holds at least four items in round order. A round not powered on gets
                // state 0. A powered-on round with a nonzero colour gets state 1 and clears retries. A
                // powered-on round with colour 0 gets state 2, or state 3 once retries reaches 3.
                for (int round = 0; round < 4; round++) {
                    AlarmItem alarmItem = activity.rounds.get(round);
                    // A powered-off frame sets state 0 but leaves retries as it is. Off frames
                    // between colour-0 frames therefore do not restart the count.
                    if (!alarmItem.poweredOn) {
                        alarmItem.state = 0;
                    } else {
                        if (0 == alarmItem.lightColor) {
                            // Retries grows by one per status frame, so the third consecutive
                            // powered-on frame with colour 0 reaches state 3.
                            if (++alarmItem.retries >= 3) {
                                alarmItem.state = 3;
                            } else {
                                alarmItem.state = 2;
                            }
                        } else {
                            alarmItem.retries = 0;
                            alarmItem.state = 1;
                        }
                    }
                    // Every state except 1 counts as a reset, and so does colour 255 in any state.
                    boolean isReset = 0 == alarmItem.state || 255 == alarmItem.lightColor || 2 == alarmItem.state || 3 == alarmItem.state;
                    // Only the selected round closes the dialog, matched by comparing
                    // alarmItem.round with selectedRoundPosition. Example: round 2 in state 1 with
                    // colour 255 still counts as a reset and closes a showing dialog when round 2
                    // is selected.
                    if (isReset && null != activity.resetDialog && activity.resetDialog.isShowing() && (alarmItem.round == activity.selectedRoundPosition)) {
                        activity.resetDialog.dismiss();
                    }
                    // One event is posted per round, with the 0-based index and the colour just
                    // parsed.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ColorEvent(round, activity.rounds.get(round).lightColor));
                }

                // Example: raw voltage 190 gives 3.8, which passes the 3.7 test but not the 3.9
                // test, so the level-4 icon is shown.
                float displayVoltage = status.voltage / 50.0F;

                // While charging, the voltage is ignored and only the full bit chooses between the
                // two charge icons.
                if (status.charging) {
                    if (status.full) {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_charge_full);
                    } else {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_charge);
                    }
                } else {
                    if (displayVoltage > 3.9) {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_voltage_5);
                    } else if (displayVoltage > 3.7) {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_voltage_4);
                    } else if (displayVoltage > 3.6) {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_voltage_3);
                    } else if (displayVoltage > 3.4) {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_voltage_2);
                    } else if (displayVoltage > 3.2) {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_voltage_1);
                    } else {
                        activity.binding.batteryIcon.setImageResource(R.mipmap.bell_ic_battery_voltage_0);
                    }
                }

                // Mute and the rounds list are published after the loop, so observers see the
                // states just computed.
                activity.bleViewModel.muteState.setValue(status.muted);
                activity.bleViewModel.roundsState.setValue(activity.rounds);
                activity.binding.shock.setOpened(status.shockOn);
                activity.binding.lamp.setOpened(status.lampOn);
                // status.volume indexes VOLUME_LABELS directly. A volume token at or past the
                // array length throws ArrayIndexOutOfBoundsException here, after the views above
                // are already set.
                activity.binding.volumeText.setText(AlarmConstants.VOLUME_LABELS[status.volume] + activity.getResources().getString(R.string.galtalor_volume_db));
                // Example: volume 3 with mode 1 shows the mute icon even when muted is false.
                // Volume 0 always shows it.
                if (status.volume != 0 && (!status.muted && status.mode != 1)) {
                    activity.binding.voiceIcon.setImageResource(R.mipmap.bell_ic_voice);
                } else {
                    activity.binding.voiceIcon.setImageResource(R.mipmap.bell_ic_voice_mute);
                }
                activity.binding.volumeSeekBar.setProgress(status.volume);
            }
        }

        if (0x47 == Integer.parseInt(args[0], 16)) {
            System.currentTimeMillis();
        }

        // Alarm report
        if (0xFF == Integer.parseInt(args[0], 16)) {
            // Acted on only while activity.alarmStatus is true and the frame has exactly 6 tokens.
            // Tokens 3 to 5 are not read.
            if (activity.alarmStatus && 6 == args.length) {
                RoundAlarmState roundState = activity.roundState;
                // roundState is a shared activity object. Each alarm frame overwrites it, and the
                // code below reads it as the current round and direction.
                roundState.round = Integer.parseInt(args[1], 16);
                roundState.direction = Integer.parseInt(args[2], 16);

                Log.d("GaltaLorIndexActivity", "alarm--->" + System.currentTimeMillis());

                int roundValue = activity.roundState.round;
                RoundAlarm alarm = activity.roundAlarms.get(roundValue);
                // roundAlarms is keyed by the 1-based round number, but rounds is a 0-based list,
                // hence roundValue - 1. A round token of 0 makes rounds.get(-1) throw.
                AlarmItem alarmItem = activity.rounds.get(roundValue - 1);
                // With no RoundAlarm for the round, nothing is stored. The sound, icons and
                // notification below still run.
                if (null != alarm) {
                    long currentTime = System.currentTimeMillis();
                    long alarmTime = alarm.getTime();
                    int distance = alarm.getDistance();
                    int direction = alarm.getDirection();
                    // A frame for the same direction less than 1000 ms after the round's last one
                    // is merged into that record. Example: stored distance 20 plus
                    // DISTANCES[distanceIndex] of 10 gives 30. The existing row is then updated
                    // and no new row is inserted.
                    if ((currentTime - alarmTime < 1000L) && (direction == activity.roundState.direction)) {
                        activity.roundAlarms.get(roundValue).setDistance(distance + AlarmConstants.DISTANCES[alarmItem.distanceIndex]);
                        long alarmId = alarm.getAlarmId();
                        int newDistance = alarm.getDistance();
                        // The update runs on the io scheduler, and AlarmUpdateConsumer receives
                        // its result on the main thread. This handler does not wait for it.
                        DbRepository repository = activity.galtalorViewModel.repository;
                        DbSourceManager source = (DbSourceManager) repository.dataSource;
                        UpdateDistanceTask updateTask = new UpdateDistanceTask(source, alarmId, newDistance);
                        BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                        Objects.requireNonNull(strategy, "mode is null");
                        new FlowableCreate<>(updateTask, strategy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlarmUpdateConsumer(repository));
                    } else {
                        // A new alarm starts over. The direction comes from the frame, the
                        // distance restarts at one DISTANCES step, and the count rises by one.
                        activity.roundAlarms.get(roundValue).setDirection(activity.roundState.direction);
                        activity.roundAlarms.get(roundValue).setDistance(AlarmConstants.DISTANCES[alarmItem.distanceIndex]);
                        activity.roundAlarms.get(roundValue).setCount(activity.roundAlarms.get(roundValue).getCount() + 1);

                        // The row copies the round's settings as they stand when the alarm
                        // arrives: colour, volume, tone and sensitivity index.
                        final AlarmEntity entity = new AlarmEntity();
                        entity.alarmNo = roundValue;
                        entity.roundId = activity.roundAlarms.get(roundValue).getRoundId();
                        entity.lightColor = alarmItem.lightColor;
                        entity.volume = alarmItem.volume;
                        entity.tone = alarmItem.tone;
                        entity.sensitivity = alarmItem.distanceIndex;
                        entity.distance = activity.roundAlarms.get(roundValue).getDistance();
                        entity.type = activity.roundState.direction;
                        entity.createTime = System.currentTimeMillis();
                        // Keyed by roundValue, the same 1-based key as roundAlarms. It is handed,
                        // together with the repository, to InsertIdConsumer, the subscriber for
                        // the insert result. AlarmIdCallback writes any result it receives as this
                        // round's alarm id.
                        AlarmIdCallback alarmIdCallback = new AlarmIdCallback(activity, roundValue);
                        DbRepository repository = activity.galtalorViewModel.repository;
                        DbSourceManager source = (DbSourceManager) repository.dataSource;
                        InsertAlarmTask insertTask = new InsertAlarmTask(source, entity);
                        BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
                        Objects.requireNonNull(strategy, "mode is null");
                        new FlowableCreate<>(insertTask, strategy).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new InsertIdConsumer(repository, alarmIdCallback));

                        // Only new records raise roundCount and the posted alarmCount, so merged
                        // frames leave both unchanged. postValue delivers the count later on the
                        // main thread.
                        alarmItem.roundCount++;
                        activity.galtalorViewModel.alarmCount.postValue(activity.roundAlarms.get(roundValue).getCount());

                    }
                    // Both branches refresh the time, so the 1000 ms window runs from the latest
                    // frame. Frames 800 ms apart keep extending one record for as long as they
                    // continue.
                    activity.roundAlarms.get(roundValue).setTime(currentTime);
                    activity.roundAlarms.put(roundValue, alarm);
                }

                // playRoundAlarm runs in every lifecycle state. Only when the activity is RESUMED
                // are the list and the round icons refreshed as well.
                if (Lifecycle.State.RESUMED != activity.getLifecycle().getCurrentState()) {
                    activity.playRoundAlarm();
                } else {
                    activity.playRoundAlarm();
                    alarmItem = activity.rounds.get(activity.roundState.round - 1);
                    if (!alarmItem.muted) {
                        // Icons are refreshed only for rounds not muted whose colour is neither 0 nor
                        // 255. A round outside 1 to 4 changes no icon.
                        if (alarmItem.lightColor != 0
                                && alarmItem.lightColor != 255) {
                            alarmItem.alarmState = 0;
                            activity.roundAdapter.setList(activity.rounds);
                            activity.roundAdapter.notifyDataSetChanged();
                            switch (alarmItem.round) {
                                case 1:
                                    activity.binding.roundIcon1.setImageResource(activity.getRoundIcon(alarmItem.lightColor));
                                    activity.blinkView(activity.binding.roundIcon1);
                                    break;
                                case 2:
                                    activity.binding.roundIcon2.setImageResource(activity.getRoundIcon(alarmItem.lightColor));
                                    activity.blinkView(activity.binding.roundIcon2);
                                    break;
                                case 3:
                                    activity.binding.roundIcon3.setImageResource(activity.getRoundIcon(alarmItem.lightColor));
                                    activity.blinkView(activity.binding.roundIcon3);
                                    break;
                                case 4:
                                    activity.binding.roundIcon4.setImageResource(activity.getRoundIcon(alarmItem.lightColor));
                                    activity.blinkView(activity.binding.roundIcon4);
                                    break;
                            }
                        }
                    }
                }

                // The 1-based round from the frame. It is used for the title text, the colour
                // lookup and the notification id.
                final int roundPosition = activity.roundState.round;

                ConnectionState connectionState = ConnectionState.ConnectionStateHolder.INSTANCE;
                // A notification is posted only when startCount <= stopCount. PingObserver
                // pings only in the opposite case.
                if (connectionState.startCount <= connectionState.stopCount) {
                    long postTime = System.currentTimeMillis();
                    // The builder is shared across alarms, so its time, title, text and small icon
                    // are overwritten on each alarm before build.
                    activity.notificationBuilder.mNotification.when = postTime;
                    int lightColor = activity.rounds.get(roundPosition - 1).lightColor;
                    // The builder is reused, so a colour outside 1 to 5 keeps the large icon from
                    // the previous notification.
                    switch (lightColor) {
                        case 1:
                            activity.notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bell_ic_notification_bell_red));
                            break;
                        case 2:
                            activity.notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bell_ic_notification_bell_green));
                            break;
                        case 3:
                            activity.notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bell_ic_notification_bell_yellow));
                            break;
                        case 4:
                            activity.notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bell_ic_notification_bell_blue));
                            break;
                        case 5:
                            activity.notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.bell_ic_notification_bell_purple));
                            break;
                    }
                    // The title uses the first locale of the system configuration, not the app's,
                    // and takes roundPosition as its argument.
                    String title = String.format(ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0),
                            activity.getResources().getString(R.string.galtalor_alarm_notify_title), roundPosition);
                    // Texts are limited to 5120 characters
                    activity.notificationBuilder.mContentTitle = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
                    String message = activity.getResources().getString(R.string.galtalor_alarm_notify_message);
                    activity.notificationBuilder.mContentText = message != null && message.length() > 5120 ? message.subSequence(0, 5120) : message;
                    activity.notificationBuilder.mNotification.icon = R.drawable.bell_ic_notice_small;
                    Notification notification = activity.notificationBuilder.build();
                    NotificationManagerCompat manager = activity.notificationManager;
                    // Example: an alarm at millisecond 250 gets DEFAULT_ROUND_CODES[roundPosition
                    // - 1] + 250. An alarm in a different millisecond gets another id, so it adds
                    // a notification rather than replacing the earlier one.
                    int notificationId = Calendar.getInstance().get(Calendar.MILLISECOND) + GaltaLorIndexActivity.DEFAULT_ROUND_CODES[roundPosition - 1];
                    Bundle extras = notification.extras;
                    // With the side-channel extra set, the notification is queued to the shared
                    // SideChannelManager, which is created lazily under sLock. The system copy
                    // with this id is then cancelled. Otherwise the system manager posts it
                    // directly with a null tag.
                    if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                        NotifyTask task = new NotifyTask(manager.mContext.getPackageName(), notificationId, null, notification);
                        synchronized (NotificationManagerCompat.sLock) {
                            if (NotificationManagerCompat.sSideChannelManager == null) {
                                NotificationManagerCompat.sSideChannelManager =
                                        new SideChannelManager(manager.mContext.getApplicationContext());
                            }
                            NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget();
                        }
                        manager.mNotificationManager.cancel(null, notificationId);
                    } else {
                        manager.mNotificationManager.notify(null, notificationId, notification);
                    }
                }

            }
        }
    }
}
