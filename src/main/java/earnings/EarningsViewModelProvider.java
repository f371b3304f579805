package earnings;

import android.content.res.Resources;

import app.analytics.Logger;
import app.navigation4.SessionManager;
import app.review.UserPreferences;

import com.gardarel.repositories.network.earnings.EarningsRepository;
import com.gardarel.repositories.network.user.UserRepository;

import factories.Factory;
import factories.ProviderDelegate;

import providers.Lazy2;

/**
 * Builds a new EarningsViewModel on every get call. Each lazy dependency is read at that moment,
 * not at construction.
 */
public final class EarningsViewModelProvider implements Factory {

    public final Lazy2<UserRepository> userRepositoryProvider;

    public final Lazy2<UserPreferences> sessionProvider;

    public final Lazy2<SessionManager> currencyProvider;

    public final Lazy2<Resources> resourcesProvider;

    public final Lazy2<Logger> analyticsProvider;

    public final Lazy2<EarningsRepository> earningsRepositoryProvider;

    /**
     * Each ProviderDelegate must be a Lazy2. The field names differ from the types they supply:
     * sessionProvider gives UserPreferences, currencyProvider gives SessionManager, and
     * analyticsProvider gives Logger.
     */
    public EarningsViewModelProvider(ProviderDelegate userRepositoryProvider, ProviderDelegate sessionProvider, ProviderDelegate currencyProvider, ProviderDelegate resourcesProvider, ProviderDelegate analyticsProvider, ProviderDelegate earningsRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.currencyProvider = currencyProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
        this.earningsRepositoryProvider = earningsRepositoryProvider;
    }

    @Override // factories.Factory
    public final Object get() {
        UserRepository userRepository = this.userRepositoryProvider.get();
        UserPreferences userPreferences = this.sessionProvider.get();
        SessionManager sessionManager = this.currencyProvider.get();
        Resources resources = this.resourcesProvider.get();
        Logger logger = this.analyticsProvider.get();
        EarningsRepository earningsRepository = this.earningsRepositoryProvider.get();
        // The argument order must match the EarningsViewModel constructor: the user repository,
        // the preferences, SessionManager, resources, the logger and the earnings repository.
        return new EarningsViewModel(userRepository, userPreferences, sessionManager, resources, logger, earningsRepository);
    }
}
