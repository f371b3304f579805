/*
 * Two composable lambdas stored as values, a title text and a back-arrow icon, so they can be
 * passed as slot content without being written inline each time.
 */
package com.gardarel.android.ui.debug

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal object DebugComposeActivityComposables {
    val lambda1: @Composable () -> Unit = {
        Text(text = "Debug Compose Activity")
    }
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Go back",
        )
    }
}
