package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View binding for a ConstraintLayout root with a single TextView.
public final class TextScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    /**
     * Both views are stored as given. The root returned is the layout, not the TextView.
     */
    public TextScreenBinding(ConstraintLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
