/*
 * Groups the four lazy providers that DependencyFactory reads whenever it builds a referral view
 * model.
 */
package app.referral;

import android.content.res.Resources;

import app.analytics.Logger;
import binding.ProviderBinding;
import inject.Lazy2;
import app.links.UrlBuilder;
import app.review.UserPreferences;

public final class DependencyHolder {
    public final Lazy2<Resources> resources;
    public final Lazy2<UrlBuilder> service;
    public final Lazy2<UserPreferences> repository;
    /**
     * Despite their names, service supplies the UrlBuilder, repository the UserPreferences and
     * cache the Logger.
     */
    public final Lazy2<Logger> cache;

    /**
     * Each binding is stored directly as a Lazy2. The parameter order decides which provider fills
     * which field.
     */
    public DependencyHolder(ProviderBinding resourcesBinding,
                            ProviderBinding serviceBinding,
                            ProviderBinding repositoryBinding,
                            ProviderBinding cacheBinding) {
        resources = resourcesBinding;
        service = serviceBinding;
        repository = repositoryBinding;
        cache = cacheBinding;
    }
}
