/*
 * Shows the agreement page in a WebView and adds a tab for each title. The WebView is set up with
 * wide viewport, overview mode, zoom support with hidden controls, JavaScript on and text zoom of
 * 200. The first tab added becomes the selected one, and a ProtocolTabListener that receives this
 * activity reacts to tab selection.
 */
package com.telrolio.zywl.alarm.ui.activity;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.binding.BindingActivity;
import app.binding.BindingParams;

import alarm.databinding.ProtocolActivityBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.telrolio.zywl.alarm.R;

import listener.ProtocolTabListener;

@Route(path = "/app/protocol")
public class ProtocolActivity extends BindingActivity<ProtocolActivityBinding> {

  public static final int DEFAULT_TAB = 0;

  /**
   * Two titles give two tabs, in this order.
   */
  public String[] tabTitles = {"用户协议", "隐私通知"};

  @Override
  public BindingParams createBindingParams() {
    BindingParams params = new BindingParams(R.layout.activity_protocol);
    params.addExtra(1, new ProtocolClickHandler());
    return params;
  }

  @Override
  public void initBeforeBinding() {

  }

  @Override
  public void initViews() {
    WebView webView = binding.webView;
    WebSettings webSettings = webView.getSettings();
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(false);
    // A text zoom of 200 shows text at twice the default size of 100.
    webSettings.setTextZoom(200);
    webSettings.setJavaScriptEnabled(true);
    // 设置此属性，可任意比例缩放
    webSettings.setUseWideViewPort(true);
    // A transparent background lets the layout background show through the page.
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.loadUrl("https://www.vendor.example/user-agreement.html");
    for(int i = 0; i < tabTitles.length; i++) {
      TabLayout tabLayout = binding.tabLayout;
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(tabTitles[i]);
      // tabs.isEmpty() is true only for the first tab added, so index 0 is selected and later tabs
      // are not.
      tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
    }
    TabLayout tabs = binding.tabLayout;
    ProtocolTabListener tabListener = new ProtocolTabListener(this);
    // The listener is added only if an equal one is not already in the list.
    if (!tabs.selectedListeners.contains(tabListener)) {
      tabs.selectedListeners.add(tabListener);
    }
  }

  public class ProtocolClickHandler {
    public final ProtocolActivity activity = ProtocolActivity.this;
  }
}
