/*
 * Builds a list of ModuleConfig objects from the app's manifest meta-data when it is constructed.
 * It then passes each lifecycle call (attachBaseContext, onCreate, onTerminate) on to every module
 * in that list. The delegate is itself a ModuleConfig, so a host Application can forward its own
 * callbacks to this one object. Module order follows the meta-data key iteration, which the code
 * does not sort.
 */
package com.telrolio.base.module;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import module.ModuleConfig;

import java.util.ArrayList;
import java.util.List;

public class ApplicationDelegate implements ModuleConfig {
    public List<ModuleConfig> modules;

    public ApplicationDelegate(Context context) {
        ManifestParser parser = new ManifestParser(context);
        List<ModuleConfig> moduleConfigs = new ArrayList<>();
        try {
            // GET_META_DATA is needed for metaData to be filled in. Without it the bundle is null
            // and no module loads.
            ApplicationInfo applicationInfo = parser.context.getPackageManager()
                    .getApplicationInfo(parser.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // meta-data entries with the value "IModuleConfig" name the module config classes
                for (String key : metaData.keySet()) {
                    if ("IModuleConfig".equals(applicationInfo.metaData.get(key))) {
                        Class<?> clazz;
                        try {
                            // A key whose class cannot be found stops the whole construction with
                            // IllegalArgumentException.
                            clazz = Class.forName(key);
                        } catch (ClassNotFoundException e) {
                            throw new IllegalArgumentException(e);
                        }
                        Object module;
                        try {
                            // The class needs an accessible no-argument constructor; otherwise
                            // construction fails with RuntimeException.
                            module = clazz.newInstance();
                        } catch (InstantiationException e) {
                            throw new RuntimeException(e);
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                        // A class that does not implement ModuleConfig fails here with
                        // ClassCastException.
                        moduleConfigs.add((ModuleConfig) module);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("\u89e3\u6790Application\u5931\u8d25", e);
        }

        this.modules = moduleConfigs;
    }

    @Override
    public void onCreate(Application application) {
        // Modules run in list order, and an exception from one stops the rest; onTerminate and
        // attachBaseContext behave the same way.
        if (modules != null && modules.size() > 0) {
            for (ModuleConfig moduleConfig : modules) {
                moduleConfig.onCreate(application);
            }
        }
    }

    @Override
    public void onTerminate(Application application) {
        if (modules != null && modules.size() > 0) {
            for (ModuleConfig moduleConfig : modules) {
                moduleConfig.onTerminate(application);
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        if (modules != null && modules.size() > 0) {

            for (ModuleConfig moduleConfig : modules) {

                moduleConfig.attachBaseContext(base);

            }

        }
    }
}
