/*
 * Emits the ProfanityDetected event on the helper's shared event flow when invoked.
 */
package com.gardarel.chat.conversation.home.messages.helpers

internal class ProfanityDetectedEmitter(private val helper: MessageUploadHelper) {
    suspend operator fun invoke() =
        helper.mutableEvents.emit(MessageUploadHelper.MessageUploadEvent.ProfanityDetected)
}
