package app.ui.bridge;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.camera.internal.DispatchRunnable;
import app.image.DrawableTarget;
import app.image.ImageLoadCallback;

/**
 * Posts the load callback to {@link #imageView} once a drawable arrives.
 */
public final class ImageViewTarget extends DrawableTarget {
    public final ImageView imageView;
    public final ImageLoadCallback callback;

    public ImageViewTarget(ImageView imageView, ImageLoadCallback callback) {
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public final void onDrawable(Drawable drawable) {
        // The drawable is ignored. Posting through the view runs the callback later on that view's
        // UI thread, not inside the load call.
        imageView.post(new DispatchRunnable(callback, 1));
    }
}
