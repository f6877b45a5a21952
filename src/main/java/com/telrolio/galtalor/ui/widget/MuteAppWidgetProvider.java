/*
 * The widget keeps its own copy of the state in the shared preferences. An ACTION_WIDGET broadcast
 * stores its extras under widget_connect and widget_mute and redraws, and every redraw reads them
 * back. A tap sends ACTION_MUTE to this same provider, which posts a SilenceEvent on the default
 * EventBus based on the stored mute flag, not on the device. update rebuilds the whole
 * RemoteViews, so the icon and the click intent are set again on every redraw.
 */
package com.telrolio.galtalor.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.telrolio.galtalor.R;

import org.greenrobot.eventbus.EventBus;

import event.SilenceEvent;
import prefs.PreferenceStore;

/**
 * Home-screen widget of the receiver: it shows the connection and master silence the control screen
 * sends ("ACTION_WIDGET" with extras connect and mute); its button asks the control screen to
 * silence the receiver, or to let it sound again when it is silenced.
 */
public class MuteAppWidgetProvider extends AppWidgetProvider {
    public static final String ACTION_WIDGET = "ACTION_WIDGET";
    public static final String ACTION_MUTE = "ACTION_WIDGET_MUTE";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        if (ACTION_WIDGET.equals(intent.getAction())) {
            // Missing extras read as connect 0 and mute false, so the widget falls back to its
            // not-connected icon.
            preferences.edit().putInt("widget_connect", intent.getIntExtra("connect", 0))
                    .putBoolean("widget_mute", intent.getBooleanExtra("mute", false)).apply();
            update(context);
        } else if (ACTION_MUTE.equals(intent.getAction())) {
            // A stored mute of true posts 0, and otherwise 1 is posted. For example, after a
            // broadcast with mute false, a tap posts SilenceEvent(1).
            EventBus.getDefault().post(new SilenceEvent(preferences.getBoolean("widget_mute", false) ? 0 : 1));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        update(context);
    }

    private void update(Context context) {
        SharedPreferences preferences = PreferenceStore.getInstance().preferences;
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget);
        int icon = R.mipmap.bell_weight_alarm;
        // Only a connect value of 2 shows a silence icon; any other value, including the default
        // 0, keeps the alarm icon.
        if (preferences.getInt("widget_connect", 0) == 2) {
            icon = preferences.getBoolean("widget_mute", false) ? R.mipmap.bell_ic_widget_silence_on : R.mipmap.bell_ic_widget_silence_off;
        }
        views.setImageViewResource(R.id.mute, icon);
        Intent mute = new Intent(ACTION_MUTE).setClass(context, MuteAppWidgetProvider.class);
        // Request code 0 and the fixed action make every redraw reuse the same broadcast, and
        // FLAG_IMMUTABLE fixes its contents.
        views.setOnClickPendingIntent(R.id.mute_layout, PendingIntent.getBroadcast(context, 0, mute, PendingIntent.FLAG_IMMUTABLE));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, MuteAppWidgetProvider.class)), views);
    }
}
