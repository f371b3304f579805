/*
 * Supplies an EditListingActivity with eleven dependencies from the app component. inject casts
 * the object, and a private method sets each dependency through the generated members-injector
 * helpers, asking the component's providers for every value at injection time.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.listings.edit.EditListingActivity;
import com.gardarel.listings.edit.EditListingActivity_MembersInjector;

public final class EditListingActivityInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public EditListingActivityInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // The cast throws ClassCastException for any object that is not an EditListingActivity, before
    // any field is set.
    injectEditListingActivity((EditListingActivity) obj);
  }

  private void injectEditListingActivity(EditListingActivity instance) {
    EditListingActivity_MembersInjector.injectAppConfig(instance, component.appBuildConfig.get());
    EditListingActivity_MembersInjector.injectListingRepository(instance, component.listingRepository.get());
    EditListingActivity_MembersInjector.injectReservationRepository(instance, component.reservationRepository.get());
    EditListingActivity_MembersInjector.injectStore(instance, component.store.get());
    EditListingActivity_MembersInjector.injectLogger(instance, component.neighborLogger.get());
    EditListingActivity_MembersInjector.injectRemoteConfig(instance, component.remoteConfigManager.get());
    EditListingActivity_MembersInjector.injectNeighborURLHelper(instance, component.neighborURLHelper.get());
    EditListingActivity_MembersInjector.injectUserRepository(instance, component.userRepository.get());
    EditListingActivity_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
    // Like injectListingRepository above, this setter takes its value from the listingRepository
    // provider by calling get() a second time, so the two fields share an instance only if that
    // provider returns the same one.
    EditListingActivity_MembersInjector.injectListingsRepository(instance, component.listingRepository.get());
    EditListingActivity_MembersInjector.injectAppCoordination(instance, component.appCoordination.get());
  }
}
