// Stand-in for androidx.core.os.ConfigurationCompat, under its short name: a(config) = the first
// locale of the configuration.
package androidx.core.os;

import android.content.res.Configuration;

import java.util.Locale;

public class ConfigurationCompat {
    public static Locale a(Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
