/*
 * Sets an EarningsTabFragment's five dependencies from the app component through the generated
 * members-injector helpers. inject only casts and delegates, so a wrong type stops before any
 * field is touched.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.earnings.tab.EarningsTabFragment;
import com.gardarel.earnings.tab.EarningsTabFragment_MembersInjector;

public final class EarningsTabFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EarningsTabFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but an EarningsTabFragment.
    injectEarningsTabFragment((EarningsTabFragment) obj);
  }

  private void injectEarningsTabFragment(EarningsTabFragment instance) {
    // Every injection calls get() on each provider again, so each value is taken at injection time
    // rather than when the injector is built.
    EarningsTabFragment_MembersInjector.injectAppCoordination(instance, component.appCoordination.get());
    EarningsTabFragment_MembersInjector.injectStore(instance, component.store.get());
    EarningsTabFragment_MembersInjector.injectNeighborURLHelper(instance, component.neighborURLHelper.get());
    EarningsTabFragment_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
    EarningsTabFragment_MembersInjector.injectLogger(instance, component.neighborLogger.get());
  }
}
