package com.gardarel.neighborutils

import android.content.res.Resources
import com.gardarel.js.R

/**
 * The text a user shares to invite a friend, ending with the user's referral link.
 */
fun makeSharableReferralMessage(resources: Resources, referralLink: String): String =
    resources.getString(R.string.sharable_referral_message, referralLink)
