/*
 * Holds an empty composable lambda that emits nothing.
 */
package app.listings.preview

import androidx.compose.runtime.Composable

internal val skippableContent: @Composable () -> Unit = {}
