/*
 * Sets up the main screen's status bar and window, then checks whether the GPS provider is
 * enabled. If it is not, an AlertDialog asks the user to turn location on, with a settings button
 * and a cancel button. Pressing back calls ExitHelper.exit before finishing the activity.
 */
package com.telrolio.zywl.alarm.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.binding.BindingActivity;
import app.binding.BindingParams;

import alarm.databinding.MainActivityBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrolio.zywl.alarm.R;

import window.WindowUtils;

import statusbar.StatusBarUtils;

import listener.GpsCancelListener;
import listener.GpsSettingsListener;

@Route(path = "/app/main")
public class MainActivity extends BindingActivity<MainActivityBinding> {

  @Override
  public BindingParams createBindingParams() {
    BindingParams params = new BindingParams(R.layout.activity_main);
    params.addExtra(1, new MainClickHandler());
    return params;
  }

  @Override
  public void initBeforeBinding() {

  }

  @Override
  public void initViews() {
    // 透明状态栏
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    StatusBarUtils.setColor(this, Color.BLACK);
    WindowUtils.setup(this, false, false);
    // 判断是否开启gps
    LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
    // The dialog is shown only when GPS is off; with GPS on, initViews ends without any prompt.
    if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The message is written straight into the builder's params field rather than through a
      // setter.
      builder.P.mMessage = getResources().getString(R.string.app_turn_on_location);
      builder.setPositiveButton(getResources().getString(R.string.app_to_setting), new GpsSettingsListener(this));
      builder.setNegativeButton(getResources().getString(R.string.app_to_cancel), new GpsCancelListener(this));
      builder.show();
    }
  }

  @Override
  public void onBackPressed() {
    // ExitHelper.exit runs before finish, so whatever it does happens while the activity is still
    // live.
    ExitHelper.exit();
    finish();
  }

  public class MainClickHandler {}
}
