/*
 * Binds a summary layout of a constraint root and one text view. The constructor stores both as
 * given and getRoot returns the root, so the text view is reached only through its public field.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class SummaryBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialTextView textView;

    public SummaryBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.rootLayout = constraintLayout;
        this.textView = materialTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
