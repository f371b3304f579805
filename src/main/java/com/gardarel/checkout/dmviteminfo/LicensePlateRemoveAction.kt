/*
 * A no-argument handler bound to one DMVItemInfoBox that calls its removeButtonAction on every
 * invocation.
 */
package com.gardarel.checkout.dmviteminfo

import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter.DMVItemInfoBox

class LicensePlateRemoveAction(private val item: DMVItemInfoBox): () -> Unit {
    override fun invoke() {
        item.removeButtonAction()
    }
}
