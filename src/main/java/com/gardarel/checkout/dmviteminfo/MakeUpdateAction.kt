/*
 * Forwards each string it receives, unchanged, to the item's makeUpdateAction. This gives callers
 * a (String) -> Unit bound to one DMVItemInfoBox.
 */
package com.gardarel.checkout.dmviteminfo

import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter.DMVItemInfoBox

class MakeUpdateAction(private val item: DMVItemInfoBox): (String) -> Unit {
    override fun invoke(updatedValue: String) {
        item.makeUpdateAction(updatedValue)
    }
}
