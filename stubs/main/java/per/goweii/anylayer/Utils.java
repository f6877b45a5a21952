// Stand-in for AnyLayer's Utils: floatRange01(value) clamps a float to [0, 1].
package per.goweii.anylayer;

public final class Utils {
    public static float floatRange01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
