package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

// View binding for a ConstraintLayout root with a single AppCompatImageView.
public final class ImageScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageView;

    /**
     * Stores both views as given. getRoot exposes the ConstraintLayout, never the image view
     * itself.
     */
    public ImageScreenBinding(ConstraintLayout root, AppCompatImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
