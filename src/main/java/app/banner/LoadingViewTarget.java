package app.banner;

import android.graphics.drawable.Drawable;

import com.gardarel.utils.ui.LoadingView;

import app.image.DrawableTarget;

public final class LoadingViewTarget extends DrawableTarget {
    @Override
    public final void onDrawable(Drawable drawable) {
        // The drawable is unused. The animation starter is posted through the image view, so it
        // runs on that view's UI thread.
        loadingView.getLoadingImageView().post(new AnimationStarter(loadingView));
    }

    public final LoadingView loadingView;

    public LoadingViewTarget(LoadingView loadingView) {
        this.loadingView = loadingView;
    }
}
