package app.ui.bridge;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import app.camera.internal.DispatchRunnable;

/**
 * Restarts {@link #callback} through {@link #imageView} each time its animation ends, so it loops.
 */
public final class ImageViewTarget extends Animatable2Compat.AnimationCallback {
    public final ImageView imageView;
    public final Animatable callback;

    public ImageViewTarget(ImageView imageView, Animatable callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // The drawable is ignored. Posting through the view restarts the animation later on that
        // view's UI thread, not inside the end callback.
        imageView.post(new DispatchRunnable(callback, 1));
    }
}
