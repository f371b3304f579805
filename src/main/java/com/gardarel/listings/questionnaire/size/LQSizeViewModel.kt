/*
 * Holds the size questionnaire's length, width and height input and the listing limits in
 * LiveData, and derives the screen rows and the Next button state from them. Input changes come
 * through onWidthChanged, onLengthChanged and onHeightChanged, each replacing sizeInput with a
 * copy. Any change to sizeInput, limits or isInputBlocked calls revalidate, which launches
 * BuildSizeItemsLambda in viewModelScope. isNextEnabled is recomputed from isValid. Every input
 * handler does nothing while sizeInput is null.
 */
package com.gardarel.listings.questionnaire.size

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
import com.gardarel.models.ListingLimits
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.launch
import app.links.UrlBuilder
import app.listing.size.BuildSizeItemsLambda
import app.listing.size.ChangeObserverAdapter
import app.listing.size.SizeSuggestionCatalog
import livedata.SingleLiveEvent
import app.remoteconfig.LqCommonSizesV2Flag
import app.remoteconfig.RemoteConfigRepository
import app.listing.repository.LQState
import kotlin.math.min
import kotlin.math.max
import kotlin.math.sqrt

class LQSizeViewModel(
    internal val launchMode: QuestionnaireStep,
    internal val resources: Resources,
    deepLinks: UrlBuilder,
    internal val tracker: Logger,
    internal val listingRepository: ListingRepository,
    val ioDispatcher: SizeSuggestionCatalog,
    remoteConfigRepository: RemoteConfigRepository
) : QuestionnaireViewModel(LQScreen.SizeScreen) {
    internal val mutableSizeInput = MutableLiveData<LQState?>()
    val sizeInput: LiveData<LQState?> = mutableSizeInput
    /**
     * Reflects only the most recent width or length change, not any earlier one.
     */
    var hasWarning: Boolean = false
    var areaWarningDismissed: Boolean = false
    var minSizeWarningDismissed: Boolean = false
    val errorEvent = SingleLiveEvent<String>()
    val isInputBlocked = MutableLiveData(false)
    val title = ButtonLabelProvider.labelFor(launchMode = launchMode, resources = resources)
    val minSizeEvent = SingleLiveEvent<Boolean>()
    internal val mutableLimits = MutableLiveData<ListingLimits?>()
    val limits: LiveData<ListingLimits?> = mutableLimits

    val isReadOnly: Boolean
    val rows = MediatorLiveData<List<SizeScreenState>>()
    val isNextEnabled = MediatorLiveData<Boolean>()

    init {
        val flag = remoteConfigRepository.lqCommonSizesV2Flag
        // isReadOnly is true for the flag's control arm, and the selected arm's readable name is
        // stored as a user property under the experiment name.
        isReadOnly = flag.isControlArm()
        val launchArm = flag.getSelectedArm()
        tracker.setUserProperty(
            flag.experimentName,
            launchArm.readableName
        )

        // Any of these three sources rebuilds the rows. isNextEnabled below watches only sizeInput
        // and limits, not isInputBlocked.
        rows.addSource(isInputBlocked, ChangeObserverAdapter { revalidate() })
        rows.addSource(sizeInput, ChangeObserverAdapter { revalidate() })
        rows.addSource(limits, ChangeObserverAdapter { revalidate() })

        isNextEnabled.addSource(sizeInput, ChangeObserverAdapter {
            isNextEnabled.value = isValid()
        })

        isNextEnabled.addSource(limits, ChangeObserverAdapter {
            isNextEnabled.value = isValid()
        })
    }

    fun revalidate() {
        viewModelScope.launch(block = BuildSizeItemsLambda(this))
    }

    private fun isWithinLimits(valueInFeet: Int?, limits: ListingLimits): Boolean {
        if (valueInFeet == null) {
            return true
        }

        // The limits are areas, so the allowed side is the truncated square root. For example, a
        // minimum area of 100 and a maximum of 1000 give sides from 10 to 31, so 32 fails. A null
        // value passes, which leaves the missing-value check to isValid.
        val minSize = sqrt(limits.minimums.area.ft.toDouble()).toInt()
        val maxSize = sqrt(limits.maximums.area.ft.toDouble()).toInt()
        return valueInFeet >= minSize && valueInFeet <= maxSize
    }

    fun getErrorMessage(valueFeet: Int?, label: String): String? {
        // Returns null until limits have loaded. The message cites the maximum side whether the
        // value is out of range at the low end or the high end.
        val limits = limits.value ?: return null

        if (!isWithinLimits(valueFeet, limits)) {
            val maxSize = sqrt(limits.maximums.area.ft.toDouble()).toInt()
            return resources.getString(R.string.x_cannot_be_more_than_x_feet, label, maxSize)
        }

        return null
    }

    fun isValid(): Boolean {
        val sizeInput = sizeInput.value ?: return false
        val limits = limits.value ?: return false
        // Height is not required. Width and length must be present, nonzero and within limits, and
        // the result is false until both the input and the limits exist.
        return sizeInput.width != null && sizeInput.length != null && !((sizeInput.width == 0) || (sizeInput.length == 0)) && isWithinLimits(
            sizeInput.length,
            limits
        ) && isWithinLimits(sizeInput.width, limits)

    }

    fun onWidthChanged(value: Int?) {
        val input = sizeInput.value ?: return

        // A warning counts only when it newly appears with this change
        hasWarning =
            (!needsAreaWarning(input.length, input.width) && needsAreaWarning(input.length, value)) ||
                (!needsMinSizeWarning(input.length, input.width) && needsMinSizeWarning(input.length, value))

        mutableSizeInput.value = input.copy(width = value)
    }

    fun onLengthChanged(value: Int?) {
        val input = sizeInput.value ?: return

        // A warning counts only when it newly appears with this change
        hasWarning =
            (!needsAreaWarning(input.length, input.width) && needsAreaWarning(value, input.width)) ||
                (!needsMinSizeWarning(input.length, input.width) && needsMinSizeWarning(value, input.width))

        mutableSizeInput.value = input.copy(length = value)

    }

    /**
     * Height changes never update hasWarning.
     */
    fun onHeightChanged(value: Int?) = sizeInput.value?.let {
        mutableSizeInput.value = it.copy(height = value)
    }

    /**
     * Warns when length times width reaches 600, as with 20 by 30, unless the warning was
     * dismissed. A missing side never warns.
     */
    internal fun needsAreaWarning(length: Int?, width: Int?): Boolean =
        (length != null && width != null && length * width >= 600)
                && !areaWarningDismissed

    internal fun needsMinSizeWarning(length: Int?, width: Int?): Boolean {
        val canStoreVehicle = sizeInput.value?.canStoreVehicle == true
        // Applies only when the input has canStoreVehicle set. For example, 9 by 25 warns because
        // the short side is under 10, and 12 by 18 warns because the long side is under 20, while
        // 10 by 20 does not.
        return length != null && width != null
                && (min(length, width) < 10 || max(length, width) < 20) &&
                !minSizeWarningDismissed
                && canStoreVehicle
    }
}
