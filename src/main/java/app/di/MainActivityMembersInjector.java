package app.di;

import android.content.res.Resources;

import app.analytics.AppLogger;
import app.injection.MembersInjector;
import app.injection.ProviderDelegate;
import app.injection.SingleInstanceProvider;
import app.links.UrlBuilder;
import app.navigation.UserDataRepository;
import app.rental.ui.ReviewPromptsViewModel;
import app.rental.ui.ReviewViewModelFactoryDependencies;
import app.rental.ui.ReviewViewModelFactoryProvider;
import com.gardarel.android.ui.home.MainActivity;
import com.gardarel.repositories.network.review.ReviewRepository;

/**
 * Injects MainActivity. The review prompts provider is built once, in the constructor, and every
 * later injectMembers call reuses it.
 */
public final class MainActivityMembersInjector implements MembersInjector {
  public final AppComponent component;

  public SingleInstanceProvider provider;

  public MainActivityMembersInjector(AppComponent component) {
    this.component = component;
    ProviderDelegate<ReviewRepository> reviewRepositoryProvider = component.reviewRepository;
    ProviderDelegate<AppLogger> loggerProvider = component.logger;
    ProviderDelegate<Resources> resourcesProvider = component.resources;
    ProviderDelegate<UserDataRepository> userRepositoryProvider = component.navigator;
    // These are providers, not resolved values. Which of them are resolved, and when, is left to
    // the dependencies object.
    ReviewViewModelFactoryDependencies reviewViewModelFactoryDependencies = new ReviewViewModelFactoryDependencies( reviewRepositoryProvider,  loggerProvider,  resourcesProvider,  userRepositoryProvider);
    this.provider = SingleInstanceProvider.of(new ReviewViewModelFactoryProvider(reviewViewModelFactoryDependencies));  }

  @Override
  public void injectMembers(Object instance) {
    MainActivity injectableInstance = (MainActivity) instance;
    final AppComponent component = this.component;
    // injectorMap() is called again for each activity that is injected.
    injectableInstance.injector = component.injectorMap();
    UrlBuilder urlBuilder = component.urlBuilder.get();
    // appLogger here and logger below each make their own logger.get() call.
    injectableInstance.appLogger = component.logger.get();
    injectableInstance.factory = component.viewModelFactory.get();
    injectableInstance.notificationsStore = component.appConfig.get();
    injectableInstance.appCoordinator = component.appCoordinator.get();
    injectableInstance.tabCoordinator = component.tabCoordinator.get();
    injectableInstance.reviewRepository = component.reviewRepository.get();
    injectableInstance.navigationRequests = component.navigationRequests.get();
    injectableInstance.accountStateHolder = component.accountStateHolder.get();
    injectableInstance.logger = component.logger.get();
    injectableInstance.placesClient = component.placesClient.get();
    // This reads the field directly. The cast throws ClassCastException if the value is not a
    // ReviewPromptsViewModel.Factory.
    injectableInstance.fragmentFactoryState = (ReviewPromptsViewModel.Factory) provider.instance;
    injectableInstance.bookingsPreferences = component.bookingsPreferences.get();
  }
}
