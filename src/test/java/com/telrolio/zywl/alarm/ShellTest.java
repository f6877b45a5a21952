/*
 * Checks the app's entry screens under Robolectric: the splash screen's routing by the stored
 * agreement and guide flags, the guide pager and its dots, the location prompt on the main screen,
 * the agreement screen's tabs and buttons, and the generated data-binding mapper. Navigation is
 * observed through the application shadow's queue of started intents; nextScreen() pops one intent
 * each call, so every check consumes the intent the step before it started. Flags go through
 * PreferenceStore, and the router's init flag is cleared after each test so the next test's
 * application start does not find it already set.
 */
package com.telrolio.zywl.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.telrolio.zywl.alarm.ui.activity.GuideActivity;
import com.telrolio.zywl.alarm.ui.activity.MainActivity;
import com.telrolio.zywl.alarm.ui.activity.ProtocolActivity;
import com.telrolio.zywl.alarm.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import alarm.databinding.GuideActivityBinding;
import alarm.databinding.MainActivityBindingImpl;
import alarm.databinding.ProtocolActivityBindingImpl;
import prefs.PreferenceStore;
import router.Router;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRouter() {
        // Router keeps hasInit in a static field that outlives the test's application, so it is
        // cleared by hand.
        Router.hasInit = false;
    }

    private SharedPreferences prefs() {
        // No test here calls PreferenceStore.init, so this relies on the store being initialised
        // by the application's start.
        return PreferenceStore.getInstance().preferences;
    }

    private String nextScreen() {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following intent or null.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null means no screen was started, which lets a test assert that a click navigated
        // nowhere.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashRoutesByAgreementAndGuide() {
        // With no flags stored the splash finishes itself at once and starts the agreement screen.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        assertEquals(ProtocolActivity.class.getName(), nextScreen());
        // apply() updates the in-memory preferences immediately, so the next splash built on this
        // thread already sees the flag.
        prefs().edit().putBoolean("app_protocol", true).apply();
        // Setting the flags one at a time shows the order of checks: agreement first, then guide,
        // and only with both set the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextScreen());
        prefs().edit().putBoolean("guide", true).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void guideShowsPagesAndDotsAndEnters() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Lets the work the guide posts to the main thread run before pages and dots are checked.
        ShadowLooper.idleMainLooper();
        GuideActivityBinding binding = guide.binding;
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        // One dot per page: the three pages give three indicator views in rootLayout.
        assertEquals(3, binding.rootLayout.getChildCount());
        assertNotNull(guide.pageViews.get(2).getDrawable());
        // Moving the pager to the last page must swap dot drawables: the current dot gets the
        // selected shape, the others the unselected one.
        binding.viewPager.setCurrentItem(2);
        ImageView last = guide.indicatorViews.get(2);
        assertEquals(R.drawable.shape_guide_select, shadowOf(last.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.shape_guide_un_select,
                shadowOf(guide.indicatorViews.get(0).getDrawable()).getCreatedFromResId());
        // The enter button stores the guide flag, starts the main screen and finishes the guide,
        // all checked below.
        binding.enterButton.performClick();
        assertTrue(prefs().getBoolean("guide", false));
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainAsksForGpsAndLeaves() {
        // The GPS provider is reported off so that the main screen, on start, shows the
        // turn-on-location dialog.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.app_turn_on_location), shadowOf(dialog).getMessage());
        // The positive button leads to the system location settings; that intent is read from the
        // activity's shadow, not the application queue.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Back finishes the activity and kills the process; ShadowProcess only records the kill,
        // so the test JVM keeps running.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void protocolTabsDisagreeAndAgree() {
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        TabLayout tabs = protocol.binding.tabLayout;
        assertEquals(2, tabs.tabs.size());
        // The web view's text zoom is set to 200 percent by the agreement screen itself.
        assertEquals(200, protocol.binding.webView.getSettings().getTextZoom());
        // Clicking the second tab loads the privacy page into the web view.
        tabs.getChildAt(1).performClick();
        assertEquals("https://www.vendor.example/privacy-notice.html",
                shadowOf(protocol.binding.webView).getLastLoadedUrl());
        ProtocolActivityBindingImpl binding = (ProtocolActivityBindingImpl) protocol.binding;
        // mboundView1 opens a dialog and starts no screen; mboundView2 stores the agreement flag,
        // opens the guide and finishes the screen.
        binding.mboundView1.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(nextScreen());
        binding.mboundView2.performClick();
        assertTrue(prefs().getBoolean("app_protocol", false));
        assertEquals(GuideActivity.class.getName(), nextScreen());
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void mapperChecksTheLayoutTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View main = LayoutInflater.from(app).inflate(R.layout.activity_main, null);
        // Inflating activity_main gives the root a layout tag matching that layout, so the mapper
        // returns its binding implementation.
        assertTrue(mapper.getDataBinder(null, main, R.layout.activity_main) instanceof MainActivityBindingImpl);
        // A layout id the mapper does not map to this view's tag yields null rather than an error.
        assertNull(mapper.getDataBinder(null, main, R.layout.activity_splash));
        // A tag naming a different layout makes the mapper reject the view with
        // IllegalArgumentException.
        main.setTag("layout/other_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, main, R.layout.activity_main));
        main.setTag(null);
        // With no tag at all the mapper throws a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, main, R.layout.activity_main));
    }

    /**
     * Any Throwable from run is caught, including an AssertionError, and passes only if it is an
     * instance of type; e.toString() becomes the failure message otherwise.
     */
    private static void assertThrows(Class<? extends Throwable> type, Runnable run) {
        try {
            run.run();
        } catch (Throwable e) {
            assertTrue(e.toString(), type.isInstance(e));
            return;
        }
        // Thrown outside the try, so the catch above cannot swallow it when nothing was thrown.
        throw new AssertionError("expected " + type.getSimpleName());
    }
}
