/*
 * Draws the top bar's back button, which calls the activity's onBackPressed when tapped.
 */
package com.gardarel.referral.howitworks

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.referral3.ReferralAppBars

@Composable
fun TopBarContent(
    activity: HowReferralWorksActivity
) {
    IconButton(onClick = activity::onBackPressed, content = ReferralAppBars.backIconSlot)
}
