/*
 * Base for the protocol screen's binding. It exposes the TabLayout and WebView that
 * ProtocolActivityBindingImpl fills from slots 3 and 4, plus the ProtocolClickHandler its two
 * buttons depend on.
 */
package alarm.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.telrolio.zywl.alarm.ui.activity.ProtocolActivity;

public abstract class ProtocolActivityBinding extends ViewDataBinding {
  public ProtocolActivity.ProtocolClickHandler mProtocolHandler;

  public final TabLayout tabLayout;

  public final WebView webView;

  public ProtocolActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.webView = webView;
  }
}
