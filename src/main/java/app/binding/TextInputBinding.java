/*
 * Exposes the views of a text-entry layout as final fields: a ConstraintLayout root, a Material
 * TextInputLayout, a TextInputEditText and a TextView. The constructor takes five views but keeps
 * four of them. getRoot returns the root, so the binding fulfils ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements androidx.viewbinding.ViewBinding
{
    public final ConstraintLayout rootView;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText editText;
    public final TextView textView;
    
    public TextInputBinding(final ConstraintLayout rootView, final Toolbar toolbar, final TextInputLayout textInputLayout, final TextInputEditText editText, final TextView textView) {
        this.rootView = rootView;
        this.textInputLayout = textInputLayout;
        this.editText = editText;
        this.textView = textView;
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
