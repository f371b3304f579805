package app.referral.ui;

import android.content.res.Resources;

import app.analytics.Logger;
import app.links.UrlBuilder;
import app.navigation4.SessionManager;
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
    public final g60.a_2<Logger> logger;
    public final g60.a_2<UserRepository> userRepository;
    public final g60.a_2<SessionManager> sessionManager;
    public final g60.a_2<UserPreferences> userPreferences;

    /**
     * The parameter order differs from the field order. Callers must pass resources, urlBuilder,
     * userPreferences, logger, sessionManager, userRepository and referralRepository in exactly
     * this sequence.
     */
    public ReferralComponentDependencies(r20.h_2 resources, r20.h_2 urlBuilder,
            r20.h_2 userPreferences, r20.h_2 logger, r20.h_2 sessionManager,
                                                 r20.h_2 userRepository, r20.h_2 referralRepository) {
        this.resources = resources;
        this.urlBuilder = urlBuilder;
        this.userPreferences = userPreferences;
        this.logger = logger;
        this.sessionManager = sessionManager;
        this.userRepository = userRepository;
        this.referralRepository = referralRepository;
    }
}
