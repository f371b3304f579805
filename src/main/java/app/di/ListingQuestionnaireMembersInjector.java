package app.di;

import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity;
import com.gardarel.listings.questionnaire.DefaultQuestionnaireFlow;
import com.gardarel.listings.questionnaire.LQNavigationCoordinatorV2;

import app.dialog.ListingDraftSyncer;
import p20.a_2;

public final class ListingQuestionnaireMembersInjector implements a_2 {
    public final AppComponent component;

    public ListingQuestionnaireMembersInjector(AppComponent component) {
        this.component = component;
    }

    /**
     * Fills ten fields, then builds two helpers per injection; nothing constructed here is reused
     * across activities.
     */
    @Override
    public final void b(Object obj) {
        ListingQuestionnaireActivity listingQuestionnaireActivity = (ListingQuestionnaireActivity) obj;
        AppComponent appComponent = component;
        listingQuestionnaireActivity.navigator = appComponent.navigationHelper.get();
        listingQuestionnaireActivity.logger = appComponent.logger.get();
        listingQuestionnaireActivity.dataSource = appComponent.dataSource.get();
        listingQuestionnaireActivity.listingRepository = appComponent.listingRepository.get();
        listingQuestionnaireActivity.userRepository = appComponent.userRepository.get();
        listingQuestionnaireActivity.reservationRepository = appComponent.reservationRepository.get();
        listingQuestionnaireActivity.remoteConfigRepository = appComponent.remoteConfigRepository.get();
        listingQuestionnaireActivity.experimentManager = appComponent.navigator.get();
        listingQuestionnaireActivity.eventTracker = appComponent.eventTracker.get();
        listingQuestionnaireActivity.verificationLauncher = appComponent.sessionManager.get();
        new DefaultQuestionnaireFlow(appComponent.sessionManager.get());
        // The coordinator is a new object each time, taking resources and sessionManager values
        // fetched anew for this call.
        listingQuestionnaireActivity.navigationCoordinator = new LQNavigationCoordinatorV2(appComponent.resources.get(), appComponent.sessionManager.get());
        // ListingDraftSyncer takes its own fresh get() results, so it shares instances with the
        // fields above only if those providers return the same object.
        listingQuestionnaireActivity.screenRouter = new ListingDraftSyncer(appComponent.resources.get(), appComponent.logger.get(), appComponent.listingRepository.get(), appComponent.userRepository.get());
    }
}
