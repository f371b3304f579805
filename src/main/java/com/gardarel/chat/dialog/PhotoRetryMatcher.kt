/*
 * Predicate that selects yet-to-upload image items whose temporary bitmap equals the bitmap this
 * matcher holds.
 */
package com.gardarel.chat.dialog

import android.graphics.Bitmap

class PhotoRetryMatcher(private val bitmap: Bitmap) : (ChatDialogItem) -> Boolean {
    override fun invoke(item: ChatDialogItem): Boolean =
        item is ChatDialogItem.MessageItem.MyYetToUploadImageMessage &&
            item.tempBitmap == bitmap
}
