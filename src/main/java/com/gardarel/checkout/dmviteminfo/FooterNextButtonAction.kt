/*
 * A no-argument handler that runs the state's nextButtonClickAction. If the data or that action is
 * null, invoking it does nothing.
 */
package com.gardarel.checkout.dmviteminfo

import com.gardarel.checkout.dmviteminfo.CODmvItemInfoPresenter.ScreenState
import com.gardarel.repositories.Resource

class FooterNextButtonAction(private val state: Resource<ScreenState>): () -> Unit {
    override fun invoke() {
        state.data?.nextButtonClickAction?.invoke()
    }
}
