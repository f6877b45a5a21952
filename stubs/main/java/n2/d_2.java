// Stand-in for androidx.core.os.ConfigurationCompat, under its short name: a(config) = the first
// locale of the configuration.
package n2;

import android.content.res.Configuration;

import java.util.Locale;

public class d_2 {
    public static Locale a(Configuration configuration) {
        return configuration.getLocales().get(0);
    }
}
