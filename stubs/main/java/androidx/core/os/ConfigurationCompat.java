// Stand-in for androidx.core.os.ConfigurationCompat: getLocales(config) = the configuration's locales.
package androidx.core.os;

import android.content.res.Configuration;

public class ConfigurationCompat {
    public static LocaleListCompat getLocales(Configuration configuration) {
        // Needs API 24 here; androidx falls back to the single configured locale below it.
        return LocaleListCompat.wrap(configuration.getLocales());
    }
}
