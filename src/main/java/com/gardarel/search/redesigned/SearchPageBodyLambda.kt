/*
 * A composable function object whose only work is to render the activity's SearchPage.
 */
package com.gardarel.search.redesigned

import androidx.compose.runtime.Composable

internal class SearchPageBodyLambda(
  private val activity: SearchPageActivity,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    activity.SearchPage()
  }
}
