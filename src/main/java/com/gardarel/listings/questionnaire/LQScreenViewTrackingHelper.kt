/*
 * Picks the analytics Screen to log for the current questionnaire screen and tags it with the
 * listing id when the state has one. The generic section-break screen maps to one of four break
 * events, depending on which section is the first one not yet completed.
 */
package com.gardarel.listings.questionnaire

import com.gardarel.logger.screens.Screen
import com.gardarel.logger.screens.ScreenLCSectionBreak1
import com.gardarel.logger.screens.ScreenLCSectionBreak2
import com.gardarel.logger.screens.ScreenLCSectionBreak3
import com.gardarel.logger.screens.ScreenLCSectionBreak4
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.LQState

class LQScreenViewTrackingHelper {

    fun getAnalyticsScreen(
        currentLQScreen: LQScreen,
        lqState: LQState,
        user: User,
        userVerifiedAtLaunch: Boolean
    ): Screen? {
        val screen = if (currentLQScreen == LQScreen.SectionScreen) {
            getSectionBreakScreen(lqState, user)
        } else {
            currentLQScreen.analyticsScreen
        }

        // With no listing id, the screen is returned without the tag.
        val listingId = lqState.id ?: return screen
        // If the screen has no properties map, nothing is tagged, and the id is stored as a
        // string.
        screen?.properties?.apply {
            put("listingId", listingId.toString())
        }

        return screen
    }

    private fun getSectionBreakScreen(
        lqState: LQState,
        user: User
    ): Screen {
        // Checked in questionnaire order, so the first incomplete section wins. For example, with
        // property info done and customize not done, the result is Break2; with all three done, it
        // is Break4.
        return when {
            !LQSection.PropertyInfoSection.isCompleted(lqState, user) -> {
                ScreenLCSectionBreak1()
            }
            !LQSection.CustomizeListingSection.isCompleted(lqState, user) -> {
                ScreenLCSectionBreak2()
            }
            !LQSection.CompleteProfileSection.isCompleted(lqState, user) -> {
                ScreenLCSectionBreak3()
            }
            else -> {
                ScreenLCSectionBreak4()
            }
        }
    }
}
