// Stand-in for Glide's AndroidResourceSignature: the night-mode bits and the app version key.
package signature;

import java.util.Objects;

import keys.Key;

public class UiModeKey implements Key {
    public final int nightMode;
    public final Key versionKey;

    public UiModeKey(int nightMode, Key versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UiModeKey && ((UiModeKey) o).nightMode == nightMode
                && ((UiModeKey) o).versionKey.equals(versionKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nightMode, versionKey);
    }
}
