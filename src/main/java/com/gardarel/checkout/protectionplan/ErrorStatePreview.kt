/*
 * Renders StatesGroupScreen in its error state with a NetworkError message and a retry callback.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable
import com.gardarel.repositories.NetworkError

@Composable
internal fun ErrorStatePreview() {
  StatesGroupScreen(NetworkError("Something went wrong"), ErrorStatePreviewRetryCallback)
}
