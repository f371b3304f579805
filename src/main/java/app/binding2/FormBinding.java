/*
 * Keeps references to the views of a text-input form: an outer root, an inner content layout, the
 * input field and its wrapping input layout, an icon, and label and helper texts. It implements
 * BindingRoot rather than ViewBinding, and getRoot returns the outer root, never the content
 * layout. The caller supplies every view already built.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.BindingRoot;

public final class FormBinding implements BindingRoot {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText inputEditText;

    public final ImageView iconView;

    public final TextInputLayout inputLayout;

    public final TextView labelView;

    public final TextView helperView;

    public FormBinding(ConstraintLayout constraintLayout, ConstraintLayout contentLayout, TextInputEditText textInputEditText, ImageView imageView, TextInputLayout textInputLayout, TextView labelView, TextView helperView) {
        this.rootLayout = constraintLayout;
        this.contentLayout = contentLayout;
        this.inputEditText = textInputEditText;
        this.iconView = imageView;
        this.inputLayout = textInputLayout;
        this.labelView = labelView;
        this.helperView = helperView;
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.rootLayout;
    }
}
