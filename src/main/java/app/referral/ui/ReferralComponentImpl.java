package app.referral.ui;

import android.content.res.Resources;

import app.analytics.Logger;
import app.links.UrlBuilder;
import app.navigation4.SessionManager;
import app.review.UserPreferences;

import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.user.UserRepository;

public final class ReferralComponentImpl implements ReferralScreenState.Component {
    public final ReferralComponentDependencies dependencies;

    @Override
    public final ReferralScreenState create() {
        final ReferralComponentDependencies dependencies = this.dependencies;
        Resources resources = dependencies.resources.get();
        UrlBuilder urlBuilder = dependencies.urlBuilder.get();
        UserPreferences userPreferences = dependencies.userPreferences.get();
        Logger logger = dependencies.logger.get();
        SessionManager sessionManager = dependencies.sessionManager.get();
        UserRepository userRepository = dependencies.userRepository.get();
        ReferralRepository referralRepository = dependencies.referralRepository.get();
        // The argument order follows ReferralScreenState's constructor, not the fetch order above.
        // All seven types are distinct, so a swapped argument fails to compile.
        return new ReferralScreenState(
                resources,
                sessionManager,
                logger,
                urlBuilder,
                userPreferences,
                referralRepository,
                userRepository
        );
    }

    public ReferralComponentImpl(ReferralComponentDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
