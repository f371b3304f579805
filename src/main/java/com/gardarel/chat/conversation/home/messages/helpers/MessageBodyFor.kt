/*
 * Builds the network post body for one staged chat message, choosing the builder by the message's
 * stage type. Text-like types cast the payload to the matching payload class and pass its content,
 * a message-type key and the reference id to makeSingleRichMessagePostBody. Photo attachments go
 * to makePhotoAttachmentMessagePostBody instead. The result is paired with the input info so
 * callers know which staged message each body belongs to.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import com.gardarel.chat.conversation.home.messages.data.StagedMessageInfo
import com.gardarel.repositories.network.chat.RichMessage
import com.gardarel.repositories.network.chat.SingleRichMessagePostBody

/**
 * The when is used as an expression over the stage type, so adding a stage type without a matching
 * branch stops the code from compiling.
 */
internal suspend fun MessageUploadHelper.messageBodyFor(info: StagedMessageInfo): Pair<StagedMessageInfo, SingleRichMessagePostBody?> =
    when (info.stageMessageType.value) {
        // If the payload is not the expected class, the safe cast gives null and the pair carries
        // a null body instead of throwing.
        StagedMessageInfo.StageMessageType.TEXT_MESSAGE -> {
            (info.payload as? StagedMessageInfo.MessagePayload.TextPayload)
                ?.let { makeSingleRichMessagePostBody(
                    message = it.content,
                    messageType = RichMessage.MessageType.TEXT_MESSAGE.key,
                    referenceId = info.referenceId
                )
                }
        }
        StagedMessageInfo.StageMessageType.LISTING_INQUIRY_MESSAGE -> {
            (info.payload as? StagedMessageInfo.MessagePayload.ListingInquiryPayload)
                ?.let { makeSingleRichMessagePostBody(
                    message = it.content,
                    messageType = RichMessage.MessageType.LISTING_INQUIRY_MESSAGE.key,
                    referenceId = info.referenceId
                )
                }
        }
        StagedMessageInfo.StageMessageType.LISTING_REPLY_MESSAGE -> {
            (info.payload as? StagedMessageInfo.MessagePayload.ListingReplyPayload)
                ?.let { makeSingleRichMessagePostBody(
                    message = it.content,
                    messageType = RichMessage.MessageType.LISTING_INQUIRY_MESSAGE.key,
                    referenceId = info.referenceId
                )
                }
        }
        StagedMessageInfo.StageMessageType.LISTING_PHOTO_ATTACHMENT -> {
            makePhotoAttachmentMessagePostBody(info)
        }
        StagedMessageInfo.StageMessageType.ATTACHMENT -> {
            (info.payload as? StagedMessageInfo.MessagePayload.AttachmentPayload)
                ?.let { makeSingleRichMessagePostBody(
                    message = it.content,
                    messageType = RichMessage.MessageType.LISTING_INQUIRY_MESSAGE.key,
                    referenceId = info.referenceId
                )
                }
        }
    }.let { info to it } // pair the body with its stagedMessageInfo
