package com.gardarel.search

import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.search.filters.combinedview.SortAndFilterGroupViewModel
import com.gardarel.search.filters.combinedview.StorageTypeOption

/**
 * Translates Questionnaire Input from the user to selected search params & filter locations
 * Then updates data binding appropriately
 */
class TypeFilterPresenter(private var questionnaire: SearchQuestionnaire) {
    internal var questionnaireList: MutableList<SearchQuestionnaire> = mutableListOf()
    internal fun setQuestionnaireList(questionnaire: SearchQuestionnaire) {
        this.questionnaire = questionnaire
        // Only the top-level Skip is compared here, not Vehicle.Skip. A real answer therefore
        // replaces an earlier Skip, but adding Skip puts it back.
        questionnaireList.removeAll { it == SearchQuestionnaire.Skip }
        questionnaireList.add(questionnaire)
        // distinct keeps the first occurrence, so a repeated answer keeps its original position.
        questionnaireList = questionnaireList.distinct().toMutableList()
    }

    /**
     * The checks run in order. SelfStorage wins over any vehicle entries, and a top-level Skip
     * comes next. Example: [OutdoorVehicle, CoveredVehicle] gives (true, ["outdoor_uncovered",
     * "outdoor_covered"]). An empty list gives (true, []).
     */
    private fun mapQuestionnaireListToSearchParams(): Pair<Boolean?, List<String>?> {
        // If Self Storage, Vehicle Storage is skipped... primary assumption of the filters UI
        if (questionnaireList.any { it is SearchQuestionnaire.SelfStorage }) {
            return Pair(false, null)
        }
        // A skipped storage type sets no params
        if (questionnaireList.any { it is SearchQuestionnaire.Skip }) {
            return Pair(null, null)
        }
        // params to build towards
        val exposureList = mutableListOf<String>()

        // Indoor Only selection is indoor - this alone
        if (questionnaireList.any { it is SearchQuestionnaire.Vehicle.IndoorVehicle }) {
            exposureList.add("indoor")
        }
        // Outdoor maps to outdoor_uncovered
        if (questionnaireList.any { it is SearchQuestionnaire.Vehicle.OutdoorVehicle }) {
            exposureList.add("outdoor_uncovered")
        }
        // Covered Outdoor implies outdoor_covered only
        if (questionnaireList.any { it is SearchQuestionnaire.Vehicle.CoveredVehicle }) {
            exposureList.add("outdoor_covered")
        }
        // No preference maps to all Vehicle types
        if (questionnaireList.any { it is SearchQuestionnaire.Vehicle.Skip }) {
            // Exposures may repeat: [IndoorVehicle, Vehicle.Skip] yields "indoor" twice.
            exposureList.add("indoor")
            exposureList.add("outdoor_covered")
            exposureList.add("outdoor_uncovered")
        }

        // Vehicle Storage is represented amidst the search
        return Pair(true, exposureList.toList()) // Convert to Immutable List for passing into further functions
    }

    /**
     * Maps InputQuestionnaire answers to storage type filtering based on what's loaded by the API.
     * It's Assumed that we'll always have both vehicle & self storage and disabled Vehicle types
     * (see [SortAndFilterGroupViewModel.storageType]) will be filtered for rendering
     */
    fun mapQuestionnaireToTypeFilters(questionnaire: SearchQuestionnaire, allStorageTypes: List<ListingStorageType>): List<ListingStorageType> {
        // Skip matches no types. The search params use a separate mapping, in which Outdoor covers
        // only outdoor_uncovered.
        return when (questionnaire) {
            is SearchQuestionnaire.SelfStorage -> allStorageTypes.filter { type -> type.attributeCombinations.any { !it.canStoreVehicle } }
            is SearchQuestionnaire.Vehicle.IndoorVehicle -> allStorageTypes.filter { type -> type.attributeCombinations.any { it.canStoreVehicle && it.exposure == "indoor" } }
            is SearchQuestionnaire.Vehicle.OutdoorVehicle -> allStorageTypes.filter { type -> type.attributeCombinations.any { it.canStoreVehicle && (it.exposure == "outdoor_covered" || it.exposure == "outdoor_uncovered") } }
            is SearchQuestionnaire.Vehicle.Skip -> allStorageTypes.filter { type -> type.attributeCombinations.any { it.canStoreVehicle } }
            is SearchQuestionnaire.Skip -> emptyList()
            is SearchQuestionnaire.Vehicle.CoveredVehicle -> allStorageTypes.filter { type -> type.attributeCombinations.any { it.canStoreVehicle && it.exposure == "outdoor_covered" } }
        }
    }

