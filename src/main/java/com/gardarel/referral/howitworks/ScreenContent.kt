/*
 * Lays out the screen as a Material Scaffold with ScaffoldContent as the top bar and BodyContent
 * below, passing the scaffold padding so the body clears the bar.
 */
package com.gardarel.referral.howitworks

import androidx.compose.material.*
import androidx.compose.runtime.Composable

@Composable
fun ScreenContent(
    activity: HowReferralWorksActivity
) {
    Scaffold(
        topBar = {
            ScaffoldContent(activity = activity)
        },
        backgroundColor = MaterialTheme.colors.background
    ) { padding ->
        BodyContent(
            activity = activity,
            scaffoldInnerPadding = padding
        )
    }
}
