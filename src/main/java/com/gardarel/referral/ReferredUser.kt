/*
 * A referral plus the name, initials and photo URL a row displays.
 */
package com.gardarel.referral

import com.gardarel.models.Referral

data class ReferredUser(
    val referral: Referral,
    val name: String,
    val initials: String,
    val profilePhotoUrl: String
)
