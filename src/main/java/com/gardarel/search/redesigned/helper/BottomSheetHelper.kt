package com.gardarel.search.redesigned.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * This class holds the state for the bottom sheet and the filter view shown in it.
 */
class BottomSheetHelper : ViewModel() {

    /**
     * Defaults to ALL_FILTERS, so the sheet shows the full filter view until another type is
     * posted.
     */
    val filterSheetType = MutableLiveData(FilterSheetType.ALL_FILTERS)
    val sheetEvents = SingleLiveEvent<BottomSheetEvent>()

    /**
     * Is the bottom sheet in it's expanded position
     */
    var isExpanded: Boolean = false

    /**
     * Represents the type of sheet view to display within the layout
     */
    enum class FilterSheetType {
        ALL_FILTERS,
        DOMAIN_CLASS_FILTER
    }

    sealed class BottomSheetEvent {
        object Dismissed : BottomSheetEvent()
    }
}
