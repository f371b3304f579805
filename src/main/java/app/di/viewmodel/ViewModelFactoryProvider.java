/*
 * Factory that builds a new TopHostViewModel on each get() call from seven lazy providers fixed at
 * construction. Several names differ from what they yield: settingsProvider gives
 * ListingFormState, flagsProvider gives UrlBuilder, sessionStateProvider gives UrlPolicy.
 */
package app.di.viewmodel;

import android.content.res.Resources;

import app.analytics.Logger;
import app.inject.Lazy2;
import app.inject.internal.Factory;
import app.inject.internal.ProviderDelegate;
import app.links.UrlBuilder;
import app.models.ListingFormState;
import app.navigation4.UrlPolicy;
import app.review.UserPreferences;
import com.gardarel.repositories.network.user.UserRepository;

public final class ViewModelFactoryProvider implements Factory {
    public final Lazy2<UserRepository> userRepositoryProvider;
    public final Lazy2<UserPreferences> sessionProvider;
    public final Lazy2<Resources> resourcesProvider;
    public final Lazy2<ListingFormState> settingsProvider;
    public final Lazy2<UrlBuilder> flagsProvider;
    public final Lazy2<Logger> analyticsProvider;
    public final Lazy2<UrlPolicy> sessionStateProvider;

    /**
     * Each call invokes get() on every provider in the constructor's parameter order; because the
     * view model constructor is positional, reordering these arguments would pass values to the
     * wrong parameters.
     */
    @Override
    public final Object get() {
        return new TopHostViewModel(
                userRepositoryProvider.get(),
                sessionProvider.get(),
                resourcesProvider.get(),
                settingsProvider.get(),
                flagsProvider.get(),
                analyticsProvider.get(),
                sessionStateProvider.get()
        );
    }

    /**
     * Each argument is stored as given; the ProviderDelegate arguments must be Lazy2 of the field
     * types.
     */
    public ViewModelFactoryProvider(
            ProviderDelegate userRepository,
            ProviderDelegate session,
            ProviderDelegate resources,
            ProviderDelegate listingFormState,
            ProviderDelegate urlBuilder,
            ProviderDelegate logger,
            ProviderDelegate urlPolicy) {
        userRepositoryProvider = userRepository;
        sessionProvider = session;
        resourcesProvider = resources;
        settingsProvider = listingFormState;
        flagsProvider = urlBuilder;
        analyticsProvider = logger;
        sessionStateProvider = urlPolicy;
    }
}
