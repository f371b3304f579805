/*
 * Callback bound to one reason; invoking it stores that reason's key in reasonText.
 */
package com.gardarel.profile.delete

class DeleteItemLambda(private val presenter: DeleteAccountPresenter, private val item: DeleteAccountPresenter.DeleteReason) :
    Function0<Unit> {
    override fun invoke() {
        presenter.reasonText.value = item.key
    }
}
