/*
 * Keeps a LifecycleOwner and the ResumeObserver passed in, so unbind can later hand that same
 * observer to the owner's Lifecycle, which is looked up at unbind time.
 */
package app.listingdetail;

import androidx.lifecycle.LifecycleOwner;

import app.runtime.Unbindable;

public final class ListingLifecycleObserverBinding implements Unbindable {
    public final LifecycleOwner owner;
    public final androidx.lifecycle.d0_2 observer;

    @Override
    public final void unbind() {
        owner.getLifecycle().c(observer);
    }

    public ListingLifecycleObserverBinding(LifecycleOwner owner, ResumeObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }
}
