/*
 * Method b casts its argument to RenterReviewsFragment and sets appCoordinator from the
 * component's appCoordinatorProvider, fetching it again on every call.
 */
package app.di;

import com.gardarel.listings.preview.details.RenterReviewsFragment;

public final class RenterReviewsMembersInjector implements p20.a_2 {
  public final NeighborAppComponent component;

  public RenterReviewsMembersInjector(NeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void b(Object instance) {
    RenterReviewsFragment target = (RenterReviewsFragment) instance;
    target.appCoordinator = component.appCoordinatorProvider.get();
  }
}
