package app.search.factories

import android.content.res.Resources
import app.analytics.Logger
import javax.inject.Provider

/** What SearchViewModelFactory reads on every create: the logger and the resources. */
class SearchViewModelDependencies(
    @JvmField val logger: Provider<Logger>,
    @JvmField val resources: Provider<Resources>,
)
