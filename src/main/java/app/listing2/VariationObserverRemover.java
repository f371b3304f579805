package app.listing2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import com.gardarel.listings.variation.EditVariationActivity;

/**
 * On dispose, removes the view model's event observers registered under the lifecycle owner
 * given at construction.
 */
public final class VariationObserverRemover implements DisposableEffectResult {

    public final EditVariationActivity activity;

    public final LifecycleOwner observer;

    public VariationObserverRemover(EditVariationActivity activity, LifecycleOwner observer) {
        this.activity = activity;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.activity.getViewModel().getEvents().removeObservers(this.observer);
    }
}
