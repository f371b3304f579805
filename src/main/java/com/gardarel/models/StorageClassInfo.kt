/*
 * Holds a locally cached storage class choice that Moshi can serialize and Android can pass as a
 * Parcelable. The public fromNetwork merges this cached state with a network class definition: it
 * drops stale check answers and adds a placeholder for each unanswered field. A private overload
 * then builds the new instance.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Parcelize
data class StorageClassInfo(
    val localCacheId: String,
    val associatedVehicleType: String? = null,
    val parentDomainParamValue: String? = null,
    val operatingGroup: String? = null,
    val length: Int? = null,
    val classParamValue: String? = null,
    val checkValues: List<String>? = null,
    val fieldValues: List<StorageClassField>? = null,
    val itemsAreaLength: Int? = null,
    val itemsAreaWidth: Int? = null
) : Parcelable {
    val isItemsArea get() = (parentDomainParamValue == "items")

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class StorageClassField(
        val paramKey: String,
        val userEnteredValue: String?
    ) : Parcelable

    companion object {
        /**
         * Computed once, when the companion is first loaded, so it stays fixed for the life of the
         * process.
         */
        val nextYear: Int = DateTime.now().year + 1
    }

    fun fromNetwork(domain: StorageDomainNW, storageClass: StorageDomainNW.StorageClassNW,
                    operatingGroupOverride: String?, length: Int?
    ): StorageClassInfo {
        val classQuestions = storageClass.questions ?: listOf()
        // Keeps only the checks still offered by the class that were selected before. If
        // checkValues is null, nothing is kept.
        val selectedCheckValues = classQuestions.flatMap { it.checks }.filter { checkValues?.contains(it.value) == true }
        // Keyed by paramKey, so a duplicate key keeps its last entry. Existing entries keep their
        // order, and new keys are added at the end.
        val classFields = (fieldValues ?: listOf()).associateBy { it.paramKey }.toMutableMap()
        // Add an empty entry for every class field that has no user-entered value yet
        storageClass.fields?.forEach { storageClassField ->
            if (classFields[storageClassField.paramKey]?.userEnteredValue == null) {
                classFields[storageClassField.paramKey] = StorageClassField(storageClassField.paramKey, null)
            }
        }
        return fromNetwork(domain, storageClass, operatingGroupOverride, length, selectedCheckValues.map { it.value }, classFields.values.toList())
    }

    private fun fromNetwork(domain: StorageDomainNW, storageClass: StorageDomainNW.StorageClassNW, operatingGroupOverride: String?,
                            length: Int?, checkValues: List<String>?, fieldValues: List<StorageClassField>?): StorageClassInfo {
        val operatingGroup = operatingGroupOverride ?: storageClass.operatingGroup?.firstOrNull()
        // localCacheId is carried over. itemsAreaLength and itemsAreaWidth revert to null.
        return StorageClassInfo(
            localCacheId = localCacheId,
            associatedVehicleType = storageClass.associatedVehicleType,
            parentDomainParamValue = domain.value,
            operatingGroup = operatingGroup,
            length = length,
            classParamValue = storageClass.value,
            checkValues = checkValues,
            fieldValues = fieldValues
        )
    }
}
