// Stand-in for the small float helper that LookupInterpolator calls (an outlined linear
// interpolation that no served library offers with this signature).
package util;

public final class InterpolationMath {

    private InterpolationMath() {
    }

    /** Moves from {@code from} towards {@code to} by {@code fraction}: (to - from) * fraction + base. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
