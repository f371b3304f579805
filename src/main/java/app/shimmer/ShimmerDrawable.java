/*
 * A drawable that paints a moving gradient band across its bounds. onBoundsChange records the
 * size, rebuilds the shader from the shimmer config and tries to start the animator; draw then
 * rotates and shifts the shader each frame by the animator's fraction. The shimmer config,
 * animator, paint and matrix are shared fields, and draw paints nothing until both a config and a
 * shader exist.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import support.AnimationMath;

import com.facebook.shimmer.a_2;

public final class ShimmerDrawable extends Drawable {
    /**
     * Optional; with no animator, draw uses fraction 0 and the band stays at its start position.
     */
    public ValueAnimator animator;
    public a_2 shimmer;
    public final Paint paint = new Paint();
    /**
     * Local copy of the size with origin 0,0, so draw works in the drawable's own coordinates.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();
    /**
     * Invalidates the drawable on each update it receives, so draw runs again with the new
     * fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            ShimmerDrawable.this.invalidateSelf();
        }
    };

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    public final void startAnimation() {
        a_2 config;
        ValueAnimator valueAnimator = this.animator;
        // Starting needs an animator that is not already started, a config whose o flag is set and
        // an attached callback; any missing piece makes this a no-op.
        if (valueAnimator == null || valueAnimator.isStarted() || (config = this.shimmer) == null || !config.o || getCallback() == null) {
            return;
        }
        this.animator.start();
    }

    public final void updateShader() {
        Shader shader;
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // A zero-sized drawable or missing config leaves the current shader in place.
        if (width == 0 || height == 0 || this.shimmer == null) {
            return;
        }
        int gradientWidth = this.shimmer.g;
        if (gradientWidth <= 0) {
            // A non-positive fixed width falls back to a fraction of the bounds: width 200 with i
            // of 0.5 gives 100.
            gradientWidth = Math.round(this.shimmer.i * width);
        }
        int gradientHeight = this.shimmer.h;
        if (gradientHeight <= 0) {
            gradientHeight = Math.round(this.shimmer.j * height);
        }
        a_2 config = this.shimmer;
        switch (config.f) {
            case 1:
                // Radial mode centres the gradient in the band; for 100 by 50 the radius is 100
                // divided by the square root of 2, about 70.7.
                shader = new RadialGradient(gradientWidth / 2.0f, gradientHeight / 2.0f, (float) (Math.max(gradientWidth, gradientHeight) / Math.sqrt(2.0d)), config.b, config.a, Shader.TileMode.CLAMP);
                break;
            default:
                int direction = config.c;
                // Directions 1 and 3 run the gradient along the height with endX 0; every other
                // direction runs along the width with the height zeroed.
                boolean vertical = direction == 1 || direction == 3;
                float endX = vertical ? 0 : gradientWidth;
                if (!vertical) {
                    gradientHeight = 0;
                }
                shader = new LinearGradient(0.0f, 0.0f, endX, gradientHeight, config.b, config.a, Shader.TileMode.CLAMP);
                break;
        }
        this.paint.setShader(shader);
    }

    @Override
    public final void draw(Canvas canvas) {
        float dy;
        if (this.shimmer == null || this.paint.getShader() == null) {
            return;
        }
        // The tilt widens the travel distance: with angle m at 0 the tangent is 0 and the band
        // only needs to cross the plain width or height.
        float tan = (float) Math.tan(Math.toRadians(this.shimmer.m));
        Rect rect = this.bounds;
        float height = (tan * rect.width()) + rect.height();
        float width = (tan * rect.height()) + rect.width();
        ValueAnimator valueAnimator = this.animator;
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        float dx = 0.0f;
        // Each direction moves on one axis only, between the negative and positive extent; case 1
        // passes height then -height, case 3 the reverse, and the default direction moves dx from
        // width toward -width.
        switch (this.shimmer.c) {
            case 1:
                dy = AnimationMath.interpolate(height, -height, animatedFraction, -height);
                break;
            case 2:
                dx = AnimationMath.interpolate(-width, width, animatedFraction, width);
                dy = 0.0f;
                break;
            case 3:
                dy = AnimationMath.interpolate(-height, height, animatedFraction, height);
                break;
            default:
                dy = 0.0f;
                dx = AnimationMath.interpolate(width, -width, animatedFraction, -width);
                break;
        }
        // The matrix is reset each frame, then rotated about the centre before the translation, so
        // the shift is applied after the tilt.
        this.matrix.reset();
        this.matrix.setRotate(this.shimmer.m, rect.width() / 2.0f, rect.height() / 2.0f);
        this.matrix.postTranslate(dx, dy);
        this.paint.getShader().setLocalMatrix(this.matrix);
        canvas.drawRect(rect, this.paint);
    }

    @Override
    public final int getOpacity() {
        a_2 config = this.shimmer;
        // A missing config, or one with neither n nor p set, gives -1; otherwise -3.
        return (config == null || !(config.n || config.p)) ? -1 : -3;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // Stored before updateShader and startAnimation run, so later draws use the new size.
        this.bounds.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
