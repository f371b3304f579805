/*
 * Composable that draws a back icon button for the debug screen. A tap runs BackPressLambda, which
 * calls the activity's onBackPressed, and the icon comes from ComposableLambdas.
 */
package com.gardarel.android.ui.debug

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.ui.bridge.ComposableLambdas

class DebugComposeContent(
    private val activity: DebugComposeActivity
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = BackPressLambda(activity),
            content = ComposableLambdas.goBackButton
        )
    }
}
