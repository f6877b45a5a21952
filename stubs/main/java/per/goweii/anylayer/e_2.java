// Stand-in for AnyLayer's Utils under its short name: b(value) clamps a float to [0, 1].
package per.goweii.anylayer;

public final class e_2 {
    public static float b(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
