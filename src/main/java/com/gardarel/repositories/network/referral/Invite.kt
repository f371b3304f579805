/*
 * Models one referral invite as it arrives in JSON, with each snake_case key mapped to a property
 * through @Json. The status property is not a constructor parameter. It is computed once from
 * statusStr by finding the InviteStatus entry whose status equals it, and falls back to
 * InviteStatus.None when no entry matches. Because it is not a constructor parameter, the adapter
 * never writes it.
 */
package com.gardarel.repositories.network.referral

import com.gardarel.models.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * createdAt, deleted, id, payoutDenied, statusStr and userId are non-null, so
 * InviteJsonAdapter.fromJson throws if any of them is missing or null; every other field may be
 * absent.
 */
@JsonClass(generateAdapter = true)
data class Invite(
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "deleted") val deleted: Boolean,
    @Json(name = "email") val email: String?,
    @Json(name = "expires_at") val expiresAt: String?,
    @Json(name = "id") val id: Int,
    @Json(name = "note") val note: String?,
    @Json(name = "paid_out_at") val paidOutAt: String?,
    @Json(name = "payout_denied") val payoutDenied: Boolean,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "program_version") val programVersion: String?,
    @Json(name = "program") val referralProgram: ReferralProgram?,
    @Json(name = "recipient_earnings") val recipientEarnings: Int?,
    @Json(name = "recipient") val recipient: User?,
    @Json(name = "recipient_id") val recipientId: Int?,
    @Json(name = "reminder_sent_at") val reminderSentAt: String?,
    @Json(name = "status") val statusStr: String,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "status_updated_at") val statusUpdatedAt: String?,
    @Json(name = "user_id")
    val userId: Int
) {
    // Resolved from the raw status string when the invite is created
    val status: InviteStatus = InviteStatus.values().firstOrNull { it.status == statusStr } ?: InviteStatus.None
}
