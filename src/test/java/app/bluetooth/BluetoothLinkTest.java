/*
 * Checks under Robolectric that the control screen's scan flag is on shortly after start and off
 * once the scan period has passed. The receiver from ControlScreenTest.standIn must be set up
 * before the activity is built.
 */
package app.bluetooth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrolio.galtalor.ui.activity.ControlScreenTest;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The control screen's link to the receiver, as GaltaLorIndexActivity joins it. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest {
    private ActivityController<GaltaLorIndexActivity> controller;

    @After
    public void tearDown() {
        // Runs after every test, so each test must assign controller first, or this throws
        // NullPointerException. ControlScreenTest.reset then clears the shared setup.
        controller.pause().stop().destroy();
        ControlScreenTest.reset();
    }

    @Test
    public void scanEndsAfterItsPeriod() {
        ControlScreenTest.standIn(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getValue is unboxed here, so a null flag would throw instead of failing the assertion.
        assertTrue(controller.get().bleViewModel.scanning.getValue());

        // The test passes only while the scan period is under the 100 s advanced here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));

        assertFalse(controller.get().bleViewModel.scanning.getValue());
    }
}
