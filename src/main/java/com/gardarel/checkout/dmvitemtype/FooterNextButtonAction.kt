/*
 * Runs the loaded state's next-button action, doing nothing when the data or its action is null.
 */
package com.gardarel.checkout.dmvitemtype

import com.gardarel.repositories.Resource

internal class FooterNextButtonAction(private val state: Resource<CODmvItemTypePresenter.ScreenState>) : () -> Unit {
    override fun invoke(): Unit = state.data?.nextButtonClickAction?.invoke() ?: Unit
}
