package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter's reflective lookup depends on this parameter order and types. Every optional field
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
data class UserOrganization(

    /** The organization id */
    @Json(name = "id")
    val id: Int,

    /** The organization name */
    @Json(name = "name")
    val name: String,

    /** Is immediate payout enabled? */
    @Json(name = "immediate_payout_enabled")
    val immediatePayoutEnabled: Boolean? = null,

    /** Is multi bank enabled? */
    @Json(name = "multi_bank_enabled")
    val multiBankEnabled: Boolean? = null,

    @Json(name = "recurrence_day_of_month")
    val recurrenceDayOfMonth: Int? = null,

    @Json(name = "tos_conflict_doc")
    val tosConflictDoc: String? = null,

    /** Organization TOS page */
    @Json(name = "tos_link")
    val tosLink: String? = null,
)
