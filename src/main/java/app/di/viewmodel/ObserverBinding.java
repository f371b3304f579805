/*
 * Compose disposal hook: when the effect leaves composition, dispose removes the observers tied to
 * the stored owner from the view model's events.
 */
package app.di.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

public final class ObserverBinding implements DisposableEffectResult {
    public final TopHostViewModel viewModel;
    public final LifecycleOwner owner;

    @Override
    public final void dispose() {
        viewModel.getEvents().removeObservers(owner);
    }

    public ObserverBinding(TopHostViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        this.owner = owner;
    }
}
