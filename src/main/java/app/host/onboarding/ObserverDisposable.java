/*
 * Unbindable handle that, on dispose, passes its stored observer to k on the owner view model's
 * observedData.
 */
package app.host.onboarding;

import androidx.lifecycle.g0_2;

import runtime.Unbindable;

public final class ObserverDisposable implements Unbindable {

    public final HostOnboardingViewModel owner;
    public final g0_2 observer;

    public ObserverDisposable(HostOnboardingViewModel owner, g0_2 observer) {
        this.owner = owner;
        this.observer = observer;
    }


    @Override
    public void dispose() {
        owner.observedData.k(this.observer);
    }
}
