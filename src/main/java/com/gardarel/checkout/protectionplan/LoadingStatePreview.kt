/*
 * Renders StatesGroupScreen in its Loading state with the loading retry callback.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable
import com.gardarel.repositories.Loading

@Composable
internal fun LoadingStatePreview() {
  StatesGroupScreen(Loading(), LoadingStatePreviewRetryCallback)
}
