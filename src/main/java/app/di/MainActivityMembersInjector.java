/*
 * Injects a MainActivity from a DaggerNeighborAppComponent. Most fields take one provider get each
 * per inject. The exception is hostViewModelFactory, which comes from a memoized provider that the
 * constructor sets up. That provider's ReviewPromptsViewModel.Factory turns a screen mode into a
 * new ReviewPromptsViewModel.
 */
package app.di;

import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.analytics.Logger;
import app.navigation4.SessionManager;
import app.rental.ui.ReviewPromptsViewModel;
import com.gardarel.android.ui.home.MainActivity;
import com.gardarel.repositories.network.review.ReviewRepository;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

/**
 * Injects MainActivity. The review prompts factory is built once, in the constructor, and every
 * later inject call reuses it.
 */
public final class MainActivityMembersInjector implements AndroidInjector {
  public final DaggerNeighborAppComponent component;

  /**
   * DoubleCheck runs the wrapped lambda on the first get only, and later gets return that same
   * factory object.
   */
  public Provider<ReviewPromptsViewModel.Factory> provider;

  public MainActivityMembersInjector(DaggerNeighborAppComponent component) {
    this.component = component;
    Provider<ReviewRepository> reviewRepositoryProvider = component.reviewRepository;
    Provider<Logger> loggerProvider = component.logger;
    Provider<Resources> resourcesProvider = component.resources;
    // The local named userRepositoryProvider holds the sessionManager provider, and its value
    // becomes the fourth ReviewPromptsViewModel constructor argument.
    Provider<SessionManager> userRepositoryProvider = component.sessionManager;
    // These are providers, not resolved values: each view model that the factory makes resolves
    // them.
    this.provider = DoubleCheck.provider((Provider<ReviewPromptsViewModel.Factory>) () -> screenMode ->
        new ReviewPromptsViewModel(reviewRepositoryProvider.get(), loggerProvider.get(),
            resourcesProvider.get(), userRepositoryProvider.get(), screenMode));
  }

  @Override
  public void inject(Object instance) {
    MainActivity injectableInstance = (MainActivity) instance;
    final DaggerNeighborAppComponent component = this.component;
    // neighborLogger here and logger below each make their own logger.get() call.
    injectableInstance.neighborLogger = component.logger.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.sessionStore = component.userPreferences.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.tabCoordinator = component.tabSelector.get();
    injectableInstance.reviewRepository = component.reviewRepository.get();
    // deepLinkHandler gets its own appCoordinator.get() call, separate from the one for
    // appCoordinator above.
    injectableInstance.deepLinkHandler = component.appCoordinator.get();
    injectableInstance.remoteConfigStore = component.remoteConfigRepository.get();
    injectableInstance.logger = component.logger.get();
    // If the logger provider's value is not an AnalyticsTracker, this cast throws
    // ClassCastException and inject stops here. The fields before it stay set and the later ones
    // stay unset.
    injectableInstance.analyticsTracker = (AnalyticsTracker) component.logger.get();
    injectableInstance.placesClient = component.placesClient.get();
    // Every inject gets the same factory, because provider is memoized.
    injectableInstance.hostViewModelFactory = provider.get();
    injectableInstance.neighborPublicRepository = component.neighborPublicRepository.get();
    injectableInstance.searchRepository = component.listingSearchRepository.get();
  }
}
