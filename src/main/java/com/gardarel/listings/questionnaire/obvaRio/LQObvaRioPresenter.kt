/*
 * Builds the row list for a questionnaire step about photos and turns row clicks into one-shot
 * navigation or link events. The fragment passes in the listing state and the reminder status, and
 * both feed the items mediator, so a change to either rebuilds the whole list. Rows appear only
 * once a state has arrived. Only the state's presence matters, not its contents. Click handlers
 * are closures over this presenter, handed to the row items, and they report back through
 * navigationEvent or openCustomChromeTab.
 */
package com.gardarel.listings.questionnaire.obvaRio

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
import com.gardarel.logger.NeighborLogger
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.network.listing.LQState
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQObvaRioPresenter @Inject constructor(
    private val resources: Resources,
    val neighborURLHelper: NeighborURLHelper,
    val logger: NeighborLogger
) : ViewModel() {

    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    /**
     * Each navigation or URL is delivered to observers once as an event, not kept and replayed
     * like held state.
     */
    val navigationEvent = LiveEvent<NavDirections>()
    val openCustomChromeTab = LiveEvent<String>()

    /**
     * Starts as false, so the reminder row offers the set-reminder action until the fragment
     * reports a scheduled reminder.
     */
    private val reminderScheduled = MutableLiveData(false)
    val items = MediatorLiveData<List<LQObvaRioItem>>()

    init {
        // Rows are rebuilt when the state is first set; onLQStateUpdated ignores later states, so
        // this source fires only once.
        items.addSource(localLqStateData) {
            refreshItems()
        }
        items.addSource(reminderScheduled) {
            refreshItems()
        }
    }

    // Only the first received state is kept.
    fun onLQStateUpdated(lqState: LQState) {
        if (localLqStateData.value == null) {
            _localLqStateData.value = lqState
        }
    }

    private fun refreshItems() {
        viewModelScope.launch {
            // With no state yet, nothing is emitted, so the initial false from reminderScheduled
            // alone shows no rows.
            localLqStateData.value?.let {
                items.value = prepareRows()
            }
        }
    }

    private fun prepareRows(): List<LQObvaRioItem> {
        // The rows come in a fixed order of seven: title, three bullet rows, tips, reminder, then
        // the bottom buttons.
        val rows = mutableListOf<LQObvaRioItem>().apply {
            add(LQObvaRioItem.LQObvaRioTitle(R.string.lq_photo_intro_title, R.string.lq_photo_intro_desc))
            addAll(preparePhotoInstructionRow())
            add(LQObvaRioItem.LQObvaRioTips { onMoreTipsClicked() })
            add(preparePhotoUploadReminder())
            add(LQObvaRioItem.BottomButtons({ onClickAddPhotos() }, { onClickSkip() }))
        }
        return rows.toList()
    }

    private fun preparePhotoUploadReminder(): LQObvaRioItem.LQPhotoUploadReminder {
        // A null value would also take the else branch and show the reminder as already set.
        return if (reminderScheduled.value == false) {
            LQObvaRioItem.LQPhotoUploadReminder {
                navigationEvent.value = LQObvaRioFragmentDirections.actionLQObvaRioFragmentToLQReminderFragment()
            }
        } else {
            LQObvaRioItem.LQPhotoUploadReminder()
        }
    }

    private fun onMoreTipsClicked() {
        openCustomChromeTab.value = neighborURLHelper.getMorePhotoTipsURL()
    }

    private fun preparePhotoInstructionRow(): List<LQObvaRioItem.ObvaRioBulletInfo> {
        return listOf(
            LQObvaRioItem.ObvaRioBulletInfo(
                LQBulletInfoEpoxyHolder.BulletInfoData(
                    titleId = R.string.clean_up_space,
                    descId = R.string.clean_up_instruction,
                    iconId = R.drawable.ic_broom
                )
            ),
            LQObvaRioItem.ObvaRioBulletInfo(
                LQBulletInfoEpoxyHolder.BulletInfoData(
                    titleId = R.string.size_and_light,
                    descId = R.string.size_and_light_instruction,
                    iconId = R.drawable.ic_arrow_double_horizontal
                )
            ),
            LQObvaRioItem.ObvaRioBulletInfo(
                LQBulletInfoEpoxyHolder.BulletInfoData(
                    titleId = R.string.show_whats_move_like,
                    descId = R.string.move_in_like_instruction,
                    iconId = R.drawable.ic_resource_package
                )
            )
        )
    }

    fun onReminderStatusUpdated(scheduled: Boolean) {
        reminderScheduled.value = scheduled
    }

    private fun onClickAddPhotos() {
        // Sets the logger's source component before posting the navigation; the skip path does the
        // same with "skip".
        logger.setSourceComponent("next")
        val navigationEvent = LQObvaRioFragmentDirections.actionLQObvaRioFragmentToLQPhotoUploadFragment(isFromFlow = true)
        this.navigationEvent.value = navigationEvent
    }

    private fun onClickSkip() {
        logger.setSourceComponent("skip")
        val navigationEvent = LQObvaRioFragmentDirections.actionLQObvaRioFragmentToLQSectionFragment()
        this.navigationEvent.value = navigationEvent
    }
}
