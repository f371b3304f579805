package app.di;

import di.DaggerNeighborAppComponent;

import dagger.android.AndroidInjector;
import com.gardarel.profile.tab.ProfileTabFragment;
import com.gardarel.profile.tab.ProfileTabFragment_MembersInjector;

public final class ProfileTabFragmentMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  public ProfileTabFragmentMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
  }

  @Override
  public final void inject(Object obj) {
    // Throws ClassCastException for anything but a ProfileTabFragment.
    injectProfileTabFragment((ProfileTabFragment) obj);
  }

  private void injectProfileTabFragment(ProfileTabFragment instance) {
    ProfileTabFragment_MembersInjector.injectLogger(instance, component.neighborLogger.get());
    ProfileTabFragment_MembersInjector.injectTabPresenter(instance, component.profileTabPresenter.get());
    ProfileTabFragment_MembersInjector.injectUrlHelper(instance, component.neighborURLHelper.get());
    ProfileTabFragment_MembersInjector.injectAppConfig(instance, component.appBuildConfig.get());
    ProfileTabFragment_MembersInjector.injectThemeManager(instance, component.themeManager.get());
    ProfileTabFragment_MembersInjector.injectTabCoordinator(instance, component.tabCoordinator.get());
  }
}
