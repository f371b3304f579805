/*
 * Moshi data classes with generated adapters that mirror a nested JSON payload: a storage domain
 * holds its classes, each class may hold fields and questions, and each question holds checks.
 * @Keep stops shrinking from removing or renaming these types, which the adapters look up by
 * class. Non-null properties make parsing fail when their key is missing or null.
 */
package com.gardarel.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only label, value and classes are required at this level; each nullable property becomes null
 * when its key is absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class StorageDomainNW(
    @Json(name = "associated_vehicle_type") val associatedVehicleType: String?,
    @Json(name = "classes") val classes: List<StorageClassNW>,
    @Json(name = "default_operating_group") val defaultOperatingGroup: String?,
    @Json(name = "icon_url") val iconUrl: String?,
    @Json(name = "label") val label: String,
    @Json(name = "selected_icon_url") val selectedIconUrl: String?,
    @Json(name = "show_operating_group_toggle") val showOperatingGroupToggle: Boolean?,
    @Json(name = "value") val value: String
) {
    /**
     * Unlike the parent, the vehicle type and icon URLs are required here, while fields and
     * questions can be null, so callers must handle null as well as an empty list.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class StorageClassNW(
        @Json(name = "associated_vehicle_type") val associatedVehicleType: String,
        @Json(name = "default_length") val defaultLength: Int?,
        @Json(name = "fields") val fields: List<StorageClassFieldNW>?,
        @Json(name = "icon_url") val iconUrl: String,
        @Json(name = "label") val label: String,
        @Json(name = "operating_group") val operatingGroup: List<String>,
        @Json(name = "questions") val questions: List<StorageClassQuestionNW>?,
        @Json(name = "selected_icon_url") val selectedIconUrl: String,
        @Json(name = "value") val value: String
    ) {
        /**
         * The JSON key "value" is read into paramKey, so renaming the Kotlin property does not
         * change the wire format.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class StorageClassFieldNW(
            @Json(name = "label") val label: String,
            @Json(name = "required") val required: Boolean?,
            @Json(name = "value") val paramKey: String
        )

        /**
         * required is a mandatory Boolean here, but isMultiselect may be null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class StorageClassQuestionNW(
            @Json(name = "checks") val checks: List<StorageClassQueCheckNW>,
            @Json(name = "error_label") val errorLabel: String,
            @Json(name = "is_multiselect") val isMultiselect: Boolean?,
            @Json(name = "required") val required: Boolean,
            @Json(name = "title") val title: String?
        ) {
            /**
             * operatingGroupOverride may be null.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class StorageClassQueCheckNW(
                @Json(name = "label") val label: String,
                @Json(name = "operating_group_override") val operatingGroupOverride: String?,
                @Json(name = "value") val value: String
            )
        }
    }
}
