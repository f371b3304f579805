/*
 * Drives the quick move-in questionnaire page by keeping a local copy of the listing state and
 * turning it into a header, three bullet rows and a yes/no question. Outside updates arrive
 * through onLQStateUpdated and answers through onQuickMoveInOptionUpdated, and both write the same
 * local state. The items and showFooter mediators observe that state. The autoNext flag is set
 * from the first state and decides whether answering moves to the next page without pressing next.
 */
package com.gardarel.listings.questionnaire.quickmovein

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.utils.ui.list.SelectionOptionData
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQQuickMoveInPresenter @Inject constructor(
    val resources: Resources,
    val logger: NeighborLogger
) : ViewModel() {

    // Advance automatically after answering only if the form started out unanswered.
    private var autoNext = true

    /**
     * Written both by outside updates and by the answer callback, and every write rebuilds the
     * rows and the footer flag.
     */
    private val _localLqStateData: MutableLiveData<LQState> = MutableLiveData()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    /**
     * The first state decides auto-advance: if it has no quick move-in answer, autoNext becomes
     * true, otherwise false. Later states are stored only when their quick move-in value differs
     * from the local one, so changes to other fields alone are dropped.
     */
    fun onLQStateUpdated(lqState: LQState) {
        if (localLqStateData.value == null) {
            autoNext = !isValidForm(lqState)
        }
        if (localLqStateData.value == null || isQuickMoveInDataUpdated(lqState)) {
            _localLqStateData.value = lqState
        }
    }

    /**
     * For example, a stored null and an incoming true counts as updated, while a stored true and
     * an incoming true does not.
     */
    private fun isQuickMoveInDataUpdated(newState: LQState): Boolean =
        newState.enableQuickMoveIn != localLqStateData.value?.enableQuickMoveIn

    /**
     * Has no value until the first state is stored.
     */
    val items = MediatorLiveData<List<LQQuickMoveInItem>>().apply {
        addSource(localLqStateData) {
            refreshItems()
        }
    }

    val navigationEvent: LiveEvent<NavDirections> = LiveEvent()

    /**
     * True asks the view to scroll down, and false is sent just before navigating.
     */
    val scrollToBottom = LiveEvent<Boolean>()

    /**
     * True once the question has any answer, and false while it is still null.
     */
    val showFooter: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(localLqStateData) {
            value = isValidForm(it)
        }
    }

    private fun refreshItems() {
        viewModelScope.launch {
            localLqStateData.value?.let { currentLqData ->
                items.value = prepareRows(
                    lqState = currentLqData
                )
            }
        }
    }

    private fun prepareRows(lqState: LQState) = buildList {
        add(LQQuickMoveInItem.LQQuickMoveInHeader(R.string.lq_quickmovein_page_header))
        this.addAll(
            listOf(
                LQQuickMoveInItem.BulletInfo(
                    bulletInfoData = LQBulletInfoEpoxyHolder.BulletInfoData(
                        titleRes = R.string.help_renters_move_quickly,
                        subTitleRes = R.string.lq_quickmovein_body_move_quickly,
                        iconResId = R.drawable.ic_clock_fast
                    )
                ), LQQuickMoveInItem.BulletInfo(
                    bulletInfoData = LQBulletInfoEpoxyHolder.BulletInfoData(
                        titleRes = R.string.give_instant_approval,
                        subTitleRes = R.string.lq_quickmovein_body_approve_renter_instantly,
                        iconResId = R.drawable.ic_check_circle
                    )
                ), LQQuickMoveInItem.BulletInfo(
                    bulletInfoData = LQBulletInfoEpoxyHolder.BulletInfoData(
                        titleRes = R.string.make_your_listing_stand_out,
                        subTitleRes = R.string.lq_quickmovein_body_boost_your_listing,
                        iconResId = R.drawable.ic_star
                    )
                )
            )
        )
        add(makeQuickMoveInOptionQuestion(lqState))
    }.filterNotNull()

    /**
     * The current selection is the option tag equal to the stored answer. A null answer matches no
     * tag and leaves the question unselected, while an answer of false selects the No option.
     */
    private fun makeQuickMoveInOptionQuestion(lqState: LQState): LQQuickMoveInItem {
        val optionsList = getOptionsList()
        return LQQuickMoveInItem.LQQuickMoveInQuestion(
            questionData = LQSelectionQuestionData(
                questionTitle = R.string.lq_quickmovein_question_title,
                questionHelperText = null,
                options = optionsList
            ),
            currentSelection = optionsList.map {
                it.tagObject
            }.find {
                it == lqState.enableQuickMoveIn
            }, selectionUpdateAction = ::onQuickMoveInOptionUpdated
        )
    }

    /**
     * The true and false tags map the Yes and No options directly onto enableQuickMoveIn.
     */
    private fun getOptionsList() = listOf(
        SelectionOptionData(
            tagObject = true,
            optionTitle = resources.getString(R.string.option_text_yes),
            optionDescription = resources.getString(
                R.string.lq_quickmovein_yes_description
            )
        ), SelectionOptionData(
            tagObject = false,
            optionTitle = resources.getString(R.string.option_text_no),
            optionDescription = resources.getString(
                R.string.lq_quickmovein_no_description
            )
        )
    )

    /**
     * Writes the answer straight into the local state rather than through onLQStateUpdated, so the
     * rows and footer refresh from it. A first answer asks for a scroll, and with autoNext on the
     * page advances at once. Picking No asks for a scroll again after that. For example, a first
     * answer of No with autoNext on sends true, then false, then true.
     */
    fun onQuickMoveInOptionUpdated(quickMoveInEnable: Boolean) {
        viewModelScope.launch {
            localLqStateData.value?.let {
                val wasSelectionNull = it.enableQuickMoveIn == null
                _localLqStateData.value = it.copy(
                    enableQuickMoveIn = quickMoveInEnable
                )
                if (wasSelectionNull) {
                    scrollToBottom.value = true
                }
                if (autoNext) {
                    logger.setSourceComponent("autoAdvance")
                    goToNextPage()
                }
                if (!quickMoveInEnable) {
                    scrollToBottom.value = true
                }
            }
        }
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        goToNextPage()
    }

    /**
     * Does nothing while the answer is null. Turning autoNext off here stops later answer changes
     * on this presenter from advancing again on their own.
     */
    private fun goToNextPage() {
        if (isValidForm(localLqStateData.value)) {
            autoNext = false
            scrollToBottom.value = false
            navigationEvent.value = LQQuickMoveInFragmentDirections.actionLQQuickMoveInFragmentToLQWelcomeFragment()
        }
    }

    private fun isValidForm(state: LQState?) =
        state?.enableQuickMoveIn != null
}
