/*
 * Checks LookupInterpolator against hand-worked values and, sample for sample, against the support
 * library's fast-out-slow-in curve.
 */
package interpolator;

import static org.junit.Assert.*;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookupInterpolatorTest {

    @Test
    public void interpolatesBetweenItsSamples() throws Exception {
        LookupInterpolator steps = new LookupInterpolator(new float[] {0f, 0.5f, 0.6f, 1f}) { };
        assertEquals(0f, steps.getInterpolation(-1f), 0f);
        // Four samples make three equal intervals: 1/6 is halfway through the first (0 to 0.5),
        // giving 0.25; 0.5 is halfway through the second, giving 0.55.
        assertEquals(0.25f, steps.getInterpolation(1f / 6), 1e-6f);
        assertEquals(0.55f, steps.getInterpolation(0.5f), 1e-6f);
        assertEquals(1f, steps.getInterpolation(2f), 0f);

        // Reflection reads the private table of the curve's superclass; zero tolerance below
        // demands bit-identical output.
        Field values = FastOutSlowInInterpolator.class.getSuperclass().getDeclaredField("mValues");
        values.setAccessible(true);
        FastOutSlowInInterpolator real = new FastOutSlowInInterpolator();
        LookupInterpolator same = new LookupInterpolator((float[]) values.get(real)) { };
        for (int i = 0; i <= 1000; i++) {
            assertEquals(real.getInterpolation(i / 1000f), same.getInterpolation(i / 1000f), 0f);
        }
    }
}
