/*
 * Click handler for a selection option that runs the option's own click action.
 */
package com.gardarel.checkout.dmvitemtype

internal class SelectionItemClick(
    private val item: CODmvItemTypePresenter.SelectionOption
) : Function0<Unit> {
    override fun invoke() {
        item.onOptionClickedAction.invoke()
    }
}
