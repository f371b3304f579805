/*
 * Builds a ReferralViewModel on each create call, pulling resources, a UrlBuilder, UserPreferences
 * and a Logger from the providers in a DependencyHolder.
 */
package app.referral;

import android.content.res.Resources;

import app.analytics.Logger;
import app.links.UrlBuilder;
import app.review.UserPreferences;

public final class DependencyFactory implements ReferralViewModel.ReferralComponent {
    public final DependencyHolder holder;

    public DependencyFactory(DependencyHolder dependencyHolder) {
        holder = dependencyHolder;
    }

    @Override
    public final ReferralViewModel create() {
        // Every create call asks each provider again.
        DependencyHolder dependencyHolder = holder;
        Resources resources = dependencyHolder.resources.get();
        UrlBuilder builder = dependencyHolder.service.get();
        UserPreferences preferences = dependencyHolder.repository.get();
        Logger logger = dependencyHolder.cache.get();
        // The argument order must match ReferralViewModel's constructor: resources, builder,
        // preferences, logger.
        return new ReferralViewModel(resources, builder, preferences, logger);
    }
}
