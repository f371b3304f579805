/*
 * Shows the confirmation dialog content on its own, centered in a full-size box padded by 24dp,
 * filled with a sample plan and preview action objects.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData

internal object AreYouSureDialogBoxPreview : @Composable () -> Unit {
  @Composable
   override fun invoke() {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .padding(24.dp),
      contentAlignment = Alignment.Center,
    ) {
      // Uses the third sample plan, so dummyProtectionPlans must hold at least three entries; the
      // leading flag is true here, unlike the false that the screen preview passes in this
      // position.
      AreYouSureDialogContent(AreYouSureDialogData(true, dummyProtectionPlans[2], AreYouSureDialogBoxPreviewChooseMinimumAction, AreYouSureDialogBoxPreviewDeclineProtectionAction, AreYouSureDialogBoxPreviewDismissAction))
    }
  }
}
