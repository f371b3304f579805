/*
 * Fills a review prompt activity's fields from the component's providers and hands it a factory
 * that builds review prompt view models. The constructor captures four providers in a lambda once.
 * inject then asks five providers for fresh values and assigns that same lambda. Each call of the
 * lambda asks all four captured providers again and passes the screen mode straight into a new
 * view model, so no view model is shared between calls.
 */
package app.di;

import android.content.res.Resources;

import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity;
import com.gardarel.repositories.network.review.ReviewRepository;

import app.analytics.Logger;
import app.navigation4.SessionManager;
import app.rental.ui.ReviewPromptsViewModel;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;
import di.DaggerNeighborAppComponent;

public final class AllAvailableReviewPromptMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;
    /**
     * Set once in the constructor, so every activity this injector fills receives the same factory
     * object.
     */
    public ReviewPromptsViewModel.Factory reviewPromptFactory;

    public AllAvailableReviewPromptMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
        // The providers themselves, not resolved values, are handed to the view model factory.
        Provider<ReviewRepository> reviewRepositoryProvider = appComponent.reviewRepository;
        Provider<Logger> loggerProvider = appComponent.logger;
        Provider<Resources> resourcesProvider = appComponent.resources;
        Provider<SessionManager> sessionManagerProvider = appComponent.sessionManager;
        this.reviewPromptFactory = screenMode -> new ReviewPromptsViewModel(reviewRepositoryProvider.get(),
            loggerProvider.get(), resourcesProvider.get(), sessionManagerProvider.get(), screenMode);
    }

    @Override
    public final void inject(Object obj) {
        // An object of another type fails this cast with ClassCastException before any field is
        // set.
        AllAvailableReviewPromptActivity allAvailableReviewPromptActivity = (AllAvailableReviewPromptActivity) obj;
        allAvailableReviewPromptActivity.appInfo = this.component.appBuildConfig.get();
        allAvailableReviewPromptActivity.logger = this.component.logger.get();
        allAvailableReviewPromptActivity.tracker = this.component.tabSelector.get();
        allAvailableReviewPromptActivity.navigator = this.component.appCoordinator.get();
        allAvailableReviewPromptActivity.viewModelFactory = this.component.viewModelFactory.get();
        allAvailableReviewPromptActivity.reviewPromptsViewModelFactory = this.reviewPromptFactory;
    }
}
