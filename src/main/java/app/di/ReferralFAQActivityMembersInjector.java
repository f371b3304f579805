/*
 * Gives the referral FAQ activity its event tracker, coordinator, view model factory and logger,
 * in that order.
 */
package app.di;

import dagger.android.AndroidInjector;

import di.DaggerNeighborAppComponent;

import app.links.UrlBuilder;
import app.remoteconfig.RemoteConfigRepository;
import com.gardarel.referral.faq.ReferralFAQActivity;

public final class ReferralFAQActivityMembersInjector implements AndroidInjector {
    public final DaggerNeighborAppComponent component;

    public ReferralFAQActivityMembersInjector(DaggerNeighborAppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        ReferralFAQActivity referralFAQActivity = (ReferralFAQActivity) obj;
        DaggerNeighborAppComponent appComponent = this.component;
        // The app config provider feeds the field named eventTracker.
        referralFAQActivity.eventTracker = appComponent.appConfig.get();
        referralFAQActivity.appCoordinator = appComponent.appCoordinator.get();
        UrlBuilder urlBuilder = appComponent.urlBuilder.get();
        RemoteConfigRepository remoteConfigRepository = appComponent.remoteConfigRepository.get();
        // The view model factory is fetched only after the URL builder and remote config providers
        // have been asked.
        referralFAQActivity.factory = appComponent.viewModelFactory.get();
        referralFAQActivity.logger = appComponent.logger.get();
    }
}
