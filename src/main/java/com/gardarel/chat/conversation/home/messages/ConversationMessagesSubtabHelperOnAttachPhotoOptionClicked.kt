/*
 * Turns the chosen photo attachment option into a screen effect on the helper's shared events,
 * emitting OpenCamera for TakePhoto and OpenGallery for ChoosePhoto, with no other work.
 */
package com.gardarel.chat.conversation.home.messages

import messaging.BottomSheetAction
import messaging.ChatEffect

/**
 * Handles attachment photo option by emitting the appropriate camera/gallery effect.
 */
internal suspend fun ConversationMessagesSubtabHelper.onAttachPhotoOptionClicked(
    photoOption: BottomSheetAction.PhotoOption
) {
    when (photoOption) {
        BottomSheetAction.PhotoOption.TakePhoto -> {
            events.emit(ChatEffect.OpenCamera)
        }

        BottomSheetAction.PhotoOption.ChoosePhoto -> {
            events.emit(ChatEffect.OpenGallery)
        }
    }
}
