/*
 * Publishes the logged-in user and runs the user refresh and both eligibility loads. It then
 * fetches the dashboard for the requested period, caches the data if the fetch succeeds, publishes
 * the response and ends the analytics loading.
 */
package app.di.viewmodel

import com.gardarel.repositories.network.user.tophost.AssessmentPeriod
import com.gardarel.repositories.network.user.tophost.TopHostDashboardData
import app.review.Success

suspend fun TopHostViewModel.loadTopHostData(period: AssessmentPeriod?) {
    val loggedInUser = userRepository.userLiveData.value?.data
    user.value = loggedInUser

    refreshUser()
    loadHostEligibility()
    loadListingEligibility()

    // A null period or the current period uses the default endpoint; a past period is fetched by
    // its start date.
    val response = if (period == null || period.isCurrentPeriod()) {
        userRepository.getTopHostDashboard()
    } else {
        val key = period.startDate
        userRepository.getTopHostDashboardByKey(key)
    }

    (response as? Success<TopHostDashboardData>)?.let { success ->
        val data = success.data
        val assessmentPeriod = data.assessmentPeriod

        dashboardCache[assessmentPeriod] = data
        // Only the first successful load sets the displayed period; later loads leave it
        // unchanged.
        if (displayedPeriod.value == null) {
            displayedPeriod.value = data.assessmentPeriod
        }

        val periodValue = data.assessmentPeriod
        if (periodValue != null && periodValue.isCurrentPeriod()) {
            selectedPeriod.value = data.assessmentPeriod
            // The current period's data is also cached under the null key, to match requests made
            // without a period.
            dashboardCache[null] = data
        }
    }

    dashboardData.value = response
    analytics.finishLoading()
}
