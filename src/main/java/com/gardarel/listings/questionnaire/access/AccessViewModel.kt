/*
 * Holds the access step of the listing questionnaire, where the answers live in one LiveData state
 * and two mediators derive the option list and a validity flag each time it emits while observed.
 * Selection handlers write new state into mutableListing. onContinueClicked checks that the state
 * is complete, then either fires an event on the final step or turns off auto-advance and
 * navigates. The nested option types pair each answer value with its title and description
 * strings.
 */
package com.gardarel.listings.questionnaire.access

import app.analytics.Logger
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.listing.repository.LQState
import app.sorting.AccessOptionsLoader
import androidx.lifecycle.viewModelScope
import com.gardarel.utils.notNull

class AccessViewModel(
    internal val launchMode: QuestionnaireStep,
    internal val resources: Resources,
    internal val logger: Logger,
) : QuestionnaireViewModel(LQScreen.AccessScreen) {
    /**
     * This is the same object as listing, so writes here are what listing observers receive.
     * Handlers set it with .value, which LiveData only allows on the main thread.
     */
    val mutableListing = MutableLiveData<LQState>()
    val listing: MutableLiveData<LQState> = mutableListing

    /**
     * This is only refreshed through the source added in init. MediatorLiveData listens to its
     * sources only while it has an active observer.
     */
    val accessOptions = MediatorLiveData<List<LQAccessItem>>()

    val headerState = ButtonLabelProvider.labelFor(launchMode = launchMode, resources = resources)

    val apptRequiredEvent = SingleLiveEvent<Boolean>()
    val hoursEvent = SingleLiveEvent<Boolean>()

    val isValid = MediatorLiveData<Boolean>()

    /**
     * HoursSelectedHandler reads this flag; while it is false, picking hours still updates the
     * state but launches no autoAdvance.
     */
    var autoSaveEnabled = true

    init {
        // Whenever we get questionnaire data, build the access options
        accessOptions.addSource(listing) {
            // The emitted state is ignored because the loader receives the whole view model. It
            // runs in viewModelScope, so it is cancelled when the view model is cleared.
            viewModelScope.launch { AccessOptionsLoader(this@AccessViewModel)() }
        }

        // Whenever questionnaire data changes, update the valid state.
        isValid.addSource(listing) {
            isValid.value = isComplete(it)
        }
    }

    fun onContinueClicked() {
        // A null or incomplete state makes the click do nothing.
        if (isComplete(listing.value)) {
            if (launchMode.isFinalScreen()) {
                // On the final step this only posts true to the one-shot apptRequiredEvent and
                // does not navigate.
                apptRequiredEvent.value = true
            } else {
                // Cleared before navigate() so that a later hours pick cannot also launch
                // autoAdvance.
                autoSaveEnabled = false
                navigate()
            }
        }
    }

    /**
     * False for a null state; otherwise true once the three access fields are all answered.
     */
    fun isComplete(state: LQState?): Boolean {
        return state != null &&
            notNull(
                state.appointmentRequired,
                state.accessFrequency,
                state.accessHours,
            )
    }

    /**
     * A closed set of two answers, each tying an appointment requirement value to its title and
     * description strings.
     */
    sealed class ApptRequirementOption(
        val apptRequirement: ListingAccessApptRequirement,
        @StringRes val titleRes: Int,
        @StringRes val descRes: Int,
    ) {
        object YesOption : ApptRequirementOption(
            apptRequirement = ListingAccessApptRequirement.Yes,
            titleRes = R.string.option_text_yes,
            descRes = R.string.appt_require_yes_desc,
        )

        object NoOption : ApptRequirementOption(
            apptRequirement = ListingAccessApptRequirement.No,
            titleRes = R.string.option_text_no,
            descRes = R.string.appt_require_no_desc,
        )
    }

    /**
     * This class is neither sealed nor given predefined instances, so each frequency choice is
     * constructed where it is used.
     */
    class FrequencyOption(
        val tagObject: ListingAccessFrequency,
        @StringRes val titleRes: Int,
        @StringRes val descRes: Int,
    )

    sealed class HoursOption(
        val hours: ListingAccessHours,
        @StringRes val titleRes: Int,
        @StringRes val descRes: Int,
    ) {
        object DaytimeOption : HoursOption(
            hours = ListingAccessHours.DaytimeHours,
            titleRes = R.string.lq_access_hour_daytime_name,
            descRes = R.string.lq_access_hour_daytime_desc,
        )

        object EveningOption : HoursOption(
            hours = ListingAccessHours.EveningHours,
            titleRes = R.string.lq_access_hour_evening_name,
            descRes = R.string.lq_access_hour_evening_desc,
        )

        object TwentyFourBySevenOption : HoursOption(
            hours = ListingAccessHours.TwentyFourBySeven,
            titleRes = R.string.lq_access_hour_24by7_name,
            descRes = R.string.lq_access_hour_24by7_desc,
        )
    }
}
