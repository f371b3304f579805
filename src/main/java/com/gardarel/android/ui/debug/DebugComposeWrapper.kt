/*
 * Composable top app bar for the debug screen. Its title comes from ComposableLambdas, its
 * navigation icon is the back button from DebugComposeContent, and its background is the theme's
 * surface colour.
 */
package com.gardarel.android.ui.debug

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.ui.bridge.ComposableLambdas

class DebugComposeWrapper(
    private val activity: DebugComposeActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = ComposableLambdas.debugScreen,
            navigationIcon = DebugComposeContent(activity),
            backgroundColor = MaterialTheme.colors.surface
        )
    }
}
