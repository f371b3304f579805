/*
 * Binds a promo layout made of a plain View root and an action button; getRoot returns that root
 * exactly as stored.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class PromoBinding implements ViewBinding {

    public final View rootView;

    public final Button actionButton;

    public PromoBinding(View view, Button button) {
        this.rootView = view;
        this.actionButton = button;
    }

    @Override // binding.BindingRoot
    public final View getRoot() {
        return this.rootView;
    }
}
