/*
 * Holds the fixed spacer contents that renderScreen places before and after the dashboard items.
 */
package app.di.viewmodel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItems {
  val topSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(16.dp))
  }
  /**
   * At 92dp against the top spacer's 16dp, this keeps the last card well clear of the list's end
   * when scrolled fully down.
   */
  val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(92.dp))
  }
}
