/*
 * Holds the state of the referral step in the listing questionnaire. onLQStateUpdated keeps the
 * first listing state it receives and updates the yearly earning value on every call. Each change
 * of that value rebuilds the list of rows from the kept state. LiveEvent fields carry one-shot
 * signals to the view for leaving the screen and opening the referral screen.
 */
package com.gardarel.listings.questionnaire.referral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.utils.abtest.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQReferralPresenter @Inject constructor(
        val logger: NeighborLogger,
        val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {
    val exitScreen = LiveEvent<Boolean>()

    /**
     * Read once at construction. It is true outside the control arm of the experiment, and it
     * picks both the details variant and the 300 versus 50 bonus.
     */
    val showReferral300 = !remoteConfigRepository.referral300Experiment.isControlArmActive()

    val yearlyEarningAmt = MutableLiveData(0)
    val navigationEvent = LiveEvent<NavDirections>()

    val launchReferralScreen = LiveEvent<Boolean>()

    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    /**
     * Runs on viewModelScope and does nothing until a state has been kept. The rows are built from
     * the kept state, not from the value of yearlyEarningAmt.
     */
    private fun refreshItems() = viewModelScope.launch {
        localLqStateData.value?.let { state ->
            items.value = prepareRows(state)
        }
    }

    val items: MediatorLiveData<List<LQReferralItem>> =
            MediatorLiveData<List<LQReferralItem>>().apply {
                // Each new yearly amount triggers a rebuild of the rows once the mediator has an
                // active observer.
                addSource(yearlyEarningAmt) { refreshItems() }
            }

    val showFooter = MediatorLiveData<Boolean>().apply {
        // Set to true when the first state is kept; nothing here sets it back to false.
        addSource(localLqStateData) { value = true }
    }

    private fun prepareRows(lqState: LQState): List<LQReferralItem> = listOf(
            LQReferralItem.LQReferralTitle(
                    referralTitleRes = R.string.lq_referral_title,
                    referralDescRes = R.string.lq_referral_desc
            ),
            LQReferralItem.LQReferralTitleDivider,
            LQReferralItem.LQReferralDetails(
                    showReferral300 = showReferral300,
                    yearlyAmt = (lqState.monthlyPrice?.times(12) ?: 0.0).toInt(),
                    referBonus = if (showReferral300) 300 else 50
            ),
            LQReferralItem.LQReferralStartEarning(::onStartEarningClicked)
    )

    fun onLQStateUpdated(lqState: LQState) {
        // Only the first state is kept; later calls only update the yearly amount.
        if (localLqStateData.value == null) {
            this._localLqStateData.value = lqState
        }
        // Here the price is truncated before multiplying, so 125.5 becomes 125 and then 1500 in
        // yearlyEarningAmt.
        setYearlyEarningAmt((lqState.monthlyPrice ?: 0.0).toInt())
    }

    private fun onStartEarningClicked() {
        launchReferralScreen.value = true
    }


    private fun setYearlyEarningAmt(monthlyEarning: Int) {
        yearlyEarningAmt.value = monthlyEarning.times(12)
    }

    fun onDoneClicked() {
        logger.setSourceComponent("next")
        exitScreen.value = true
    }
}
