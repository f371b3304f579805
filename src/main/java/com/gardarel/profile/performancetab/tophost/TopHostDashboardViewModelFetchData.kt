/*
 * Loads top host dashboard data for one assessment period into the view model's state and caches
 * each successful result by its period.
 */
package com.gardarel.profile.performancetab.tophost

import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.tophost.AssessmentPeriod

internal suspend fun TopHostDashboardViewModel.fetchData(period: AssessmentPeriod?) {
    userDataState.value = userRepository.userCache.value?.data

    loadAssessmentPeriods()
    loadIsTopHost()
    loadIsEligibleForReferralV3()

    // A null or current period uses the default endpoint; a past period is fetched by its start
    // date.
    val resource = if (period == null || period.isCurrentPeriod) {
        userRepository.fetchTopHostDashboard()
    } else {
        userRepository.fetchTopHostDashboardForPeriod(period.startDate)
    }
    if (resource is Success) {
        val data = resource.data
        dataByPeriod[data.assessmentPeriod] = data
        if (selectedPeriod.value == null) {
            selectedPeriod.value = data.assessmentPeriod
        }

        if (data.assessmentPeriod?.isCurrentPeriod == true) {
            currentPeriodData.value = data.assessmentPeriod
            // Also stored under the null key, so a lookup with no period finds the current data.
            dataByPeriod[null] = data
        }
    }
    // Set even when the result is not Success, so observers see failures before the loaded event
    // fires.
    dataState.value = resource

    dataLoadedEvent.fire()
}
