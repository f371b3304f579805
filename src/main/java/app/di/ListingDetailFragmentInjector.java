/*
 * Fills a ListingDetailFragment's three fields from the component's providers in the order
 * written, once per inject call.
 */
package app.di;

import injection.Injector;
import com.gardarel.listings.preview.details.ListingDetailFragment;

public final class ListingDetailFragmentInjector implements Injector {
  public final AppComponent component;

  public ListingDetailFragmentInjector(AppComponent component) {
    this.component = component;

  }

  @Override
  public final void inject(Object obj) {
    injectListingDetailFragment((ListingDetailFragment) obj);
  }

  private void injectListingDetailFragment(ListingDetailFragment instance) {
    instance.appCoordinator = component.appCoordinator.get();
    // dataRepository is filled from the personaInquiryLauncher provider, and navigator on the next
    // line from the logger provider.
    instance.dataRepository = component.personaInquiryLauncher.get();
    instance.navigator = component.logger.get();
  }
}
