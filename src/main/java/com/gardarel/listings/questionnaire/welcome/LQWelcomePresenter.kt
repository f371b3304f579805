/*
 * Runs the welcome-message step of the listing questionnaire. The first LQState it receives is
 * normalized and kept in a local LiveData, and every change to that state rebuilds the rows in
 * items and recomputes showFooter. Text typed into the input row writes back a copy of the state
 * with the new message, which rebuilds the rows again. onNextClicked checks that a quick move-in
 * listing has a non-blank message. It then fires saveEdit in edit mode, or otherwise emits a
 * navigation event to the base price step.
 */
package com.gardarel.listings.questionnaire.welcome

import android.content.res.Resources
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
import com.gardarel.listings.questionnaire.welcome.LQWelcomeItem.CenterButtonRow
import com.gardarel.listings.questionnaire.welcome.LQWelcomeItem.LQExpandableInfoRow
import com.gardarel.listings.questionnaire.welcome.LQWelcomeItem.LQPageTitleWithDescription
import com.gardarel.listings.questionnaire.welcome.LQWelcomeItem.LQTextInputQuestion
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.listing.LQState
import kotlinx.coroutines.launch

class LQWelcomePresenter(
    val launchMode: LQLaunchMode,
    val resources: Resources,
    val logger: NeighborLogger,
) : ViewModel() {
    /**
     * Flipped by the info row's click and read on each rebuild, so the expanded state carries over
     * when rows are recreated.
     */
    var infoExpanded = false
    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData
    val footerButtonText: LiveData<String> = getStandardLQFooterText(launchMode, resources)
    val saveEdit = LiveEvent<Boolean>()

    /**
     * Lazy, so the quick move-in flag is read once, on the first row build after a state exists.
     * Later changes to enableQuickMoveIn do not switch the tips layout.
     */
    private val welcomeTipsInfoViewProvider by lazy {
        WelcomeTipsInfoViewProvider(localLqStateData.value?.enableQuickMoveIn ?: false)
    }

    val items = MediatorLiveData<List<LQWelcomeItem>>().apply {
        addSource(localLqStateData) { refreshItems() }
    }

    val navigationEvent = LiveEvent<NavDirections>()

    /**
     * Example: a blank message, quick move-in off and edit mode gives true. The same state outside
     * edit mode gives false.
     */
    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(localLqStateData) { state ->
            this.value = !state.welcomeMessage.isNullOrBlank() ||
                (state.enableQuickMoveIn != true && isEditMode(launchMode))
        }
    }

    /**
     * Only the first state is normalized. After that, an incoming state is taken only if its
     * message differs from the local one, so a state that changes other fields but keeps the same
     * message is dropped.
     */
    fun onLQStateUpdated(lqState: LQState) {
        if (localLqStateData.value == null) {
            lqState.welcomeMessage = getInitialMessageValue(lqState)
            _localLqStateData.value = lqState
        } else if (isModifiedWelcomeMessage(lqState)) {
            _localLqStateData.value = lqState
        }
    }

    // Quick move-in listings fall back to the default message; others drop it if it is still the default.
    private fun getInitialMessageValue(lqState: LQState): String? {
        val nonQmiDefaultMessage = resources.getString(R.string.lq_welcome_default_message)
        return when {
            lqState.enableQuickMoveIn == true ->
                if (!lqState.welcomeMessage.isNullOrBlank()) lqState.welcomeMessage else nonQmiDefaultMessage
            // A non-quick-move-in listing whose stored message equals the default string starts
            // with an empty input instead.
            lqState.welcomeMessage == nonQmiDefaultMessage -> ""
            else -> lqState.welcomeMessage
        }
    }

    private fun isModifiedWelcomeMessage(newState: LQState) =
        newState.welcomeMessage != localLqStateData.value?.welcomeMessage

    private fun refreshItems() {
        viewModelScope.launch {
            localLqStateData.value?.apply { items.value = prepareRows(this) }
        }
    }

    fun onWelcomeMessageUpdated(updatedText: String) {
        localLqStateData.value?.let { current ->
            _localLqStateData.value = current.copy(welcomeMessage = updatedText)
        }
    }

    private fun prepareRows(lqState: LQState): List<LQWelcomeItem> {
        val list = mutableListOf<LQWelcomeItem>().apply {
            add(makeTitleDescRow(lqState.enableQuickMoveIn == true))

            add(
                LQExpandableInfoRow(
                    iconRes = R.drawable.ic_lightbulb_flash,
                    titleId = R.string.welcome_message_examples,
                    initiallyExpanded = infoExpanded,
                    infoViewProvider = welcomeTipsInfoViewProvider
                ) {
                    // Rebuilding creates a new row whose initiallyExpanded matches the toggled
                    // flag.
                    infoExpanded = !infoExpanded
                    refreshItems()
                }
            )

            add(
                LQTextInputQuestion(
                    mainInputLabelId = R.string.lq_welcome_message_hint,
                    initialValue = lqState.welcomeMessage,
                    onChange = ::onWelcomeMessageUpdated
                )
            )

            // The skip button appears only for a blank message on a listing without quick move-in,
            // outside edit mode. Its click navigates without going through isValidForm.
            if (lqState.welcomeMessage.isNullOrBlank() &&
                lqState.enableQuickMoveIn != true && !isEditMode(launchMode)
            )
                add(
                    CenterButtonRow(
                        labelId = R.string.no_thanks_maybe_later,
                        onClick = {
                            logger.setSourceComponent("skip")
                            goToNextPage()
                        }
                    )
                )
        }
        return list.filterNotNull()
    }

    private fun makeTitleDescRow(qmiEnabled: Boolean) = if (qmiEnabled) {
        LQPageTitleWithDescription(
            titleId = R.string.lq_qmi_welcome_title,
            descId = R.string.lq_qmi_welcome_description
        )
    } else {
        LQPageTitleWithDescription(
            titleId = R.string.lq_welcome_title,
            descId = R.string.lq_welcome_description
        )
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        // If the form is invalid, nothing is emitted and the user stays on the page.
        if (isValidForm()) {
            if (isEditMode(launchMode))
                saveEdit.value = true
            else
                goToNextPage()
        }
    }

    private fun goToNextPage() {
        navigationEvent.value = LQWelcomeFragmentDirections.actionLQWelcomeFragmentToLQBasePriceFragment()
    }

    /**
     * The form is invalid only when quick move-in is on and the message is blank. With no state
     * yet, the safe call yields null, which is not true, so the form counts as valid.
     */
    private fun isValidForm(state: LQState? = localLqStateData.value) =
        state?.enableQuickMoveIn != true || !state.welcomeMessage.isNullOrBlank()
}
