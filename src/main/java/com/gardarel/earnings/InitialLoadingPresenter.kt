/*
 * Decides once, when the presenter is created, which earnings page follows the loading screen, and
 * signals it through one of three one-shot events. A user without a Stripe vendor account goes to
 * bank connection. Otherwise the mode picks monthly breakdown or payout history.
 */
package com.gardarel.earnings

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.gardarel.repositories.network.user.UserRepository

/** The extra that names the page EarningsActivity opens, and the breakdown buttons' values of it. */
const val EXTRA_MODE = "mode"
const val MODE_MONTHLY_BREAKDOWN = "monthlyBreakdown"
const val MODE_PAYOUT_HISTORY = "payoutHistory"

class InitialLoadingPresenter(
    val resources: Resources,
    val userRepository: UserRepository,
    val mode: String
) : ViewModel() {

    val goToConnectBank = LiveEvent<Boolean>()

    val goToPayoutHistory = LiveEvent<Boolean>()

    val goToMonthlyBreakDown = LiveEvent<Boolean>()

    init {
        loadData()
    }

    private fun loadData(){
        // Reads only the value held right now. If that value or its data is null, no event is
        // posted, and later changes are never observed.
        val user = userRepository.userLiveData.value
        user?.data?.let {
            if(!it.hasStripeVendorAccount){
                goToConnectBank.postValue(true)
            }
            else{
                if(mode == MODE_MONTHLY_BREAKDOWN){
                    goToMonthlyBreakDown.postValue(true)
                }
                else{
                    goToPayoutHistory.postValue(true)
                }
            }
        }
    }
}
