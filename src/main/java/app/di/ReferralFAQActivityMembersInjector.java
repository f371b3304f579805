package app.di;

import app.links.UrlBuilder;
import app.remoteconfig.RemoteConfigRepository;
import com.gardarel.referral.faq.ReferralFAQActivity;

public final class ReferralFAQActivityMembersInjector implements p20.a_2 {
    public final AppComponent component;

    public ReferralFAQActivityMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Assignments run in written order; if a provider throws, the fields after it stay unassigned.
     */
    @Override
    public final void b(Object obj) {
        ReferralFAQActivity referralFAQActivity = (ReferralFAQActivity) obj;
        AppComponent appComponent = this.component;
        referralFAQActivity.eventTracker = appComponent.appConfig.get();
        referralFAQActivity.appCoordinator = appComponent.navigator.get();
        UrlBuilder urlBuilder = appComponent.urlBuilder.get();
        RemoteConfigRepository remoteConfigRepository = appComponent.remoteConfigRepository.get();
        referralFAQActivity.viewModelFactory = appComponent.viewModelFactory.get();
        referralFAQActivity.logger = appComponent.logger.get();
    }
}
