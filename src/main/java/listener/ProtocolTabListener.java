/*
 * Loads into the protocol activity's web view the page that belongs to the tab just selected.
 * Reselecting a tab or leaving one loads nothing.
 */
package listener;

import com.google.android.material.tabs.TabLayout;
import com.telrolio.zywl.alarm.ui.activity.ProtocolActivity;

/**
 * Shows the user agreement on the first tab and the privacy notice on the second.
 */
public class ProtocolTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Indexed by tab position, so the tab layout must hold these two pages' tabs in this order. A
     * third tab would throw ArrayIndexOutOfBoundsException.
     */
    public static final String[] URLS = {
            "https://www.vendor.example/user-agreement.html", "https://www.vendor.example/privacy-notice.html"};

    public final ProtocolActivity activity;

    public ProtocolTabListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.binding.webView.loadUrl(URLS[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
