/*
 * Lays out the debug screen as a Scaffold, with DebugComposeWrapper as the top bar and a body that
 * renders the activity's current view-model value inside the scaffold's padding.
 */
package com.gardarel.android.ui.debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DebugActivityContent(activity: DebugComposeActivity) {
    Scaffold(
        topBar = { DebugComposeWrapper(activity) },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                activity.renderScreen(activity.viewModel.value)
            }
        },
    )
}
