/*
 * Models each section of a combined sort-and-filter view as a sealed hierarchy, each section
 * carrying an expansion flag and a title string-resource id. Filter sections change their values
 * and then notify the shared onChangedListener, while SortBy and Distance only replace their
 * selection. The listener is transient, so it must be assigned after construction or
 * deserialization before any change method runs.
 */
package com.gardarel.search.filters.combinedview

import android.content.Context
import com.gardarel.search.R
import com.gardarel.search.filters.ListingSize
import java.io.Serializable

sealed class SortAndFilterGroup(
    private var isExpanded: Boolean,
    val title: Int
) : Serializable {

    /**
     * This is left out of serialization, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var onChangedListener: FilterGroupChangeInterface

    fun isExpanded(): Boolean {
        return isExpanded
    }

    fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    /**
     * title holds a resource id, so the text is looked up on each call in the given Context.
     */
    fun getTitle(context: Context): String = context.getString(title)

    /**
     * As a data class, its equality and hashCode use only sortOptions and selected, not the
     * inherited expansion state.
     */
    data class SortBy(
        val sortOptions: List<SortOption>,
        var selected: SortOption
    ) : SortAndFilterGroup(false, R.string.sort_by) {
        fun onClick(sortOption: SortOption) {
            selected = sortOption
        }
    }

    data class PriceRange(
        var min: Int?,
        var max: Int?
    ) : SortAndFilterGroup(false, R.string.price_range) {

        fun minPriceChanged(min: Int?) {
            this.min = min
            onChangedListener.onChanged()
        }

        fun maxPriceChanged(max: Int?) {
            this.max = max
            onChangedListener.onChanged()
        }
    }

    /**
     * Both size variants share the size title.
     */
    sealed class Size : SortAndFilterGroup(false, R.string.size) {

        data class SelfStorageSize(
            var listingSize: ListingSize
        ) : Size() {
            fun listingSizeChanged(size: ListingSize) {
                listingSize = size
                onChangedListener.onChanged()
            }
        }

        data class VehicleStorageSize(
            var minWidth: Int?,
            var minLength: Int?
        ) : Size() {

            fun minWidthChanged(width: Int?) {
                minWidth = width
                onChangedListener.onChanged()
            }

            fun minLengthChanged(length: Int?) {
                minLength = length
                onChangedListener.onChanged()
            }
        }
    }

    data class StorageType(
        val storageTypes: List<StorageTypeOption>
    ) : SortAndFilterGroup(false, R.string.storage_type)

    data class Distance(
        val distances: List<DistanceOption>,
        var selected: DistanceOption
    ) : SortAndFilterGroup(false, R.string.distance) {
        fun onClick(distanceOption: DistanceOption) {
            selected = distanceOption
        }
    }

    /**
     * expanded only sets the inherited flag's starting value, and a later setExpanded call does
     * not change this property.
     */
    data class Features(
        val featuresOptions: List<FeatureOption>,
        val expanded: Boolean = false
    ) : SortAndFilterGroup(expanded, R.string.features)
}
