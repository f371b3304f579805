package app.di;

import android.content.res.Resources;

import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity;
import com.gardarel.repositories.network.listing.ListingRepository;
import com.gardarel.repositories.network.review.ReviewRepository;
import com.gardarel.repositories.network.user.UserRepository;

import injection.Injector;
import logging.AppLogger;
import app.remoteconfig.RemoteConfigRepository;
import app.rental.ui.ReviewPromptsViewModel;
import reviewprompts.ReviewPromptsViewModelProvider;
import reviewprompts.ReviewViewModelFactoryImpl;
import session.SessionManager;
import tracking.AnalyticsClient;
import wiring.InstanceHolder;
import wiring.ObjectProvider;

/**
 * The review-prompt factory is built once, in the constructor, and every activity injected by this
 * instance receives that same held value.
 */
public final class AllAvailableReviewPromptMembersInjector implements Injector {
    public final AppComponent component;
    public InstanceHolder reviewPromptFactory;

    public AllAvailableReviewPromptMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
        // The providers themselves, not resolved values, are handed to the view model provider.
        ObjectProvider<ReviewRepository> reviewRepositoryProvider = appComponent.reviewRepositoryProvider;
        ObjectProvider<AppLogger> loggerProvider = appComponent.loggerProvider;
        ObjectProvider<Resources> resourcesProvider = appComponent.resourcesProvider;
        ObjectProvider<AnalyticsClient> analyticsClientProvider = appComponent.analyticsClientProvider;
        ReviewPromptsViewModelProvider viewModelProvider = new ReviewPromptsViewModelProvider(reviewRepositoryProvider, loggerProvider, resourcesProvider, analyticsClientProvider);
        this.reviewPromptFactory = InstanceHolder.of(new ReviewViewModelFactoryImpl(viewModelProvider));
    }

    @Override
    public final void inject(Object obj) {
        // A wrong type fails at the cast before any provider is called. Fields are assigned in the
        // order below.
        AllAvailableReviewPromptActivity allAvailableReviewPromptActivity = (AllAvailableReviewPromptActivity) obj;
        SessionManager sessionManager = this.component.sessionManagerProvider.get();
        allAvailableReviewPromptActivity.getClass();
        AppComponent appComponent = this.component;
        UserRepository userRepository = appComponent.userRepositoryProvider.get();
        RemoteConfigRepository remoteConfigRepository = this.component.remoteConfigRepositoryProvider.get();
        ListingRepository listingRepository = this.component.listingRepositoryProvider.get();
        allAvailableReviewPromptActivity.profileInfo = this.component.appConfigProvider.get();
        allAvailableReviewPromptActivity.logger = this.component.loggerProvider.get();
        allAvailableReviewPromptActivity.tracker = this.component.trackerProvider.get();
        allAvailableReviewPromptActivity.navigator = this.component.appCoordinatorProvider.get();
        AppComponent appComponent2 = this.component;
        allAvailableReviewPromptActivity.viewModelFactory = appComponent2.viewModelFactoryProvider.get();
        // The cast is checked only at run time, so the held value must implement
        // ReviewViewModelFactory.
        allAvailableReviewPromptActivity.promptFactory = (ReviewPromptsViewModel.ReviewViewModelFactory) this.reviewPromptFactory.value;
    }
}
