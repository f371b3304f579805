/*
 * Tags the tracker with an auto-advance marker, then rebuilds the questionnaire rows.
 */
package com.gardarel.listings.questionnaire.access

internal suspend fun LQAccessViewModel.autoAdvanceAfterHoursUpdate() {
    tracker.value = "autoAdvance"
    refreshItems()
}
