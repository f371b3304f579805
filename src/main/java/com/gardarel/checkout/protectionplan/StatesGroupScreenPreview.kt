/*
 * Draws the whole protection plan screen in its loaded state for previews by handing
 * StatesGroupScreen a Success-wrapped ScreenState built from sample plans and named preview action
 * objects. The state holds three selection options, a confirmation dialog setup with its flag set
 * to false, the text-button decline appearance, a static info dialog setup and five screen-level
 * actions, and a retry action is passed beside it outside the Success.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.runtime.Composable
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.AreYouSureDialogData
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeclineOptionAppearance.TextButtonOptionAppearance
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.DeductibleInfo.Static
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ProtectionPlanInfoDialogData
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ScreenState
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.SelectionOption
import com.gardarel.repositories.Success

internal object StatesGroupScreenPreview : @Composable () -> Unit {
  @Composable
   override fun invoke() {
    // Only the third option sets its flag to true and carries a message, while the other two pass
    // false and null; all three share the same claim text, and indexing up to [2] needs
    // dummyProtectionPlans to hold at least three entries.
    StatesGroupScreen(Success(ScreenState(
    		listOf(
    			SelectionOption(dummyProtectionPlans[0], false, null, "10% of claim", StatesGroupScreenPreviewFirstOptionAction),
    			SelectionOption(dummyProtectionPlans[1], false, null, "10% of claim", StatesGroupScreenPreviewSecondOptionAction),
    			SelectionOption(dummyProtectionPlans[2], true, "This plan may not cover the full value of what you are storing. If you want to upgrade this plan later, the deadline is April 30.", "10% of claim", StatesGroupScreenPreviewThirdOptionAction),
    			),
    		AreYouSureDialogData(false, dummyProtectionPlans[2], StatesGroupScreenPreviewChooseMinimumAction, StatesGroupScreenPreviewDeclineProtectionAction, StatesGroupScreenPreviewDialogDismissAction),
    			true, TextButtonOptionAppearance, ProtectionPlanInfoDialogData(Static), StatesGroupScreenPreviewGiveUsACallAction,
    				StatesGroupScreenPreviewNextButtonAction,
    				StatesGroupScreenPreviewLearnMoreAction,
    				StatesGroupScreenPreviewDeclineOptionAction
    )), StatesGroupScreenPreviewRetryAction)
  }
}
