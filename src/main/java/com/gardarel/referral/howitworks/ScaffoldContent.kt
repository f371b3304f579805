package com.gardarel.referral.howitworks

import androidx.compose.material.*
import androidx.compose.runtime.Composable
import app.referral3.ReferralAppBars

@Composable
fun ScaffoldContent(
    activity: HowReferralWorksActivity
) {
    // The title comes from ReferralAppBars.titleSlot, and the back button sits in the navigation icon
    // slot.
    TopAppBar(
        title = ReferralAppBars.titleSlot,
        navigationIcon = { TopBarContent(activity = activity) },
        backgroundColor = MaterialTheme.colors.primary
    )
}
