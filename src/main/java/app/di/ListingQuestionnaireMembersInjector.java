/*
 * Fills twelve fields of a ListingQuestionnaireActivity. Nine take a provider's value directly,
 * and three objects are constructed on each inject from further provider values. Nothing is cached
 * between calls, so every activity gets its own AppReviewPrompt, LQNavigationCoordinatorV2 and
 * ListingDraftSyncer.
 */
package app.di;

import di.DaggerNeighborAppComponent;

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;
import com.gardarel.listings.questionnaire.DefaultQuestionnaireFlow;
import com.gardarel.listings.questionnaire.LQNavigationCoordinatorV2;

import app.dialog.ListingDraftSyncer;
import app.review.AppReviewPrompt;
import dagger.android.AndroidInjector;

public final class ListingQuestionnaireMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ListingQuestionnaireMembersInjector(DaggerNeighborAppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        ListingQuestionnaireActivity listingQuestionnaireActivity = (ListingQuestionnaireActivity) obj;
        DaggerNeighborAppComponent appComponent = component;
        listingQuestionnaireActivity.navigator = appComponent.userPreferences.get();
        listingQuestionnaireActivity.logger = appComponent.logger.get();
        // The review prompt is built on a second userPreferences get call, separate from the one
        // that set navigator.
        listingQuestionnaireActivity.dataSource = new AppReviewPrompt(appComponent.userPreferences.get());
        listingQuestionnaireActivity.listingRepository = appComponent.listingRepository.get();
        listingQuestionnaireActivity.userRepository = appComponent.userRepository.get();
        listingQuestionnaireActivity.reservationRepository = appComponent.reservationRepository.get();
        listingQuestionnaireActivity.remoteConfigRepository = appComponent.remoteConfigRepository.get();
        listingQuestionnaireActivity.experimentManager = appComponent.appCoordinator.get();
        // eventTracker is the only field here that reads the tabSelector provider, and
        // verificationLauncher below reads appConfig.
        listingQuestionnaireActivity.eventTracker = appComponent.tabSelector.get();
        listingQuestionnaireActivity.verificationLauncher = appComponent.appConfig.get();
        new DefaultQuestionnaireFlow(appComponent.appConfig.get());
        // Built new on each inject from the resources and appConfig providers.
        listingQuestionnaireActivity.navigationCoordinator = new LQNavigationCoordinatorV2(appComponent.resources.get(), appComponent.appConfig.get());
        // The syncer makes its own get calls for logger, listingRepository and userRepository
        // instead of reading the activity fields set above, so it shares those objects only if the
        // providers return the same instance.
        listingQuestionnaireActivity.screenRouter = new ListingDraftSyncer(appComponent.resources.get(), appComponent.logger.get(), appComponent.listingRepository.get(), appComponent.userRepository.get());
    }
}
