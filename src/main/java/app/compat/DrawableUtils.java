/*
 * Loads a drawable by resource id through AppCompat's internal resource manager, with the
 * restricted-API lint warning suppressed.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint("RestrictedAPI")
public final class DrawableUtils {
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
