/*
 * Holds direct references to a card layout's views: the constraint root, an action button, an icon
 * and a message text. The constructor only stores the views it is given, so callers must pass them
 * already built, and getRoot returns the constraint root.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final Button actionButton;

    public final ImageView iconView;

    public final MaterialTextView messageView;

    public CardBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, MaterialTextView materialTextView) {
        this.rootLayout = constraintLayout;
        this.actionButton = button;
        this.iconView = imageView;
        this.messageView = materialTextView;
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
