/*
 * Returns injectors for InboxTabFragment: create casts its argument and calls getClass() on it
 * purely as a check, then wraps the shared component in a new InboxTabFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.chat.tab.InboxTabFragment;

public final class InboxTabFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public InboxTabFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((InboxTabFragment) obj).getClass();
        // The fragment is not stored.
        return new InboxTabFragmentInjector(this.component);
    }
}
