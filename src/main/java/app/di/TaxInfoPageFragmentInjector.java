/*
 * Fills a TaxInfoPageFragment's three fields from the component, after first asking two providers
 * whose values are dropped.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.tax.TaxInfoPageFragment;

public final class TaxInfoPageFragmentInjector implements AndroidInjector<Object> {
  public final DaggerNeighborAppComponent component;

  public TaxInfoPageFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    // The cast throws ClassCastException for any other type; a null argument passes the cast and
    // fails at the first field assignment, after the two dropped lookups have run.
    injectTaxInfoPageFragment((TaxInfoPageFragment) obj);
  }

  private void injectTaxInfoPageFragment(TaxInfoPageFragment instance) {
    // Resolved bindings that are not kept on the fragment.
    component.urlBuilder.get();
    component.userPreferences.get();
    instance.appCoordinator = component.appCoordinator.get();
    instance.factory = component.viewModelFactory.get();
    instance.logger = component.logger.get();
  }
}
