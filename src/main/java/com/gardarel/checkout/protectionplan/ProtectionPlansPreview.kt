/*
 * Builds a fixed Success ScreenState for StatesGroupScreen that lists three protection plan
 * options, none of them selected. The dialog data, decline-option appearance, info dialog and
 * button actions are filled with sample values. They use either empty lambdas or the named preview
 * callback objects, so tapping anything changes no state.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeclineOptionAppearance.SelectedOptionAppearance
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo.Static
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ProtectionPlanInfoDialogData
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ScreenState
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.SelectionOption
import com.gardarel.repositories.Success

@Composable
internal fun ProtectionPlansPreview() {
  // Indexes 0 to 2 are read below, so dummyProtectionPlans must hold at least three plans or this
  // preview throws IndexOutOfBoundsException.
  val insurancePlans = dummyProtectionPlans
  // Only the third option sets a maxPayoutDesc, so the list shows both the null and the filled
  // payout text. The AreYouSureDialogData also refers to that same third plan.
  StatesGroupScreen(Success(ScreenState(listOf(SelectionOption(insurancePlans[0], isSelected =
      false, maxPayoutDesc = null, deductibleText = "10% of claim", onTap =
      {}), SelectionOption(insurancePlans[1], isSelected = false, maxPayoutDesc = null,
      deductibleText = "10% of claim", onTap = {}),
      SelectionOption(insurancePlans[2], isSelected = false,
      maxPayoutDesc = "This plan may not cover the full value of what you are storing. If you want to " +
      "upgrade this plan later, the deadline is April 30.", deductibleText = "10% of claim", onTap =
      {})), AreYouSureDialogData(false,
      dummyProtectionPlans[2], {}, {},
      ProtectionPlansPreviewDialogDismissCallback), true, SelectedOptionAppearance("April 29"),
      ProtectionPlanInfoDialogData(Static), ProtectionPlansPreviewGiveUsACallCallback,
      ProtectionPlansPreviewNextButtonCallback, ProtectionPlansPreviewLearnMoreCallback, {})), {})
}
