/*
 * Loops the loading animation: each time the drawable's animation ends, an AnimationStarter built
 * from the held LoadingView is posted to its loading image view, so it runs later, outside the end
 * callback.
 */
package app.banner;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.gardarel.utils.ui.LoadingView;

public final class LoadingViewTarget extends Animatable2Compat.AnimationCallback {
    @Override
    public final void onAnimationEnd(Drawable drawable) {
        loadingView.getLoadingImageView().post(new AnimationStarter(loadingView));
    }

    public final LoadingView loadingView;

    public LoadingViewTarget(LoadingView loadingView) {
        this.loadingView = loadingView;
    }
}
