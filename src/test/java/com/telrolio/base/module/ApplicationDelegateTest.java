/*
 * Checks that ApplicationDelegate reads the app's manifest metadata and treats every entry whose
 * value is "IModuleConfig" as the class name of a ModuleConfig. It must forward attachBaseContext,
 * onCreate and onTerminate to each such module in that order. TestModule records each callback in
 * the shared calls list, which setUp clears so each test starts empty. metaData replaces the
 * package's metadata bundle and must run before the delegate is built. A listed class that cannot
 * be found must make the constructor throw IllegalArgumentException.
 */
package com.telrolio.base.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import module.ModuleConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApplicationDelegateTest {
    /**
     * Static, because the test never creates a TestModule itself, so whatever instance gets the
     * callbacks can only report through shared state.
     */
    static final List<String> calls = new ArrayList<>();

    public static class TestModule implements ModuleConfig {
        @Override
        public void attachBaseContext(Context base) {
            calls.add("attach");
        }

        @Override
        public void onCreate(Application application) {
            calls.add("create");
        }

        @Override
        public void onTerminate(Application application) {
            calls.add("terminate");
        }
    }

    private Application app;

    @Before
    public void setUp() {
        calls.clear();
        app = RuntimeEnvironment.getApplication();
    }

    private void metaData(String... pairs) {
        Bundle bundle = new Bundle();
        // Arguments alternate key then value; an odd count would index past the end on the last
        // key.
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = bundle;
    }

    @Test
    public void forwardsTheLifecycleToEachListedModule() {
        // only entries whose value is "IModuleConfig" name modules
        metaData(TestModule.class.getName(), "IModuleConfig", "com.example.NotAModule", "other");

        ApplicationDelegate delegate = new ApplicationDelegate(app);
        delegate.attachBaseContext(app);
        delegate.onCreate(app);
        delegate.onTerminate(app);

        assertEquals(Arrays.asList("attach", "create", "terminate"), calls);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aListedClassThatIsMissingStopsStartup() {
        metaData("com.example.MissingModule", "IModuleConfig");
        new ApplicationDelegate(app);
    }
}
