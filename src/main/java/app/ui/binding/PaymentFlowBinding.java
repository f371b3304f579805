/*
 * Pairs a FrameLayout root with a PaymentFlowViewPager, both passed in by the caller; getRoot
 * returns the frame, and the pager is reached through its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.PaymentFlowViewPager;

public final class PaymentFlowBinding implements ViewBinding {
    public final FrameLayout rootFrame;

    public final PaymentFlowViewPager pager;

    public PaymentFlowBinding(FrameLayout rootFrame, PaymentFlowViewPager pager) {
        this.rootFrame = rootFrame;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootFrame;
    }

}
