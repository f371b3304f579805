/*
 * Method a casts its seed to RenterReviewsFragment, which throws for null or for another type, and
 * then returns a new RenterReviewsMembersInjector that shares the NeighborAppComponent.
 */
package app.di;

import com.gardarel.listings.preview.details.RenterReviewsFragment;

public final class RenterReviewsInjectorFactory implements p20.a_2.a_3 {
  public final NeighborAppComponent component;

  public RenterReviewsInjectorFactory(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public p20.a_2 a(Object seedInstance) {
    ((RenterReviewsFragment) seedInstance).getClass();
    return new RenterReviewsMembersInjector(component);
  }
}
