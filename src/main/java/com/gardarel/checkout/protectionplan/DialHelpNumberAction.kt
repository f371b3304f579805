/*
 * Asks the screen to open the phone dialer by posting an InitiatePhoneDialer action to _actions,
 * with the help number read from string resources.
 */
package com.gardarel.checkout.protectionplan

import com.gardarel.js.R

class DialHelpNumberAction(
    private val viewModel: ProtectionPlanViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.run {
            _actions.value = ProtectionPlanViewModel.ScreenAction.InitiatePhoneDialer(
                number = resources.getString(R.string.protection_plan_help_number_dialable),
            )
        }
    }
}
