/*
 * Groups the services and event callbacks that are typed against TopHostViewModel into read-only
 * properties. A companion function maps a progress fraction to an indicator color.
 */
package app.di.viewmodel

import android.content.res.Resources
import app.analytics.Logger
import app.models.ListingFormState
import app.navigation4.UrlPolicy
import app.links.UrlBuilder
import app.review.UserPreferences
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.network.user.tophost.AssessmentPeriod

class TopHostDependencies(
    userRepository: UserRepository,
    store: UserPreferences,
    resources: Resources,
    appConfig: ListingFormState,
    neighborURLHelper: UrlBuilder,
    logger: Logger,
    featureTemporalHelper: UrlPolicy,
    onLoadComplete: () -> Unit,
    onRetry: () -> Unit,
    onStatusChanged: (TopHostViewModel.TopHostEvent) -> Unit,
    onPeriodSelected: (AssessmentPeriod) -> Unit
) {
    companion object {
        /**
         * Below 0.3 gives Error, from 0.3 up to just under 1.0 gives Warning, and 1.0 or more
         * gives Success. For example, 0.25 gives Error, 0.6 gives Warning and 1.0 gives Success.
         * NaN fails both comparisons and so gives Success.
         */
        fun stageForProgress(progress: Float): TopHostViewModel.ScreenItem.IndicatorColor {
            return if (progress < 0.3f) {
                TopHostViewModel.ScreenItem.IndicatorColor.ErrorIndicator
            } else if (progress < 1.0) {
                TopHostViewModel.ScreenItem.IndicatorColor.WarningIndicator
            } else {
                TopHostViewModel.ScreenItem.IndicatorColor.SuccessIndicator
            }
        }
    }

    /**
     * Every property is a val set once from the constructor arguments.
     */
    val store: UserPreferences = store
    val resources: Resources = resources
    val appConfig: ListingFormState = appConfig
    val neighborUrlHelper: UrlBuilder = neighborURLHelper
    val logger: Logger = logger
    val featureTemporalHelper: UrlPolicy = featureTemporalHelper
    /**
     * The callbacks are stored exactly as passed in. DependencyCallbackInvoker, for example, calls
     * onLoadComplete through this field.
     */
    val onLoadComplete: () -> Unit = onLoadComplete
    val onRetry: () -> Unit = onRetry
    val onStatusChanged: (TopHostViewModel.TopHostEvent) -> Unit = onStatusChanged
    val onPeriodSelected: (AssessmentPeriod) -> Unit = onPeriodSelected
}
