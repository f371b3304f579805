/*
 * Factory that builds one of two view models from five untyped lazy providers, chosen by id at
 * each get() call. The same provider slots carry different types per id, so a caller must supply
 * providers matching the id it passes; a mismatch surfaces as a ClassCastException at get(), not
 * at construction.
 */
package app.ui.bridge;

import android.content.res.Resources;

import app.analytics.Logger;
import app.environment.AppEnvironment;
import app.inject.Lazy2;
import app.inject.internal.Factory;
import app.inject.internal.ProviderDelegate;
import app.menu.dropdown.EarningsViewModel;
import app.models.ListingFormState;
import app.navigation4.SessionManager;
import app.remoteconfig.RemoteConfigRepository;
import app.review.UserPreferences;
import com.gardarel.android.ui.debug.DebugViewModel;
import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.user.UserRepository;

public final class DebugScreenProvider implements Factory {
    /** Selects which view model {@link #get()} builds. */
    public final int id;
    public final Lazy2 provider1;
    public final Lazy2 provider2;
    public final Lazy2 provider3;
    public final Lazy2 provider4;
    public final Lazy2 provider5;

    @Override
    public final Object get() {
        // Only id 0 selects DebugViewModel; for example, id 0 casts provider1 to ListingFormState
        // and provider5 to UserPreferences.
        switch (id) {
            case 0:
                return new DebugViewModel(
                        (ListingFormState) provider1.get(),
                        (RemoteConfigRepository) provider2.get(),
                        (AppEnvironment) provider3.get(),
                        (SessionManager) provider4.get(),
                        (UserPreferences) provider5.get());
            // Every other id, such as 1 or -5, builds EarningsViewModel, now reading provider1 as
            // UserRepository and provider4 as Resources.
            default:
                return new EarningsViewModel(
                        (UserRepository) provider1.get(),
                        (EarningsRepository) provider2.get(),
                        (UserPreferences) provider3.get(),
                        (Resources) provider4.get(),
                        (Logger) provider5.get());
        }
    }

    /**
     * The id comes last in the parameter list, after the five providers, though it is stored
     * first; each provider is kept unchanged and is queried only when get() runs.
     */
    public DebugScreenProvider(
            ProviderDelegate provider1,
            ProviderDelegate provider2,
            ProviderDelegate provider3,
            ProviderDelegate provider4,
            ProviderDelegate provider5,
            int id) {
        this.id = id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }
}
