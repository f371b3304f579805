/*
 * Sets an EarningsActivity's factory, logger and repository fields from the component's
 * viewModelFactory, appConfig and appCoordinator providers in that order, with one get call each
 * per inject.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import com.gardarel.earnings.EarningsActivity;

public final class EarningsActivityMembersInjector implements AndroidInjector<Object> {
  public final DaggerNeighborAppComponent component;

  public EarningsActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Any argument that is not an EarningsActivity throws ClassCastException here.
    EarningsActivity target = (EarningsActivity) instance;
    target.factory = component.viewModelFactory.get();
    target.logger = component.appConfig.get();
    target.repository = component.appCoordinator.get();
  }
}
