/*
 * Pairs a FrameLayout root with a MaskedCardView, both passed in by the caller; getRoot exposes
 * the frame, not the card view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.MaskedCardView;

public final class MaskedCardBinding implements ViewBinding {

    public final FrameLayout rootFrame;
    public final MaskedCardView maskedCard;

    public MaskedCardBinding(FrameLayout rootFrame, MaskedCardView maskedCard) {
        this.rootFrame = rootFrame;
        this.maskedCard = maskedCard;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }

}
