/*
 * On unbind, passes the observer stored at construction to k on the view model's actions; nothing
 * else is held or released.
 */
package earnings;

import androidx.lifecycle.g0_2;

import effects.Unbindable;

public final class EarningsObserverRemover implements Unbindable {

    public final EarningsViewModel viewModel;

    public final g0_2 observer;

    public EarningsObserverRemover(EarningsViewModel viewModel, g0_2 observer) {
        this.viewModel = viewModel;
        this.observer = observer;
    }

    @Override // effects.Unbindable
    public final void unbind() {
        this.viewModel.actions.k(this.observer);
    }
}
