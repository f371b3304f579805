/*
 * Checks that the argument is a non-null ListingDetailFragment, then returns a new injector
 * sharing this factory's component; the fragment is not stored.
 */
package app.di;

import java.util.Objects;

import injection.Injector;
import com.gardarel.listings.preview.details.ListingDetailFragment;

public final class ListingDetailFragmentSubcomponentFactory implements Injector.Factory {
  public final AppComponent component;

  public ListingDetailFragmentSubcomponentFactory(AppComponent component) {
    this.component = component;

  }

  @Override
  public final Injector create(Object obj) {
    Objects.requireNonNull((ListingDetailFragment) obj);
    return new ListingDetailFragmentInjector(component);
  }
}
