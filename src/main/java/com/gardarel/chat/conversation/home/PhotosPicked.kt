/*
 * Turns each picked URI into a file and adds its absolute path to the messages helper, one path
 * per call.
 */
package com.gardarel.chat.conversation.home

import android.content.Context
import android.net.Uri
import android.util.Log
import com.gardarel.chat.conversation.home.messages.ConversationMessagesSubtabHelper
import com.gardarel.utils.UriFileResolver

internal fun handlePhotosPicked(
    uris: List<Uri>,
    context: Context,
    helper: ConversationMessagesSubtabHelper,
) {
    if (uris.isNotEmpty()) {
        uris.forEach { uri ->
            try {
                val photoFile = UriFileResolver.resolve(context, uri)
                val absolutePath = photoFile.absolutePath
                if (absolutePath != null && !absolutePath.isBlank()) {
                    helper.addPhotos(
                        listOf(absolutePath)
                    )
                }
            } catch (e: Exception) {
                // The error is caught for each URI separately, so one bad URI does not stop the
                // rest.
                Log.e("PhotoPicker", "Failed to process image file", e)
            }
        }
    } else {
        // An empty pick only logs and never calls the helper.
        Log.d("PhotoPicker", "No media selected")
    }
}
