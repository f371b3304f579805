/*
 * Stores three JSON lists in SessionStore under fixed string keys: cached storage class info for
 * checkout, cached storage class info for search filters, and recent place searches. Each read
 * builds a Moshi adapter and decodes the stored text. Each write re-encodes the whole list.
 * Checkout entries are merged and removed by localCacheId, and getCombinedClassInfoList and
 * selectClassInfoForDomain choose class info from those lists. Recent searches are also mirrored
 * into a LiveData that addRecentSearch refreshes after every write.
 */
package com.gardarel.neighborutils

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.gardarel.models.Listing
import com.gardarel.models.StorageClassInfo
import com.gardarel.models.StorageClassInfoNW
import com.gardarel.models.StorageDomainNW
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.bff.ExpressCheckoutDataResponse
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.joda.time.DateTime

class RentalQuestionnaireHelper(
    private val resources: Resources,
    val store: SessionStore,
) {

    /**
     * Read from the store once at construction; inside this class only addRecentSearch sets it
     * again, so other writes to "recent-searches" reach observers only on the next
     * addRecentSearch.
     */
    val recentSearches = MutableLiveData(getRecentSearches())

    /**
     * Incoming entries whose localCacheId is already cached replace the cached entry in place, and
     * unseen ones are appended in incoming order, e.g. cached [A, B] with incoming [B', C] becomes
     * [A, B', C].
     */
    fun mergeCheckoutClassInfoList(currentStorageClassInfoList: List<StorageClassInfo>) {
        val existingList = ArrayList(getCheckoutClassInfoList())

        // Holds incoming entries, not ids; if two incoming entries share an id, the find below
        // uses the first of them.
        val matchingIds =
            currentStorageClassInfoList.filter { newInfo ->
                existingList.any { oldInfo -> oldInfo.localCacheId == newInfo.localCacheId }
            }

        // Incoming entries that share an unseen id are all appended, so such duplicates survive
        // the merge.
        val newClasses =
            currentStorageClassInfoList.filter { newInfo ->
                existingList.none { oldInfo -> oldInfo.localCacheId == newInfo.localCacheId }
            }

        // Replace cached entries with their updated versions, keeping the cached order
        val mergedList =
            existingList
                .map { oldInfo ->
                    matchingIds.find { it.localCacheId == oldInfo.localCacheId } ?: oldInfo
                }.toMutableList()

        mergedList.addAll(newClasses)

        // Compared with equals so the store is rewritten only when the merge changed something.
        if (existingList != mergedList) {
            saveCheckoutClassInfoList(ArrayList(mergedList))
        }
    }

    /**
     * Prepends the entry, then distinctBy keeps the first occurrence of each title, so a repeated
     * title moves to the front carrying the new subtitle and fullText; nothing here limits the
     * list length.
     */
    fun addRecentSearch(placePredictionEntry: PlacePredictionEntry) {
        val recentSearches = ArrayList(getRecentSearches())
        recentSearches.add(0, placePredictionEntry)
        val filteredRecentSearches =
            recentSearches.asSequence().distinctBy { it.title }.toList()
        store.putString(
            "recent-searches",
            Moshi
                .Builder()
                .build()
                .adapter<List<PlacePredictionEntry>>(
                    Types.newParameterizedType(
                        List::class.java,
                        PlacePredictionEntry::class.java,
                    ),
                ).toJson(filteredRecentSearches),
        )
        // Reloads from the store instead of using filteredRecentSearches, so observers see exactly
        // what decodes back.
        this.recentSearches.value = getRecentSearches()
    }

    fun addRecentSearchFromText(text: String) {
        // Splits only at the first ", ", so "Main St, Springfield, IL" gives title "Main St" and
        // subtitle "Springfield, IL"; text with no separator or an empty part is not saved.
        val parts = text.split(", ", limit = 2).map { it.trim() }
        val title = parts.getOrNull(0)
        val subtitle = parts.getOrNull(1)
        if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
            addRecentSearch(PlacePredictionEntry(title, subtitle, text))
        }
    }

    /**
     * A missing key, blank text, a null decode and any parse exception all yield an empty list, so
     * corrupt data looks the same as no data.
     */
    fun getCheckoutClassInfoList(): List<StorageClassInfo> {
        val string = store.getString("checkout-class-info-list", null) ?: String()
        return if (string.isNotBlank()) {
            try {
                Moshi
                    .Builder()
                    .build()
                    .adapter<List<StorageClassInfo>>(
                        Types.newParameterizedType(
                            List::class.java,
                            StorageClassInfo::class.java,
                        ),
                    ).fromJson(string) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    fun getSearchFilterClassInfoList(): List<StorageClassInfo> {
        val string = store.getString("search-filter-class-info-list", null) ?: ""
        return if (string.isNotBlank()) {
            try {
                Moshi
                    .Builder()
                    .build()
                    .adapter<List<StorageClassInfo>>(
                        Types.newParameterizedType(
                            List::class.java,
                            StorageClassInfo::class.java,
                        ),
                    ).fromJson(string) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Overwrites the whole stored list; getSearchFilterClassInfoList reads it back with the same
     * element type.
     */
    fun saveSearchFilterClassInfoList(filterClassInfoList: List<StorageClassInfo>) {
        store.putString(
            "search-filter-class-info-list",
            Moshi
                .Builder()
                .build()
                .adapter<List<StorageClassInfo>>(
                    Types.newParameterizedType(
                        List::class.java,
                        StorageClassInfo::class.java,
                    ),
                ).toJson(filterClassInfoList),
        )
    }

    fun getRecentSearches(): List<PlacePredictionEntry> {
        val string = store.getString("recent-searches", null) ?: ""
        return if (string.isNotBlank()) {
            try {
                Moshi
                    .Builder()
                    .build()
                    .adapter<List<PlacePredictionEntry>>(
                        Types.newParameterizedType(
                            List::class.java,
                            PlacePredictionEntry::class.java,
                        ),
                    ).fromJson(string) ?: emptyList()
            } catch (e: Exception) {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    /**
     * Takes an ArrayList, so callers wrap plain lists first, as mergeCheckoutClassInfoList and
     * removeCheckoutClassInfo do.
     */
    fun saveCheckoutClassInfoList(list: ArrayList<StorageClassInfo>) {
        store.putString(
            "checkout-class-info-list",
            Moshi
                .Builder()
                .build()
                .adapter<List<StorageClassInfo>>(
                    Types.newParameterizedType(
                        List::class.java,
                        StorageClassInfo::class.java,
                    ),
                ).toJson(list),
        )
    }

    /**
     * Rewrites the store even when no entry has that id.
     */
    fun removeCheckoutClassInfo(localCacheId: String) {
        val newList = getCheckoutClassInfoList().filterNot { it.localCacheId == localCacheId }
        saveCheckoutClassInfoList(ArrayList(newList))
    }

    /**
     * Starts with all checkout entries, then adds a search-filter entry only if nothing already in
     * the result has its localCacheId or its same parentDomainParamValue and classParamValue pair.
     * Because the result grows as it goes, such duplicates within the search-filter list are
     * dropped too.
     */
    fun getCombinedClassInfoList(): ArrayList<StorageClassInfo> {
        val checkoutClassInfoList = getCheckoutClassInfoList()
        val searchFilterClassInfoList = getSearchFilterClassInfoList()
        val combinedList = arrayListOf<StorageClassInfo>()
        combinedList.addAll(checkoutClassInfoList)

        for (searchFilterInfo in searchFilterClassInfoList) {
            if (combinedList.isNotEmpty() &&
                !combinedList.any { cachedInfo ->
                    cachedInfo.localCacheId == searchFilterInfo.localCacheId ||
                        (
                            cachedInfo.parentDomainParamValue ==
                                searchFilterInfo.parentDomainParamValue &&
                                cachedInfo.classParamValue ==
                                searchFilterInfo.classParamValue
                        )
                }
            ) {
                combinedList.add(searchFilterInfo)
            } else if (combinedList.isEmpty()) {
                combinedList.add(searchFilterInfo)
            }
        }
        return combinedList
    }

    fun getClassInfoForDomain(
        storageDomainNW: StorageDomainNW,
        prohibitedCacheIds: List<String>,
    ): StorageClassInfo {
        val domainKey = storageDomainNW.value
        // The "items" domain never gets an operating group; any other domain takes the network
        // default.
        val operatingGroup = if (domainKey == "items") null else storageDomainNW.defaultOperatingGroup
        return selectClassInfoForDomain(domainKey, operatingGroup, prohibitedCacheIds)
    }

    /**
     * Prohibited ids are removed before choosing, so a caller can exclude classes it already used.
     * The new fallback entry is returned without being saved.
     */
    fun selectClassInfoForDomain(
        domainKey: String,
        operatingGroup: String?,
        prohibitedCacheIds: List<String>,
    ): StorageClassInfo {
        val allClassInfo =
            getCheckoutClassInfoList()
                .filterNot { prohibitedCacheIds.contains(it.localCacheId) }
        // Pick the largest cached class for the domain, or start a new one
        return allClassInfo
            .filter {
                it.parentDomainParamValue == domainKey
            }.run {
                // Items compare by width times length with a missing side counted as 1, so 3 ×
                // null scores 3. Other domains compare by length alone. On ties maxByOrNull keeps
                // the first.
                if (domainKey == "items") {
                    this
                        .maxByOrNull { (it.itemsAreaWidth ?: 1) * (it.itemsAreaLength ?: 1) }
                } else {
                    this.maxByOrNull { it.length ?: 1 }
                }
            } ?: StorageClassInfo(
            localCacheId = DateTime.now().toString(),
            parentDomainParamValue = domainKey,
            operatingGroup = operatingGroup,
        )
    }

    /**
     * Five localized labels in a fixed order; callers relying on positions depend on this order.
     */
    fun getStringOptions(): List<String> =
        arrayOf(
            resources.getString(R.string.member_expectations),
            resources.getString(R.string.price),
            resources.getString(R.string.accessibility),
            resources.getString(R.string.safety),
            resources.getString(R.string.environmental_conditions),
        ).toList()

    /**
     * Serialized with Moshi for the store and parceled for Android bundles.
     */
    @JsonClass(generateAdapter = true)
    data class PlacePredictionEntry(
        val title: String,
        val subtitle: String,
        val fullText: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) = with(dest) {
            // Write order must match the read order in the Parcel constructor below.
            writeString(title)
            writeString(subtitle)
            writeString(fullText)
        }

        // The non-null assertions throw if a parcel holds a null string; writeToParcel never
        // writes one, since every field is non-null.
        constructor(parcel: Parcel) : this(
            title = parcel.readString()!!,
            subtitle = parcel.readString()!!,
            fullText = parcel.readString()!!,
        )

        companion object {
            // JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
            // requires.
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<PlacePredictionEntry> {
                    override fun createFromParcel(parcel: Parcel) =
                        PlacePredictionEntry(parcel)

                    override fun newArray(size: Int) = arrayOfNulls<PlacePredictionEntry>(size)
                }
        }
    }

    companion object {
        /**
         * A null receiver gives null. The cache id comes from the network object's hashCode, the
         * operating group is the first listed one, and each map entry becomes a StorageClassField.
         */
        fun StorageClassInfoNW?.toStorageClassInfo(): StorageClassInfo? =
            this?.run {
                StorageClassInfo(
                    localCacheId = this.hashCode().toString(),
                    associatedVehicleType = this.domain?.associatedVehicleType,
                    parentDomainParamValue = this.domain?.value,
                    operatingGroup = this.storageClassNW?.operatingGroup?.firstOrNull(),
                    length = this.length,
                    classParamValue = this.storageClassNW?.value,
                    checkValues = this.checks.orEmpty(),
                    fieldValues =
                        this.classFieldInfoMap.orEmpty().map { (key, value) ->
                            StorageClassInfo.StorageClassField(key, value)
                        },
                )
            }

        // Without a limit from the checkout details, start dates run to the end of the last allowed day
        fun getMaxStartDate(
            listing: Listing?,
            detail: ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails?,
        ): DateTime =
            detail?.maxStartDate
                ?: DateTime().withTimeAtStartOfDay().plusDays(1).minusSeconds(1).plusDays(listing?.maxDaysUntilStart ?: 45)

        /**
         * The checkout detail's minStartDate wins; otherwise the result is midnight today plus
         * minDaysUntilStart, e.g. 2 gives midnight two days ahead, and no listing gives midnight
         * today.
         */
        fun getMinStartDate(
            listing: Listing?,
            detail: ExpressCheckoutDataResponse.ExpressCheckoutFlowDetails?,
        ): DateTime =
            detail?.minStartDate
                ?: DateTime().withTimeAtStartOfDay().plusDays(listing?.minDaysUntilStart ?: 0)
    }
}
