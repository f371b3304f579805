/*
 * Holds the listing state and derives the discount screen's state from it. Each new LQState
 * triggers an item rebuild in a coroutine and recomputes hasSelection from whether
 * firstMonthDiscount is set. checkDiscountSelection reads the latest state and either raises a
 * one-shot confirmation on the final screen or publishes a false discount event and calls
 * navigate. Property initializers and init blocks run in source order, so hasSelection exists
 * before its source is added.
 */
package com.gardarel.listings.questionnaire.discount

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.repositories.network.listing.ListingRepository
import app.listings.discount.buildOptions
import kotlinx.coroutines.launch
import app.listing.repository.LQState
import livedata.SingleLiveEvent
import app.review.UserPreferences

class DiscountViewModel(
        val launchMode: QuestionnaireStep,
        val resources: Resources,
        listingRepository: ListingRepository,
        userPreferences: UserPreferences,
        val eventTracker: Logger) :
        QuestionnaireViewModel(LQScreen.DiscountScreen) {

    var discountAllowed: Boolean = false

    /**
     * Mutable source kept in the view model; observers get it through the read-only listingData.
     */
    val listingLiveData = MutableLiveData<LQState>()
    val listingData: LiveData<LQState> = listingLiveData

    val questionData = ButtonLabelProvider.labelFor(launchMode, resources)

    val showConfirmation: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * MediatorLiveData reacts to its sources only while it has an active observer, so no rebuild
     * runs until the list is observed.
     */
    val itemsLiveData = MediatorLiveData<List<DiscountItem>>()

    init {
        // Rebuild the list items whenever the listing state changes
        itemsLiveData.addSource(listingData) {
            // Runs in viewModelScope, so a rebuild still running is cancelled when the view model
            // is cleared.
            viewModelScope.launch { buildOptions() }
        }
    }

    val discountSelected = SingleLiveEvent<Boolean>()

    val hasSelection: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Yes turns the discount on and has a description; No has none and leaves it off.
     */
    sealed class DiscountOption(val titleTextRes: Int, val descTextRes: Int?, val discountEnabled: Boolean) {
        object YesDiscountOption : DiscountOption(R.string.option_text_yes_discount_first_month, R.string.lq_discount_yes_description, true)
        object NoDiscountOption : DiscountOption(R.string.option_text_no_keep_full_price, null, false)
    }

    init {
        hasSelection.addSource(listingData) {
            // A null state and a missing discount both give false.
            val hasFirstMonthDiscount = it?.firstMonthDiscount != null
            hasSelection.value = hasFirstMonthDiscount
        }
    }

    /**
     * Does nothing when there is no state yet or no discount has been chosen.
     */
    fun checkDiscountSelection() {
        listingData.value?.let {
            if (it.firstMonthDiscount != null) {
                if (launchMode.isFinalScreen()) {
                    showConfirmation.value = true
                } else {
                    // The flag and the published event are both false on this path, whatever the
                    // stored discount is.
                    discountAllowed = false
                    discountSelected.value = discountAllowed
                    navigate()
                }
            }
        }
    }
}
