/*
 * Describes a tree of storage-type filter options that can be serialized. Each node holds a title
 * string resource, an optional listing storage type, an indentation dimension, an optional
 * questionnaire step, child options, and mutable expanded and enabled flags. The nested classes
 * are preset group nodes, and VehicleStorage builds its three vehicle groups from the lists it is
 * given. Selecting or resetting a node cascades its enabled flag down through every descendant.
 * Only the node that was called reports back through the callback.
 */
package com.gardarel.search.filters.combinedview

import android.content.Context
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.search.R
import com.gardarel.search.SearchQuestionnaire
import java.io.Serializable

open class StorageTypeOption(
    val title: Int,
    val storageType: ListingStorageType?,
    val indentation: Int = R.dimen.grid_0,
    val searchQuestionnaire: SearchQuestionnaire? = null,
    val subList: List<StorageTypeOption> = emptyList(),
    var expanded: Boolean = false,
    var enabled: Boolean = true,
    val expandable: Boolean,
    val label: String? = null,
) : Serializable {

    /**
     * Because the base equals and hashCode are open rather than final, Kotlin generates this data
     * class's equality from list alone, so the title, flags and other inherited fields are ignored
     * here.
     */
    data class SelfStorage(val list: List<StorageTypeOption>) : StorageTypeOption(
        R.string.selfStorage,
        null,
        R.dimen.grid_0,
        SearchQuestionnaire.SelfStorage,
        list,
        expandable = true
    )

    data class IndoorVehicle(val list: List<StorageTypeOption>) : StorageTypeOption(
        R.string.indoor,
        null,
        R.dimen.grid_4,
        SearchQuestionnaire.Vehicle.IndoorVehicle,
        list,
        expandable = true
    )

    data class CoveredVehicle(val list: List<StorageTypeOption>) : StorageTypeOption(
        R.string.covered,
        null,
        R.dimen.grid_4,
        SearchQuestionnaire.Vehicle.CoveredVehicle,
        list,
        expandable = true
    )

    data class OutdoorVehicle(val list: List<StorageTypeOption>) : StorageTypeOption(
        R.string.outdoor,
        null,
        R.dimen.grid_4,
        SearchQuestionnaire.Vehicle.OutdoorVehicle,
        list,
        expandable = true
    )

    /**
     * Children are created in the order indoor, outdoor, covered, which is the order a consumer of
     * subList sees them in.
     */
    data class VehicleStorage(
        val indoorList: List<StorageTypeOption>,
        val outdoorList: List<StorageTypeOption>,
        val coveredList: List<StorageTypeOption>
    ) : StorageTypeOption(
        R.string.vehicleStorage,
        null,
        searchQuestionnaire = SearchQuestionnaire.Vehicle.Skip,
        subList = listOf(IndoorVehicle(indoorList), OutdoorVehicle(outdoorList), CoveredVehicle(coveredList)),
        expandable = true
    )

    fun getTitle(context: Context) = context.getString(title)

    /**
     * Recurses through subList, passing a null callback to each child, so a whole subtree updates
     * but only this node is reported; calling onSelected(true, cb) ends in cb(this, false).
     */
    fun onSelected(enabled: Boolean, onStorageTypeSelected: ((StorageTypeOption, Boolean) -> Unit)?) {
        this.enabled = enabled
        subList.forEach {
            it.onSelected(enabled, null)
        }
        onStorageTypeSelected?.invoke(this, !enabled)
    }

    /**
     * Disables this node and every descendant without notifying anyone.
     */
    fun resetAll() {
        onSelected(false, null)
    }

    fun expand() {
        // Toggles rather than sets, so two calls restore the original state.
        expanded = !expanded
    }

    /**
     * Compares every constructor field except label, including the mutable expanded and enabled
     * flags and the child list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StorageTypeOption) return false

        if (title != other.title) return false
        if (storageType != other.storageType) return false
        if (indentation != other.indentation) return false
        if (searchQuestionnaire != other.searchQuestionnaire) return false
        if (subList != other.subList) return false
        if (expanded != other.expanded) return false
        if (enabled != other.enabled) return false
        if (expandable != other.expandable) return false

        return true
    }

    /**
     * Uses the same fields as equals, combined with the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = title
        result = 31 * result + (storageType?.hashCode() ?: 0)
        result = 31 * result + indentation
        result = 31 * result + (searchQuestionnaire?.hashCode() ?: 0)
        result = 31 * result + subList.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + expandable.hashCode()
        return result
    }
}
