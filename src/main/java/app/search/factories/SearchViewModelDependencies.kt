package app.search.factories

import android.content.res.Resources
import app.analytics.Logger2
import javax.inject.Provider

/** What SearchViewModelFactory reads on every create: the logger and the resources. */
class SearchViewModelDependencies(
    @JvmField val logger: Provider<Logger2>,
    @JvmField val resources: Provider<Resources>,
)
