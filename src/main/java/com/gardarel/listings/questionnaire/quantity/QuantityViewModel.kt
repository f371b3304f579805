/*
 * Builds the quantity step of a listing questionnaire, turning an LQDataBundle held in LiveData
 * into a ScreenState with text, an error message and a next button. Every new bundle value
 * rebuilds the state in a coroutine, and the input callback writes an edited bundle back into the
 * same LiveData, closing the loop. Three private checks on the first original and first staged
 * variation decide the error and whether the button is enabled. A valid click either fires
 * nextEvent or calls navigate, depending on launchMode.
 */
package com.gardarel.listings.questionnaire.quantity

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.ButtonLabelProvider.labelFor
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.repositories.network.listing.LQDataBundle
import app.ui.theme.ActionButtonData
import livedata.SingleLiveEvent
import kotlin.math.abs
import kotlinx.coroutines.launch

class QuantityViewModel(
    private val launchMode: QuestionnaireStep,
    private val resources: Resources,
    private val tracker: Logger,
) : QuestionnaireViewModel(lqScreen = LQScreen.QuantityScreen) {

    internal val bundleLiveData = MutableLiveData<LQDataBundle>()
    /**
     * The same object as bundleLiveData, so a write to either is seen as a change of bundleSource.
     */
    internal val bundleSource = bundleLiveData
    /**
     * Read through its value at each rebuild; a null label becomes empty button text.
     */
    private val buttonLabel = labelFor(launchMode, resources)
    val nextEvent = SingleLiveEvent<Boolean>()

    val screenState = MediatorLiveData<ScreenState>().apply {
        // The coroutine reads bundleSource.value when it runs, not the emitted value, so a null
        // bundle just leaves the previous state in place.
        addSource(bundleSource) {
            // Rebuild the screen state from the latest bundle
            viewModelScope.launch {
                val bundle = bundleSource.value
                if (bundle != null) {
                    val variation = bundle.stagedVariations.firstOrNull()
                    val input = variation?.quantity?.toString() ?: ""

                    // The order matters: a missing or zero quantity shows the generic error before
                    // the other checks, so reserved 3 with staged null gives the generic message.
                    val error = when {
                        !hasStagedQuantity(bundle) -> resources.getString(R.string.lq_quantity_error)
                        // Example: 5 reserved at launch and 3 staged gives 5 > 3, a conflict.
                        hasReservationConflict(bundle) -> {
                            resources.getString(
                                R.string.lq_quantity_error_less_than_reservations_X,
                                variation?.reservedQuantity ?: 0
                            )
                        }
                        // Example: 50 at launch and 200 staged differ by 150, which is over 100; a
                        // difference of exactly 100 passes.
                        isQuantityChangeTooLarge(bundle) -> {
                            resources.getString(
                                R.string.lq_quantity_error_changed_by_more_than_X,
                                100
                            )
                        }
                        else -> null
                    }

                    // The input callback keeps only digits, so "1,2a0" becomes 120. Empty or
                    // too-long input gives null, which the checks treat as 0. Every staged
                    // variation receives the same quantity.
                    value = ScreenState(
                        title = resources.getString(R.string.lq_quantity_title),
                        inputText = input,
                        error = error,
                        actionButtonData = ActionButtonData(
                            text = buttonLabel.value ?: "",
                            isEnabled = canProceed(bundle),
                            onClick = {
                                tracker.setSourceComponent("next")
                                if (canProceed(bundleSource.value)) {
                                    // The click checks canProceed again against the current
                                    // bundle, because the enabled flag may come from an older
                                    // state.
                                    if (launchMode.isFinalScreen()) {
                                        nextEvent.value = true
                                    } else {
                                        navigate()
                                    }
                                }
                            }
                        ),
                        onInputTextChange = { text ->
                            val quantity = text.trim().filter { it.isDigit() }.toIntOrNull()
                            bundleLiveData.value = bundleSource.value?.copy(
                                stagedVariations = bundleSource.value?.stagedVariations?.map { variation ->
                                    variation.copy(quantity = quantity)
                                } ?: emptyList()
                            )
                        }
                    )
                }
            }
        }
    }

    private fun hasStagedQuantity(bundle: LQDataBundle?): Boolean {
        // A null bundle, a missing variation or a null quantity all count as 0, so only a quantity
        // of at least 1 passes.
        return (bundle?.stagedVariations?.firstOrNull()?.quantity ?: 0) > 0
    }

    private fun hasReservationConflict(bundle: LQDataBundle?): Boolean {
        return (bundle?.originalVariationsAtLaunch?.firstOrNull()?.reservedQuantity ?: 0) > (bundle?.stagedVariations?.firstOrNull()?.quantity ?: 0)
    }

    private fun isQuantityChangeTooLarge(bundle: LQDataBundle?): Boolean {
        return abs((bundle?.originalVariationsAtLaunch?.firstOrNull()?.quantity ?: 0) - (bundle?.stagedVariations?.firstOrNull()?.quantity ?: 0)) > 100
    }

    private fun canProceed(bundle: LQDataBundle?): Boolean {
        // Proceeding needs all three checks to pass: no reservation conflict, a change of at most
        // 100 and a positive staged quantity.
        return !hasReservationConflict(bundle) && !isQuantityChangeTooLarge(bundle) && hasStagedQuantity(bundleSource.value)
    }

    /**
     * Holds what the screen renders, plus the callback that sends edited text back into the
     * bundle.
     */
    data class ScreenState(
        val title: String,
        val inputText: String,
        val error: String?,
        val actionButtonData: ActionButtonData?,
        val onInputTextChange: (String) -> Unit,
    )
}
