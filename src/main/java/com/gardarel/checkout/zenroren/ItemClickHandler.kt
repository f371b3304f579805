/*
 * Handles an option click by running that option's own onOptionClickedAction.
 */
package com.gardarel.checkout.zenroren

object ItemClickHandler : (TimeStepViewModel.SelectionOption) -> Unit {

    override fun invoke(p1: TimeStepViewModel.SelectionOption) {
        p1.onOptionClickedAction.invoke()
    }
}
