package app.referral.ui;

import android.content.res.Resources;

import app.analytics.Logger2;
import app.links.UrlBuilder;
import app.navigation4.UserRepository2;
import app.review.UserPreferences;

import com.gardarel.repositories.network.referral.ReferralRepository;
import com.gardarel.repositories.network.user.UserRepository;

/**
 * Holds providers only. Nothing is resolved until ReferralComponentImpl.create calls get on each
 * one.
 */
public final class ReferralComponentDependencies {
    public final g60.a_2<ReferralRepository> referralRepository;
    public final g60.a_2<Resources> resources;
    public final g60.a_2<UrlBuilder> urlBuilder;
    public final g60.a_2<Logger2> logger;
    public final g60.a_2<UserRepository> userRepository;
    public final g60.a_2<UserRepository2> userRepository2;
    public final g60.a_2<UserPreferences> userPreferences;

    /**
     * The parameter order differs from the field order. Callers must pass resources, urlBuilder,
     * userPreferences, logger, userRepository2, userRepository and referralRepository in exactly
     * this sequence.
     */
    public ReferralComponentDependencies(r20.h_2 resources, r20.h_2 urlBuilder,
            r20.h_2 userPreferences, r20.h_2 logger, r20.h_2 userRepository2,
                                                 r20.h_2 userRepository, r20.h_2 referralRepository) {
        this.resources = resources;
        this.urlBuilder = urlBuilder;
        this.userPreferences = userPreferences;
        this.logger = logger;
        this.userRepository2 = userRepository2;
        this.userRepository = userRepository;
        this.referralRepository = referralRepository;
    }
}