    /**
     * Handles type filter manipulation based on chosen filters.
     * Removes conflicting entries from [questionnaireList], sets exclusive and manipulates chosen storage types
     */
    fun setExclusiveQuestionnaireListAndEnabledStorageTypes(questionnaire: SearchQuestionnaire, sortAndFilterGroupViewModel: SortAndFilterGroupViewModel) {
        // Conflicting answers and selections are cleared first, so the second when records the new
        // answer into an already aligned list.
        when (questionnaire) {
            is SearchQuestionnaire.SelfStorage -> {
                // Passing false includes disabled and nested vehicle options, so every one of them
                // is deselected.
                flattenStorageTypeGroupings(sortAndFilterGroupViewModel.storageType.storageTypes.filterIsInstance<StorageTypeOption.VehicleStorage>(), false).forEach { it.onSelected(false, null) } // Deselect All Vehicle Types that are currently chosen
                questionnaireList.removeAll { it is SearchQuestionnaire.Vehicle } // Drop Vehicle from existing questionnaire, align w/ new single type selection intention
                sortAndFilterGroupViewModel.sizeIsSelfStorage = true
            }
            is SearchQuestionnaire.Vehicle -> {
                sortAndFilterGroupViewModel.storageType.storageTypes.filterIsInstance<StorageTypeOption.SelfStorage>().forEach { it.onSelected(false, null) } // Deselect All Self Storage Types that are currently chosen
                questionnaireList.removeAll { it == SearchQuestionnaire.SelfStorage } // Drop Self Storage from existing questionnaire, align w/ new single type selection intention
                sortAndFilterGroupViewModel.sizeIsSelfStorage = false
            }
            // The list is left as is here. The else branch below still records Skip, so the search
            // params become (null, null) unless SelfStorage is present.
            SearchQuestionnaire.Skip -> {} // No Changes
        }

        when (questionnaire) {
            /*
             when the "Skip" option is selected for the question "Are you looking for indoor
             or outdoor vehicle storage?", show all relevant vehicle storage types
            */
            is SearchQuestionnaire.Vehicle.Skip -> {
                // Vehicle.Skip is stored as its three concrete answers rather than itself. The
                // last call leaves questionnaire set to CoveredVehicle.
                setQuestionnaireList(SearchQuestionnaire.Vehicle.IndoorVehicle)
                setQuestionnaireList(SearchQuestionnaire.Vehicle.OutdoorVehicle)
                setQuestionnaireList(SearchQuestionnaire.Vehicle.CoveredVehicle)
            }
            /*
             Outdoor - include both Outdoor & Covered Vehicle Types
            */
            is SearchQuestionnaire.Vehicle.OutdoorVehicle -> {
                setQuestionnaireList(SearchQuestionnaire.Vehicle.OutdoorVehicle)
                setQuestionnaireList(SearchQuestionnaire.Vehicle.CoveredVehicle)
            }

            // otherwise record the answer that corresponds to the questionnaire
            else -> {
                setQuestionnaireList(questionnaire)
            }
        }
    }

    /**
     * Both calculate methods recompute from the current questionnaireList on every call.
     */
    fun calculateExposures(): List<String>? {
        return mapQuestionnaireListToSearchParams().second
    }

    fun calculateCanStoreVehicle(): Boolean? {
        return mapQuestionnaireListToSearchParams().first
    }

    /**
     * distinct is needed because the same storage type can be reached from more than one option.
     */
    fun calculateEnabledStorageTypes(options: SortAndFilterGroupViewModel): List<ListingStorageType> {
        return flattenStorageTypeGroupings(options.storageType.storageTypes, true).mapNotNull { sto ->
            sto.storageType
        }.distinct() // Return bundled unique types that are selected by user (enabled)
    }

    /**
     * Manages Type Filters relative to Input Questionnaire for Self Storage & general negation
     */
    fun setInvertedQuestionnaireList(questionnaire: SearchQuestionnaire) {
        when (questionnaire) {
            SearchQuestionnaire.Skip -> TODO()
            // inverting Self Storage removes it as option and presents all Vehicle Storage
            is SearchQuestionnaire.SelfStorage -> {
                questionnaireList.apply {
                    removeAll { it is SearchQuestionnaire.SelfStorage }
                }
                // Vehicle.Skip is recorded as is here, not expanded, and it still maps to all
                // three exposures.
                setQuestionnaireList(SearchQuestionnaire.Vehicle.Skip)
            }
            SearchQuestionnaire.Vehicle.IndoorVehicle -> questionnaireList.removeAll { it is SearchQuestionnaire.Vehicle.IndoorVehicle }
            SearchQuestionnaire.Vehicle.OutdoorVehicle -> questionnaireList.removeAll { it is SearchQuestionnaire.Vehicle.OutdoorVehicle }
            SearchQuestionnaire.Vehicle.CoveredVehicle -> questionnaireList.removeAll { it is SearchQuestionnaire.Vehicle.CoveredVehicle }
            // inverting the general vehicle storage answer drops all Vehicle Storage
            // and presents Self Storage
            SearchQuestionnaire.Vehicle.Skip -> questionnaireList.apply {
                // move to self storage routine
                removeAll { it is SearchQuestionnaire.Vehicle }
                // This resolves to the presenter's method inside apply. With SelfStorage present,
                // the search params become (false, null).
                setQuestionnaireList(SearchQuestionnaire.SelfStorage)
            }
        }
    }

    companion object {
        /**
         * Flattens nested sub lists of related [StorageTypeOption]s. When [enabledOnly] is set and no
         * option has a sub list, disabled options are left out
         */
        fun flattenStorageTypeGroupings(storageTypes: List<StorageTypeOption>, enabledOnly: Boolean): List<StorageTypeOption> {
            return storageTypes.mapNotNull { sto ->
                if (sto.subList.isEmpty()) {
                    if (enabledOnly && !sto.enabled) null else sto
                } else {
                    // This return exits the whole function, not just the lambda. Once any option
                    // has a sub list, every top-level option is kept whether or not it is enabled,
                    // each followed by its flattened sub list.
                    return storageTypes.flatMap { option ->
                        mutableListOf(option).apply { addAll(flattenStorageTypeGroupings(option.subList, enabledOnly)) }
                    }
                }
            }
        }
    }
}
