/*
 * Drives the site-prep questionnaire page as a ViewModel. It keeps the first LQState handed to it.
 * Whenever that state or the reminder flag changes, it rebuilds the row list on viewModelScope and
 * publishes it through items. Row clicks come back into it, either toggling the expandable info
 * row or emitting a navigation event. No rows are published until onLQStateUpdated has supplied a
 * state.
 */
package com.gardarel.listings.questionnaire.siteprep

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
import com.gardarel.repositories.network.listing.LQState
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQSitePrepPresenter @Inject constructor(
    val resources: Resources,
    val logger: NeighborLogger,
) : ViewModel() {

    /**
     * Set at most once, by onLQStateUpdated, and its presence gates every row rebuild.
     */
    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData

    /**
     * One-shot signal, raised only when the info row is expanded so the list can reveal the newly
     * shown content.
     */
    val scrollToBottom = LiveEvent<Boolean>()
    /**
     * Read by prepareRows to build the expandable row in its current state, and flipped only by
     * onExpandCollapseClicked.
     */
    var infoExpanded = false

    // Indicates whether user has scheduled reminder for this task
    private val reminderScheduled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Rebuilt from the state and the reminder flag, but MediatorLiveData only forwards its sources
     * while it has an active observer.
     */
    val items = MediatorLiveData<List<LQSitePrepRow>>()
    val navigationEvent = LiveEvent<NavDirections>()

    /**
     * Turns true the first time a state arrives and is never set back to false in this class.
     */
    val showFooter = MediatorLiveData<Boolean>()

    init {
        items.addSource(localLqStateData) {
            refreshItems()
        }
        items.addSource(reminderScheduled) {
            refreshItems()
        }

        showFooter.addSource(localLqStateData) {
            showFooter.value = true
        }
    }

    fun onLQStateUpdated(lqState: LQState) {
        // First state wins: a later call with a different LQState is ignored, so the page keeps
        // reflecting the original one.
        if (localLqStateData.value == null) _localLqStateData.value = lqState
    }

    private fun refreshItems() {
        // The state is read inside the coroutine, so if it is still null, for example when the
        // reminder flag changes first, nothing is published.
        viewModelScope.launch {
            localLqStateData.value?.let {
                val rows = prepareRows(it)
                items.value = rows
            }
        }
    }

    private suspend fun prepareRows(lqState: LQState): List<LQSitePrepRow> {
        return arrayListOf<LQSitePrepRow>().apply {
            // Title & description
            add(LQSitePrepRow.ImageRow(R.drawable.il_site_prep))
            add(LQSitePrepRow.LQPageTitle(
                R.string.lq_site_prep_title, R.string.lq_site_prep_desc))

            // Something to measure with
            add(LQSitePrepRow.BulletInfo(
                LQBulletInfoEpoxyHolder.BulletInfoData(
                    R.string.something_to_measure_with,
                    R.string.something_to_measure_with_desc,
                    R.drawable.ic_tape_measure)))

            // A camera or phone
            add(LQSitePrepRow.BulletInfo(
                LQBulletInfoEpoxyHolder.BulletInfoData(
                    R.string.a_camera_or_phone,
                    R.string.a_camera_or_phone_desc,
                    R.drawable.ic_camera)))

            // Expandable row if you can't do it right now
            add(LQSitePrepRow.LQExpandableInfoRow(
                iconRes = R.drawable.ic_question_mark_circle,
                titleRes = R.string.what_if_i_cant_right_now,
                expanded = infoExpanded,
                viewProvider = SitePrepInfoViewProvider(reminderScheduled.value ?: false) {
                    // Tapping the remind button inside the expanded info view routes to the
                    // reminder screen through navigationEvent.
                    navigationEvent.value =
                        LQSitePrepFragmentDirections.actionLQSitePrepFragmentToLQReminderFragment()
                },
                onExpandCollapseClicked = { onExpandCollapseClicked() },
            ))
        }.filterNotNull()
    }

    private fun onExpandCollapseClicked() {
        // Flip first and then rebuild, so the new row carries the updated expanded value;
        // scrolling is requested only on expand, not on collapse.
        infoExpanded = !infoExpanded
        refreshItems()
        if (infoExpanded) scrollToBottom.value = true
    }

    fun onNextClicked() {
        logger.setSourceComponent("next")
        navigationEvent.value =
            LQSitePrepFragmentDirections.actionLQSitePrepFragmentToLQSizeFragment()
    }

    fun onReminderStatusUpdated(scheduled: Boolean) {
        // Feeds the reminder source, so items rebuild and the info view swaps its remind button
        // for the scheduled status.
        reminderScheduled.value = scheduled
    }
}
