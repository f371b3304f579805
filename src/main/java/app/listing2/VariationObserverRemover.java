package app.listing2;

import androidx.lifecycle.g0_2;

import com.gardarel.listings.variation.EditVariationActivity;

import effects.Unbindable;

/**
 * On unbind, hands the same observer given at construction to events.k on the activity's view
 * model.
 */
public final class VariationObserverRemover implements Unbindable {

    public final EditVariationActivity activity;

    public final g0_2 observer;

    public VariationObserverRemover(EditVariationActivity activity, g0_2 observer) {
        this.activity = activity;
        this.observer = observer;
    }

    @Override // effects.Unbindable
    public final void unbind() {
        int defaultCode = EditVariationActivity.DEFAULT_CODE;
        this.activity.getViewModel().events.k(this.observer);
    }
}
