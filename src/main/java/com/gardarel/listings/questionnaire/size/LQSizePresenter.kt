/*
 * Keeps a local copy of the questionnaire state for the size step and turns it into a list of
 * display rows plus a footer-visibility flag. State enters through onLQStateUpdated, and the input
 * row's length, width and height callbacks write copied states back into the same LiveData. Every
 * state or reminder-flag change makes the items mediator rebuild the rows, and the dismissal flags
 * keep closed alerts hidden across rebuilds. onNextClicked checks the form first, then either
 * signals saveEdit in edit mode or posts a navigation event.
 */
package com.gardarel.listings.questionnaire.size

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
import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder
import com.gardarel.listings.questionnaire.size.LQSizeRowItem.ExtraLargeSpaceAlert
import com.gardarel.listings.questionnaire.size.LQSizeRowItem.ExtraSmallVehicleSpaceAlert
import com.gardarel.listings.questionnaire.size.LQSizeRowItem.LQPageTitle
import com.gardarel.listings.questionnaire.size.LQSizeRowItem.LQSizeInputRow
import com.gardarel.logger.NeighborLogger
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.network.listing.LQState
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

class LQSizePresenter @Inject constructor(
    val launchMode: LQLaunchMode,
    val resources: Resources,
    val neighborURLHelper: NeighborURLHelper,
    val logger: NeighborLogger
) : ViewModel() {

    /**
     * Written only by onLQStateUpdated and the three dimension callbacks; everything else reads it
     * through localLqStateData.
     */
    private val _localLqStateData = MutableLiveData<LQState>()
    val localLqStateData: LiveData<LQState> = _localLqStateData
    val openCustomChromeTab = LiveEvent<String>()
    /**
     * Starts false, so the first rows offer the reminder button until
     * onReminderStatusUpdated(true) arrives.
     */
    private val reminderScheduled = MutableLiveData(false)
    val footerButtonText = getStandardLQFooterText(launchMode, resources)
    val saveEdit = LiveEvent<Boolean>()
    /**
     * Set when a length or width edit makes an alert newly appear; cleared by
     * onScrolledToBottomCompleted or recomputed by the next length or width edit.
     */
    var pendingScrollToBottomOnItemUpdate = false

    // When user closes alert, measurements to ensure alert remains closed even when list is rebuilt.
    var extraSmallVehicleAlertDismissed = false
    var extraLargeSpaceAlertDismissed = false
    /**
     * Either source rebuilds the whole row list; nothing is emitted while the state is still null.
     */
    val items = MediatorLiveData<List<LQSizeRowItem>>().apply {
        addSource(reminderScheduled) { refreshItems() }
        addSource(localLqStateData) { refreshItems() }
    }
    val navigationEvent = LiveEvent<NavDirections>()

    /**
     * Recomputed on every state change, so the footer tracks the same rule onNextClicked enforces.
     */
    val showFooter = MediatorLiveData<Boolean>().apply {
        addSource(localLqStateData) {
            value = isValidForm(it)
        }
    }

    fun onLQStateUpdated(lqState: LQState) {
        // The first state is always taken; later ones only when length, width or height differ, so
        // an update that changes other fields alone leaves the local copy untouched.
        if (localLqStateData.value == null || isModifiedSizeData(lqState)) {
            _localLqStateData.value = lqState
        }
    }

    fun onScrolledToBottomCompleted() {
        pendingScrollToBottomOnItemUpdate = false
    }

    private fun isModifiedSizeData(newState: LQState): Boolean =
        newState.length != localLqStateData.value?.length ||
                newState.width != localLqStateData.value?.width ||
                newState.height != localLqStateData.value?.height

    private fun refreshItems() {
        // Rows are built when the coroutine runs and read the state value at that moment, not the
        // value that triggered the refresh.
        viewModelScope.launch {
            localLqStateData.value?.let {
                items.value = prepareRows(it)
            }
        }
    }

    /**
     * Row order is title, accurate-measurement bullet, ways-to-measure bullet, input row, then the
     * large alert and the small alert when they apply; both alerts can show together, e.g. 5 by
     * 100 meets both rules.
     */
    private fun prepareRows(
        lqState: LQState
    ): List<LQSizeRowItem> {
        val newItems = mutableListOf<LQSizeRowItem>()

        newItems.add(
            LQPageTitle(
                title = R.string.lq_size_title,
                description = R.string.lq_size_desc
            )
        )

        newItems.add(LQSizeRowItem.BulletInfo(prepareAccurateMeasurementRow()))

        newItems.add(prepareDiffWaysToMeasureRow())

        newItems.add(prepareSizeInputRow(lqState))

        if (showExtraLargeSpaceAlert(lqState.length, lqState.width)) {
            newItems.add(prepareExtraLargeSpaceAlertRow())
        }
        val inputLength = lqState.length
        val inputWidth = lqState.width

        // The explicit null checks let the smart-cast Int values be passed to the alert
        // constructor.
        if (inputLength != null && inputWidth != null && showExtraSmallVehicleSpaceAlert(
                lqState.length,
                lqState.width
            )
        ) {
            newItems.add(
                prepareExtraSmallSpaceAlert(
                    inputLength, inputWidth
                )
            )
        }
        return newItems.toList()
    }

    /**
     * The dismissal flag is never reset, so once closed this alert stays hidden for the
     * presenter's lifetime even if the dimensions change again.
     */
    private fun prepareExtraSmallSpaceAlert(
        enteredLength: Int, enteredWidth: Int
    ): ExtraSmallVehicleSpaceAlert =
        ExtraSmallVehicleSpaceAlert(enteredLength, enteredWidth) {
            extraSmallVehicleAlertDismissed = true
            refreshItems()
        }

    private fun prepareExtraLargeSpaceAlertRow(): ExtraLargeSpaceAlert =
        ExtraLargeSpaceAlert {
            extraLargeSpaceAlertDismissed = true
            refreshItems()
        }

    private fun prepareSizeInputRow(lqState: LQState): LQSizeInputRow {
        // Height is optional only when canStoreVehicle is not false and exposure is
        // "outdoor_uncovered"; e.g. canStoreVehicle null with "outdoor_uncovered" makes height
        // optional, while canStoreVehicle false always requires it.
        val isHeightRequired = lqState.canStoreVehicle == false ||
                lqState.exposureParamValue != "outdoor_uncovered"
        return LQSizeInputRow(
            initialLength = lqState.length,
            initialWidth = lqState.width,
            initialHeight = lqState.height,
            lengthChangedCallback = { onLengthChanged(it) },
            widthChangedCallback = { onWidthChanged(it) },
            heightChangedCallback = { onHeightChanged(it) },
            isHeightRequired = isHeightRequired
        )
    }

    private fun prepareDiffWaysToMeasureRow(): LQSizeRowItem.BulletInfo {
        val bulletInfoData = LQBulletInfoEpoxyHolder.BulletInfoData(
            bulletTextRes = R.string.different_ways_to_measure,
            descTextRes = R.string.different_ways_to_measure_desc,
            startIconRes = R.drawable.ic_tape_measure,
            endIconRes = R.drawable.ic_download,
            endButtonTextRes = R.string.install_arplan_3d_app,
            endButtonCallback = {
                openCustomChromeTab.value = neighborURLHelper.aRPlan3DAppLink
            }
        )
        return LQSizeRowItem.BulletInfo(bulletInfoData)
    }

    private fun prepareAccurateMeasurementRow(): LQBulletInfoEpoxyHolder.BulletInfoData {
        // A Boolean? subject, so both null and false fall into the else branch with the reminder
        // button.
        return when (reminderScheduled.value) {
            true -> LQBulletInfoEpoxyHolder.BulletInfoData(
                bulletTextRes = R.string.accurate_measurements,
                descTextRes = R.string.accurate_measurements_desc,
                startIconRes = R.drawable.ic_checkmark,
                endIconRes = null,
                endButtonTextRes = null,
                endButtonCallback = null,
                topRightIconRes = R.drawable.ic_checkmark,
                topRightTextRes = R.string.reminder_scheduled,
                topRightTextColorRes = R.color.green_70_dynamic
            )
            else -> LQBulletInfoEpoxyHolder.BulletInfoData(
                bulletTextRes = R.string.accurate_measurements,
                descTextRes = R.string.accurate_measurements_desc,
                startIconRes = R.drawable.ic_checkmark,
                endIconRes = R.drawable.ic_bell,
                endButtonTextRes = R.string.remind_me_to_measure,
                endButtonCallback = {
                    navigationEvent.value =
                        LQSizeFragmentDirections.actionLQSizeFragmentToLQReminderFragment()
                }
            )
        }
    }

    /**
     * Small when the shorter side is under 10 or the longer side under 20: 8 by 30 is small, 15 by
     * 19 is small, 12 by 25 is not.
     */
    private fun isExtraSmallVehicleSpace(length: Int?, width: Int?) = length != null &&
            width != null &&
            (min(length, width) < 10 || max(length, width) < 20)

    /**
     * 20 by 25 gives 500 and counts as large; 20 by 24 gives 480 and does not.
     */
    private fun isExtraLargeSpace(length: Int?, width: Int?) = length != null &&
            width != null &&
            (length * width >= 500)

    private fun showExtraLargeSpaceAlert(length: Int?, width: Int?) =
        isExtraLargeSpace(length, width) && !extraLargeSpaceAlertDismissed

    /**
     * The vehicle condition is read from the current state, not from the arguments, so old and new
     * dimensions are judged against the same canStoreVehicle value.
     */
    private fun showExtraSmallVehicleSpaceAlert(length: Int?, width: Int?) =
        isExtraSmallVehicleSpace(length, width) && !extraSmallVehicleAlertDismissed && localLqStateData.value?.canStoreVehicle == true

    private fun onLengthChanged(updatedLength: Int?) {
        localLqStateData.value?.let {
            // Computed before the state is replaced, because the helpers compare the old
            // dimensions in it with the new ones; a dismissed alert never counts as appearing.
            pendingScrollToBottomOnItemUpdate = largeSpaceAlertWillAppearDueToChange(
                it,
                updatedLength = updatedLength,
                updatedWidth = it.width
            ) || smallSpaceAlertWillAppearDueToChange(
                it,
                updatedLength = updatedLength,
                updatedWidth = it.width
            )
            _localLqStateData.value = it.copy(length = updatedLength)
        }
    }

    /**
     * Height plays no part in either alert, so the scroll flag is left as it is.
     */
    private fun onHeightChanged(updatedHeight: Int?) {
        localLqStateData.value?.let {
            _localLqStateData.value = it.copy(height = updatedHeight)
        }
    }

    private fun onWidthChanged(updatedWidth: Int?) {
        localLqStateData.value?.let {
            pendingScrollToBottomOnItemUpdate = largeSpaceAlertWillAppearDueToChange(
                it,
                updatedLength = it.length,
                updatedWidth = updatedWidth
            ) || smallSpaceAlertWillAppearDueToChange(
                it,
                updatedLength = it.length,
                updatedWidth = updatedWidth
            )

            _localLqStateData.value = it.copy(width = updatedWidth)
        }
    }

    private fun largeSpaceAlertWillAppearDueToChange(
        lqState: LQState,
        updatedLength: Int?,
        updatedWidth: Int?
    ): Boolean {
        // Example: old 20 by 20 (400) is not shown, new 20 by 25 (500) is shown, so the result is
        // true; a change that keeps the alert shown yields false.
        val currentlyShown = showExtraLargeSpaceAlert(lqState.length, lqState.width)
        val willShow = showExtraLargeSpaceAlert(updatedLength, updatedWidth)
        return !currentlyShown && willShow
    }

    private fun smallSpaceAlertWillAppearDueToChange(
        lqState: LQState,
        updatedLength: Int?,
        updatedWidth: Int?
    ): Boolean {
        val currentlyShown = showExtraSmallVehicleSpaceAlert(lqState.length, lqState.width)
        val willShow = showExtraSmallVehicleSpaceAlert(updatedLength, updatedWidth)
        return !currentlyShown && willShow
    }

    fun onNextClicked() {
        localLqStateData.value?.let {
            // Guards against a click arriving while the form is incomplete, since the footer
            // visibility may lag the state.
            if (!isValidForm(it)) return

            if (isEditMode(launchMode)) {
                saveEdit.value = true
            } else {
                logger.setSourceComponent("next")
                goToNextPage(it)
            }
        }
    }

    private fun goToNextPage(state: LQState) {
        // Null or empty photos lead to the ObvaRio destination; any photos lead to photo upload.
        val dir = when (state.photos.isNullOrEmpty()) {
            true -> LQSizeFragmentDirections.actionLQSizeFragmentToLQObvaRioFragment()
            else -> LQSizeFragmentDirections.actionLQSizeFragmentToLQPhotoUploadFragment()
        }
        navigationEvent.value = dir
    }

    /**
     * Needs non-null, non-zero width and length; height is not checked and negative numbers pass.
     */
    private fun isValidForm(state: LQState? = localLqStateData.value): Boolean {
        return state != null
                && !((state.width == null || state.length == null) ||
                (state.width == 0 || state.length == 0))
    }

    /**
     * Writing this source makes the items mediator rebuild, swapping the reminder button for the
     * scheduled badge.
     */
    fun onReminderStatusUpdated(scheduled: Boolean) {
        reminderScheduled.value = scheduled
    }

}
