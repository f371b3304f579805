/*
 * Creates injectors for EarningsTabFragment: create uses the cast and the getClass() call only as
 * a guard, then wraps this factory's component in a new EarningsTabFragmentInjector.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.tab.EarningsTabFragment;

public final class EarningsTabFragmentInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final DaggerNeighborAppComponent component;

    public EarningsTabFragmentInjectorFactory(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Rejects other types and null, then returns a new injector for each call.
     */
    @Override
    public final dagger.android.AndroidInjector create(Object obj) {
        ((EarningsTabFragment) obj).getClass();
        // The fragment itself is passed later, to the injector's inject.
        return new EarningsTabFragmentInjector(this.component);
    }
}
