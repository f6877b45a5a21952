// Stand-in for Glide's ObjectKey over the app version.
package signature;

import java.util.Objects;

import keys.Key;

public class VersionKey implements Key {
    public final String version;

    public VersionKey(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionKey && ((VersionKey) o).version.equals(version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version);
    }
}
