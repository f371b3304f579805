/*
 * Sets an InboxTabFragment's logger, URL helper and view-model factory from the app component
 * through the generated members-injector helpers, after inject has cast the object. A failed cast
 * leaves every field unset.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.chat.tab.InboxTabFragment;
import com.gardarel.chat.tab.InboxTabFragment_MembersInjector;

public final class InboxTabFragmentInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public InboxTabFragmentInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but an InboxTabFragment.
    injectInboxTabFragment((InboxTabFragment) obj);
  }

  private void injectInboxTabFragment(InboxTabFragment instance) {
    // appCoordinator stays unset: the component has no AppCoordination binding yet.
    InboxTabFragment_MembersInjector.injectLogger(instance, component.neighborLogger.get());
    // Each value is requested from its provider on every inject call; none is cached in this
    // injector.
    InboxTabFragment_MembersInjector.injectUrlHelper(instance, component.neighborURLHelper.get());
    InboxTabFragment_MembersInjector.injectFactory(instance, component.viewModelFactory.get());
  }
}
