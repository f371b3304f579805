/*
 * Runs a questionnaire page with three single-choice questions (whether an appointment is
 * required, access frequency, access hours), each shown only once the one before it is answered.
 * Incoming LQState reaches a local LiveData only on first arrival or when one of those three
 * answers differs. The items and showFooter mediators rebuild from that local state on every
 * change. Each row callback writes its answer back into the local state, and an access-hours
 * answer can advance the page on its own. goToNextPage either raises saveEdit in edit mode or
 * emits navigation directions chosen by userQMIEligible.
 */
package com.gardarel.listings.questionnaire.access

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.LQLaunchMode
import com.gardarel.listings.questionnaire.getStandardLQFooterText
import com.gardarel.listings.questionnaire.isEditMode
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.utils.notNull
import com.gardarel.utils.ui.list.SelectionOptionData
import kotlinx.coroutines.launch

class LQAccessPresenter(
    val launchMode: LQLaunchMode,
    val resources: Resources,
    val logger: NeighborLogger
) :
    ViewModel() {

    /**
     * Working copy of the page's state. Only onLQStateUpdated and the three answer callbacks write
     * it, and every write feeds both mediators below.
     */
    private val _localLqStateData = MutableLiveData<LQState?>()
    val localLqStateData: LiveData<LQState?> = _localLqStateData

    /**
     * Rebuilt from localLqStateData by refreshItems, so rows always reflect the latest local
     * answers.
     */
    val items = MediatorLiveData<List<LQAccessItem>>()
    val footerButtonText = getStandardLQFooterText(launchMode, resources)
    val saveEdit = LiveEvent<Boolean>()
    val navigationEvent = LiveEvent<NavDirections>()
    val scrollToLastQuestion = LiveEvent<Boolean>()
    /**
     * True only while all three answers are non-null, recomputed on each local state change.
     */
    val showFooter = MediatorLiveData<Boolean>()

    // If true, will progress to next page as soon as a valid form is revealed
    private var autoNext = true

    /**
     * Both mediators observe the same source, so one state write updates the rows and the footer
     * together.
     */
    init {
        items.addSource(localLqStateData) { refreshItems() }
        showFooter.addSource(localLqStateData) { showFooter.value = isValidForm(it) }
    }

    /**
     * The first state is always accepted, and autoNext is fixed from it once. For example, a first
     * state with all three answers already set gives autoNext false, so choosing hours will not
     * auto-advance. Later states that differ from the local copy only in other fields are ignored,
     * so they cannot overwrite the page's answers.
     */
    fun onLQStateUpdated(lqState: LQState) {
        if (localLqStateData.value == null || isModifiedStorageTypeData(lqState)) {
            if (localLqStateData.value == null) {
                autoNext = !isValidForm(lqState) &&
                        !isEditMode(launchMode)
            }
            _localLqStateData.value = lqState
        }
    }

    /**
     * Compares only the three answers on this page against the local copy.
     */
    private fun isModifiedStorageTypeData(newState: LQState) =
        newState.appointmentRequired != localLqStateData.value?.appointmentRequired ||
                newState.accessFrequency != localLqStateData.value?.accessFrequency ||
                newState.accessHours != localLqStateData.value?.accessHours

    /**
     * The value is read when the coroutine runs, so rows are built from the state current at that
     * moment.
     */
    private fun refreshItems() {
        viewModelScope.launch {
            localLqStateData.value?.let {
                items.value = prepareRows(it)
            }
        }
    }

    /**
     * Reveals questions progressively. The header and appointment question always appear.
     * Frequency appears once appointmentRequired is set, and hours once frequency is also set. For
     * example, appointmentRequired=false with accessFrequency=null gives three rows: header,
     * appointment and frequency.
     */
    private fun prepareRows(lqState: LQState): List<LQAccessItem> {
        val itemList = mutableListOf<LQAccessItem?>()
        itemList += LQAccessItem.LQHeader(R.string.lq_access_page_header)
        itemList += makeAppointmentRequiredQuestion(lqState)
        if (lqState.appointmentRequired.notNull()) itemList += makeAccessFrequencyQuestion(lqState)
        if (notNull(lqState.appointmentRequired, lqState.accessFrequency)) itemList += makeAccessHoursQuestion(
            lqState
        )
        return itemList.filterNotNull()
    }

    /**
     * Options keep the fixed order Daily, Weekly, Monthly, Infrequent. The selected option is the
     * one whose paramValue equals the stored frequency, or null when nothing matches, which leaves
     * no option preselected.
     */
    private fun makeAccessFrequencyQuestion(lqState: LQState): LQAccessItem.LQAccessFrequencyQuestionItem {
        val accessFrequencySelectionOptions = getAllAccessFrequencyOptions().map {
            SelectionOptionData(
                it.tagObject,
                resources.getString(it.optionNameRes),
                resources.getString(it.optionDescRes)
            )
        }
        val option = LQSelectionQuestionData(
            R.string.access_frequency_question_text,
            data = accessFrequencySelectionOptions
        )
        val selectedOption = option.data.map { it.tagObject }
            .firstOrNull { it.paramValue == lqState.accessFrequency }
        val callback: (ListingAccessFrequency) -> Unit = { onAccessFrequencyUpdated(it) }
        return LQAccessItem.LQAccessFrequencyQuestionItem(option, selectedOption, callback)
    }

    private fun getAllAccessFrequencyOptions() = listOf(
        AccessFrequencyOptionData(
            ListingAccessFrequency.Daily,
            R.string.lq_access_freq_daily_name,
            R.string.lq_access_freq_daily_desc
        ),
        AccessFrequencyOptionData(
            ListingAccessFrequency.Weekly,
            R.string.lq_access_freq_weekly_name,
            R.string.lq_access_freq_weekly_desc
        ),
        AccessFrequencyOptionData(
            ListingAccessFrequency.Monthly,
            R.string.lq_access_freq_monthly_name,
            R.string.lq_access_freq_monthly_desc
        ),
        AccessFrequencyOptionData(
            ListingAccessFrequency.Infrequent,
            R.string.lq_access_freq_infreq_name,
            R.string.lq_access_freq_infreq_desc
        ),
    )

    private fun makeAccessHoursQuestion(lqState: LQState): LQAccessItem.LQAccessHoursQuestionItem {
        // Options are found by reflection over the sealed class's nested classes. Every nested
        // class must therefore be an object subclass, because a non-object has a null
        // objectInstance and the cast would throw.
        val accessHoursSelectionOptions = AccessHoursOptionData::class.nestedClasses
            .map { it.objectInstance as AccessHoursOptionData }
            .map {
                SelectionOptionData(
                    it.tagObject,
                    resources.getString(it.optionNameRes),
                    resources.getString(it.optionDescRes)
                )
            }
        val option = LQSelectionQuestionData(
            R.string.access_hour_question_text,
            data = accessHoursSelectionOptions
        )
        val selectedOption = option.data.map { it.tagObject }
            .firstOrNull { it.paramValue == lqState.accessHours }
        val callback: (ListingAccessHours) -> Unit = { onAccessHoursUpdated(it) }
        return LQAccessItem.LQAccessHoursQuestionItem(option, selectedOption, callback)
    }

    /**
     * sortedBy on a Boolean key puts false before true. Because the sort is stable, the Yes option
     * keeps its place and No moves to the end.
     */
    private fun makeAppointmentRequiredQuestion(lqState: LQState): LQAccessItem {
        val appointmentSelectionOptions =
            AppointmentOptionData::class.nestedClasses
                .map { it.objectInstance as AppointmentOptionData }
                .map {
                    SelectionOptionData(
                        it.tagObject,
                        resources.getString(it.optionNameRes),
                        resources.getString(it.optionDescRes)
                    )
                }
                .sortedBy { it.tagObject is ListingAccessApptRequirement.No } // Force no to render last
        val option = LQSelectionQuestionData(
            R.string.appointment_required_question_text,
            data = appointmentSelectionOptions
        )
        // The stored Boolean is matched against each option's paramValue parsed with toBoolean,
        // which is true only for "true" in any case. A null appointmentRequired therefore matches
        // no option.
        val selectedOption = option.data.map { it.tagObject }
            .firstOrNull { it.paramValue.toBoolean() == lqState.appointmentRequired }
        val callback: (ListingAccessApptRequirement) -> Unit = { onAppointmentRequirementUpdated(it) }
        return LQAccessItem.LQAppointmentRequiredQuestionItem(option, selectedOption, callback)
    }

    /**
     * On the first answer the value is set at once and a scroll is requested, because the
     * frequency question is about to appear. Later changes are posted and delivered later on the
     * main thread.
     */
    private fun onAppointmentRequirementUpdated(appointmentRequirement: ListingAccessApptRequirement) {
        viewModelScope.launch {
            localLqStateData.value?.let { lqState ->
                val oldRequired = lqState.appointmentRequired
                val updatedState = lqState.copy(appointmentRequired = appointmentRequirement.paramValue.toBoolean())
                if (oldRequired == null) {
                    _localLqStateData.value = updatedState
                    scrollToLastQuestion.postValue(true)
                } else {
                    _localLqStateData.postValue(updatedState)
                }
            }
        }
    }

    /**
     * The value is set at once so that reads see the new frequency right away. A scroll is
     * requested only when this is the first frequency answer, which reveals the hours question.
     */
    private fun onAccessFrequencyUpdated(accessFrequency: ListingAccessFrequency) {
        viewModelScope.launch {
            localLqStateData.value?.let { lqState ->
                val oldFrequency = lqState.accessFrequency
                val updatedState = lqState.copy(accessFrequency = accessFrequency.paramValue)
                _localLqStateData.value = updatedState
                if (oldFrequency == null) {
                    _localLqStateData.postValue(updatedState)
                    scrollToLastQuestion.postValue(true)
                } else {
                    _localLqStateData.postValue(updatedState)
                }
            }
        }
    }

    /**
     * The state is written synchronously before goToNextPage runs, so its isValidForm check
     * already sees the new hours. Auto-advance happens only while autoNext is still true.
     */
    private fun onAccessHoursUpdated(accessHours: ListingAccessHours) {
        localLqStateData.value?.let { lqState ->
            val updatedState = lqState.copy(accessHours = accessHours.paramValue)
            _localLqStateData.value = updatedState
            if (autoNext) {
                viewModelScope.launch {
                    logger.setSourceComponent("autoAdvance")
                    goToNextPage()
                }
            }
        }
    }

    /**
     * Marks the user's own tap as the source component, while the access-hours path marks
     * "autoAdvance" before taking the same route.
     */
    fun onNextClicked() {
        logger.setSourceComponent("next")
        goToNextPage()
    }

    /**
     * Nothing happens while any answer is missing. Outside edit mode, autoNext is cleared first so
     * a later hours change does not auto-advance again. The destination is the quick-move-in
     * screen when userQMIEligible is true and the welcome screen otherwise, with a null state
     * counting as false.
     */
    private fun goToNextPage() {
        if (isValidForm()) {
            if (isEditMode(launchMode)) {
                saveEdit.value = true
            } else {
                autoNext = false
                val userQmiEligible: Boolean = localLqStateData.value?.userQMIEligible ?: false
                val navDirections = if (userQmiEligible) {
                    LQAccessFragmentDirections.actionLQAccessFragmentToLQQuickMoveInFragment()
                } else {
                    LQAccessFragmentDirections.actionLQAccessFragmentToLQWelcomeFragment()
                }
                navigationEvent.value = navDirections
            }
        }
    }

    /**
     * Defaults to the current local state. A null state counts as invalid.
     */
    private fun isValidForm(lqState: LQState? = localLqStateData.value) : Boolean {
        lqState?.let { state ->
            return notNull(state.appointmentRequired, state.accessFrequency, state.accessHours)
        }
        return false
    }

    /**
     * Frequency options are listed explicitly in getAllAccessFrequencyOptions rather than found by
     * reflection.
     */
    class AccessFrequencyOptionData(
        val tagObject: ListingAccessFrequency,
        @StringRes val optionNameRes: Int,
        @StringRes val optionDescRes: Int,
    )

    /**
     * Each nested object becomes one answer option. The option's paramValue is parsed with
     * toBoolean to store the answer.
     */
    sealed class AppointmentOptionData(
        val tagObject: ListingAccessApptRequirement,
        @StringRes val optionNameRes: Int,
        @StringRes val optionDescRes: Int
    ) {
        object YesOption : AppointmentOptionData(ListingAccessApptRequirement.Yes,
            R.string.option_text_yes,
            R.string.appt_require_yes_desc
        )
        object NoOption : AppointmentOptionData(ListingAccessApptRequirement.No,
            R.string.option_text_no,
            R.string.appt_require_no_desc
        )
    }

    /**
     * Each nested object here is picked up by reflection in makeAccessHoursQuestion, so adding an
     * object adds an option.
     */
    sealed class AccessHoursOptionData(
        val tagObject: ListingAccessHours,
        @StringRes val optionNameRes: Int,
        @StringRes val optionDescRes: Int,
    ) {
        object DaytimeHoursOption : AccessHoursOptionData(ListingAccessHours.DaytimeHours,
            R.string.lq_access_hour_daytime_name,
            R.string.lq_access_hour_daytime_desc
        )
        object EveningHoursOption : AccessHoursOptionData(ListingAccessHours.EveningHours,
            R.string.lq_access_hour_evening_name,
            R.string.lq_access_hour_evening_desc
        )
        object TwentyFourBySevenOption : AccessHoursOptionData(ListingAccessHours.TwentyFourBySeven,
            R.string.lq_access_hour_24by7_name,
            R.string.lq_access_hour_24by7_desc
        )
    }

}
