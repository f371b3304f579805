/*
 * Holds the views of one inflated layout as final fields: a ConstraintLayout root with two
 * ComposeViews, a Stripe CardInputWidget and a Toolbar. Callers reach each view directly instead
 * of looking it up, and getRoot returns the root as the ViewBinding contract requires.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.view.CardInputWidget;

public final class CardInputBinding implements androidx.viewbinding.ViewBinding
{
    public final ConstraintLayout rootView;
    public final ComposeView composeView;
    public final CardInputWidget cardInputWidget;
    public final ComposeView composeView2;
    public final Toolbar toolbar;
    
    /**
     * No argument is null-checked, so a missing view only fails later, where code uses its field.
     */
    public CardInputBinding(final ConstraintLayout rootView, final ComposeView composeView2, final CardInputWidget cardInputWidget, final ComposeView composeView, final Toolbar toolbar) {
        this.rootView = rootView;
        this.composeView = composeView2;
        this.cardInputWidget = cardInputWidget;
        this.composeView2 = composeView;
        this.toolbar = toolbar;
    }
    
    @Override
    public final View getRoot() {
        return (View)this.rootView;
    }
}
