/*
 * Maps an input fraction to an output by interpolating linearly between evenly spaced samples held
 * in a table that subclasses supply.
 */
package interpolator;

import android.view.animation.Interpolator;

import util.InterpolationMath;

public abstract class LookupInterpolator implements Interpolator
{
    public final float step;
    public final float[] values;
    
    public LookupInterpolator(final float[] values) {
        this.values = values;
        // step is the input distance between samples, so the table needs at least two values for a
        // finite step.
        this.step = 1.0f / (this.values.length - 1);
    }
    
    @Override
    public final float getInterpolation(float alpha) {
        if (alpha >= 1.0f) {
            return 1.0f;
        }
        if (alpha <= 0.0f) {
            return 0.0f;
        }
        final int n = (int)(alpha * (this.values.length - 1));
        // Keeps min + 1 a valid index into values.
        final int min = Math.min(n, this.values.length - 2);
        final float step = this.step;
        // With 5 values step is 0.25, and alpha 0.6 gives n = 2 and n2 = (0.6 - 0.5) / 0.25 = 0.4,
        // the fraction of the way from values[2] to values[3].
        final float n2 = (alpha - min * step) / step;
        alpha = this.values[min];
        return InterpolationMath.lerp(this.values[min + 1], alpha, n2, alpha);
    }
}
