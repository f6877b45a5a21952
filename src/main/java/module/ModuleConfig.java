/*
 * The three hooks mirror the Application callbacks of the same names. The platform calls
 * attachBaseContext before onCreate and calls onTerminate only on emulators, so cleanup must not
 * depend on onTerminate.
 */
package module;

import android.app.Application;
import android.content.Context;

/**
 * A module that the manifest names in a meta-data entry whose value is "IModuleConfig"; the
 * ApplicationDelegate forwards the application's lifecycle to it.
 */
public interface ModuleConfig {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
