/*
 * Drives the app from its launcher screen through the screens each one starts, looping over at
 * most nine steps. Each step pops the next started intent, builds that activity with the intent,
 * saves a 720 by 1280 picture, clicks the connect view on the control screen, then clicks the
 * forward view found by reflection on the screen's binding. Every controller built is kept in one
 * list so run() can close them all, even when walk() throws, and then idle the looper. Both runs
 * share the application and its stored preferences, so the second walk takes whichever path the
 * first run's stored flags select.
 */
package com.telrolio.zywl.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.telrolio.galtalor.ui.activity.ControlScreenTest;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;
import com.telrolio.zywl.alarm.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * The app's start under Robolectric: App, then the launcher SplashActivity; follows each screen that
 * starts the next, presses its forward button (the binding field in FORWARD), prints each screen reached
 * and saves a picture of it under target/screens/; on the control screen it connects to the receiver
 * stand-in. Then starts once more, with what the first run stored.
 * Run: mvn -q test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    /**
     * Keys are simple class names and values are public field names on that screen's generated
     * binding; a screen not listed has no forward button and ends the walk.
     */
    static final Map<String, String> FORWARD = Map.of(
            "ProtocolActivity", "mboundView2", "GuideActivity", "enterButton", "MainActivity", "mboundView1");

    @After
    public void reset() {
        // Pairs with ControlScreenTest.standIn at the start of the test, undoing it once both runs
        // are done.
        ControlScreenTest.reset();
    }

    @Test
    public void start() throws IOException {
        // Bluetooth on and the receiver stand-in in range, as the control screen's tests have it.
        ControlScreenTest.standIn(RuntimeEnvironment.getApplication());
        run("first");
        // Runs only after the first run has closed all its screens, so it starts from the launcher
        // again but with the first run's stored flags.
        run("second");
    }

    private void run(String name) throws IOException {
        // Filled by walk() as each controller is built, so the finally block can close everything
        // opened up to a failure.
        List<ActivityController<? extends Activity>> opened = new ArrayList<>();
        try {
            walk(name, opened);
        } finally {
            // The app is left: its screens close, as when the user quits it.
            for (ActivityController<? extends Activity> controller : opened) {
                // Already destroyed activities are skipped, so each activity is destroyed at most
                // once.
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
            // Lets work posted during teardown run before the next run builds its splash screen.
            ShadowLooper.idleMainLooper();
        }
    }

    private void walk(String name, List<ActivityController<? extends Activity>> opened) throws IOException {
        // Built with no intent, as the launcher would start it.
        ActivityController<? extends Activity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        opened.add(first);
        Activity activity = first.get();
        System.out.println("[" + name + " start] " + activity.getClass().getSimpleName());
        // Steps run from 1 to 9, which ends the walk even if screens keep starting one another.
        for (int step = 1; step < 10; step++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            // An intent with no component, such as a system settings action, cannot be built as a
            // test activity and ends the walk.
            if (next == null || next.getComponent() == null) return;
            Class<? extends Activity> type;
            try {
                // Only a missing class ends the walk quietly; asSubclass throws ClassCastException
                // for a class that is not an Activity.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                return;
            }
            // The started intent is passed on so the new screen receives its extras, as it would
            // on a device.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            opened.add(controller);
            activity = controller.get();
            ShadowLooper.idleMainLooper();
            // The control screen searches for a few seconds before it offers or makes a connection.
            if (activity instanceof GaltaLorIndexActivity) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            System.out.println("[" + name + " start] screen " + step + ": " + type.getSimpleName());
            save(activity, name + "-" + step + "-" + type.getSimpleName());
            View connect = connectWhenAsked(activity);
            if (connect != null) {
                connect.performClick();
                // Two more simulated seconds let the connection finish before the connected
                // picture is saved.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                System.out.println("[" + name + " start] screen " + step + ": " + type.getSimpleName() + ", connected");
                save(activity, name + "-" + step + "-" + type.getSimpleName() + "-connected");
            }
            View forward = forward(activity);
            if (forward == null) return;
            // Idling after the click lets the screen start its successor, so the next loop step
            // finds that intent queued.
            forward.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** The control screen's connect button, once its search has found the receiver. */
    private static View connectWhenAsked(Activity activity) {
        if (!(activity instanceof GaltaLorIndexActivity)) return null;
        // Null when the control screen shows no connect view, in which case no connection is made.
        return activity.getWindow().getDecorView().findViewById(com.telrolio.galtalor.R.id.connect);
    }

    /** The screen's forward button, as its binding holds it. */
    private static View forward(Activity activity) {
        String field = FORWARD.get(activity.getClass().getSimpleName());
        if (field == null) return null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Data binding keeps the binding object as a tag on the layout root, the first child of
        // android.R.id.content, under the library's dataBinding id.
        Object binding = content.getChildAt(0).getTag(androidx.databinding.library.R.id.dataBinding);
        try {
            // getField finds only public fields; a missing field or a value of the wrong kind
            // fails the walk as an AssertionError carrying the cause.
            return (View) binding.getClass().getField(field).get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 720 by 1280 before drawing, so the
        // picture has a fixed size whatever window size Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Created relative to the working directory; mkdirs is harmless when the folder already
        // exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
