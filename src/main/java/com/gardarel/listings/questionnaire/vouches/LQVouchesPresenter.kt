/*
 * Handles the vouches screen's skip button as a ViewModel: a skip click first tags the logger's
 * source component, then publishes a direction to the referral screen for an observer to navigate
 * with.
 */
package com.gardarel.listings.questionnaire.vouches

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.Store
import javax.inject.Inject

internal class LQVouchesPresenter @Inject constructor(
    val resources: Resources,
    val store: Store,
    val logger: NeighborLogger
) : ViewModel() {

    /**
     * LiveEvent hands each direction out once, so an observer that subscribes again does not
     * repeat the navigation.
     */
    val navigationEvent = LiveEvent<NavDirections>()

    fun onSkipClicked() {
        logger.setSourceComponent("skip")
        navigationEvent.value =
            LQVouchesFragmentDirections.actionLQVouchesFragmentToLQReferralFragment()
    }
}
