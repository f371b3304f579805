/*
 * Pairs an email address with an error message; both may be null.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReferralEmailFeedback(

    val email: String?,

    val error: String?

)
