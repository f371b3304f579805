/*
 * Callback that reports a removed selected photo to the presenter, passing on the same
 * SelectedPhoto it received.
 */
package com.gardarel.chat.dialog

class SelectedPhotoRemoval(
    private val presenter: ChatDialogPresenter
) : (ChatDialogPresenter.SelectedPhoto) -> Unit {
    override fun invoke(photo: ChatDialogPresenter.SelectedPhoto) =
        presenter.onSelectedPhotoRemoved(photo)
}
