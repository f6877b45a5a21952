package com.telrolio.zywl.alarm.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import com.telrolio.zywl.alarm.R;
import com.tencent.bugly.crashreport.CrashReport;

import androidx.appcompat.app.AppCompatActivity;

import window.WindowUtils;

import router.Router;

import prefs.PreferenceStore;

import statusbar.StatusBarUtils;

public class SplashActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 透明状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    setContentView(R.layout.activity_splash);
    StatusBarUtils.setColor(this, Color.WHITE);
    WindowUtils.setup(this, true, false);
    CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    // Both flags default to false, so a launch with no stored flags goes to the agreement
    // screen; once it is agreed, one with no "guide" flag goes to the guide.
    if (!PreferenceStore.getInstance().preferences.getBoolean("app_protocol", false)) {
      Router.getInstance().build("/app/protocol").navigation();
    } else if(PreferenceStore.getInstance().preferences.getBoolean("guide", false)) {
      Router.getInstance().build("/app/main").navigation();
    } else {
      Router.getInstance().build("/app/guide").navigation();
    }
    // The splash screen finishes right after navigating, so Back never returns to it.
    finish();
  }
}
