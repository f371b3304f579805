/*
 * Retry task that increments the holder's retry counter before reloading the same photo URL into
 * it.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.MyUserPhotoMessageModel

class PhotoUrlRunnable(
    private val owner: MyUserPhotoMessageModel.MyUserPhotoMessageHolder,
    private val photoUrl: String
) : Runnable {
    override fun run() {
        owner.retryCount++
        owner.loadImage(photoUrl)
    }
}
