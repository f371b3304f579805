package com.gardarel.referral.howitworks

import androidx.compose.material.*
import androidx.compose.runtime.Composable

@Composable
fun ScaffoldContent(
    activity: HowReferralWorksActivity
) {
    // The title comes from howItWorksContent, and the back button sits in the navigation icon
    // slot.
    TopAppBar(
        title = { howItWorksContent() },
        navigationIcon = { TopBarContent(activity = activity) },
        backgroundColor = MaterialTheme.colors.primary
    )
}
