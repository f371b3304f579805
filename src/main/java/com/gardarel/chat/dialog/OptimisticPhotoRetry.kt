/*
 * Retry callback that passes a photo's bitmap and file, unchanged, to the presenter's
 * photo-message retry handler.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap
import java.io.File

class OptimisticPhotoRetry(
    private val presenter: ChatDialogPresenter
) : (Bitmap, File) -> Unit {
    override fun invoke(bitmap: Bitmap, file: File) =
        presenter.onPhotoMessageRetryClicked(bitmap, file)
}
