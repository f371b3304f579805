/*
 * Gives the label shown for a selection option, which is its option string.
 */
package com.gardarel.checkout.zenroren

object ItemValueSelector : (TimeStepViewModel.SelectionOption) -> String {
    override fun invoke(p1: TimeStepViewModel.SelectionOption): String {
        return p1.option
    }
}
