/*
 * Wraps a remote conversation service for chat: creating and listing conversations, reading,
 * updating and posting messages, reporting users and uploading message photos. Each raw service
 * response goes through toResultWithDefaults, so callers get a Resource that is either a Success
 * or an ErrorResource. Conversation lists are cached in the CacheManager under keys built from
 * "Chat" plus user ids. Creating a conversation or posting a message removes the affected
 * "Chat<id>" entries, so the next list read goes back to the service.
 */
package com.gardarel.repositories.network.chat

import app.chat.ConversationApi
import app.links.UrlBuilder
import app.links.mapResource
import app.review.ApiError
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.toResultWithDefaults
import com.gardarel.models.Listing
import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.NetworkMessageMetadata
import com.gardarel.repositories.network.chat.inbox.InboxConversationResponse
import com.squareup.moshi.JsonClass
import io.coroutines.cache.core.CacheManager
import io.coroutines.cache.core.CacheStrategy
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * store supplies the current user's id for reports, and neighborURLHelper builds the listing link
 * sent as an inquiry's text.
 */
class ChatRepository(
    private val store: UserPreferences,
    private val service: ConversationApi,
    private val cache: CacheManager,
    private val neighborURLHelper: UrlBuilder
) {

    suspend fun createConversation(userid1: Int, userid2: Int): Resource<Conversation> {
        // Both users' cached lists are removed, so either user's next getConversations call
        // fetches the new conversation; for example, users 5 and 9 lose "Chat5" and "Chat9".
        cache.removeByKey("Chat" + userid1)
        cache.removeByKey("Chat" + userid2)
        val request = CreateConversationRequest(arrayOf(userid1, userid2).toList())
        return toResultWithDefaults(service.createConversation(request))
    }

    suspend fun getConversationUsers(id: Int): Resource<List<ConversationUser>> {
        return toResultWithDefaults(service.getConversationUsers(id))
    }

    suspend fun getConversations(userId: Int, forceRefresh: Boolean): Resource<List<Conversation>> {
        // This key must keep the same form as the keys removed by the write methods; for example,
        // user 7 maps to "Chat7".
        val key = "Chat$userId"

        val fetchFunction = suspend{ service.getConversations(userId) }
        val strategy = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        // Use a cached response while it is still valid, otherwise fetch and cache it again
        return toResultWithDefaults(cache.asyncCache(fetchFunction, key, forceRefresh, strategy))
    }

    /** Drops the user's stored conversation list, so the next getConversations fetches it. */
    fun clearChatCache(userId: Int) {
        cache.removeByKey("Chat$userId")
    }

    suspend fun getExistingConversationsBetweenUsers(userid1: Int, userid2: Int, forceRefresh: Boolean): Resource<List<Conversation>> {
        // The pair key depends on argument order, so users (3, 8) use "Chat3,8" and (8, 3) use
        // "Chat8,3". No method in this class removes these pair keys.
        val key = "Chat$userid1,$userid2"

        val fetchFunction = suspend{service.getExistingConversations(userid1, userid2) }
        val strategy = CacheStrategy.TimeCache(timeUnit = TimeUnit.MINUTES)
        // Use a cached response while it is still valid, otherwise fetch and cache it again
        return toResultWithDefaults(cache.asyncCache(fetchFunction, key, forceRefresh, strategy))
    }

    suspend fun getInboxConversation(userId: Int): Resource<InboxConversationResponse>
    = toResultWithDefaults(service.getInbox(userId))

    suspend fun getMessages(id: Int): Resource<List<NetworkMessage>>
    = toResultWithDefaults(service.getMessages(id))

    /**
     * Whatever the message's current metadata holds, the update always sends ignoredByHost = true;
     * a message without metadata is sent with null metadata.
     */
    suspend fun updateMessage(message: NetworkMessage): Resource<NetworkMessage>
    = toResultWithDefaults(service.updateMessage(
        message.conversationId,
        message.id,
        message.toUpdateBody().copy(
            metadata = message.metadata?.copy(ignoredByHost = true)
        )
    ))

    suspend fun sendListingInquiry(
        conversationId: Int,
        senderId: Int,
        listing: Listing,
        metadataImageUri: String,
        metadataTitle: String,
        message: String
    ): Resource<List<NetworkMessage>>{
        // Two messages are posted in order. The first is a "listing_inquiry" whose text is the
        // listing URL and whose metadata carries the image URI and title. The second is the user's
        // text, flagged as the inquiry's companion.
        cache.removeByKey("Chat" + senderId)
        val request = ConversationRequest(
            neighborURLHelper.buildListingUrl(listing, emptySet()),
            senderId,
            "listing_inquiry",
            NetworkMessageMetadata(
                metadataImageUri,
                metadataTitle,
                "",
                null
            ),
            false
        )
        // Passing PostMessageError makes a failed post's error body parse into that type.
        val createInquiryResponse = toResultWithDefaults(
            service.postMessage(senderId, conversationId, request),
            PostMessageError::class.java
        )
        // If the inquiry post fails, its error is returned and the text is never sent. If it
        // succeeds, its message list is discarded and the companion post's result is returned.
        return if (createInquiryResponse is ErrorResource) {
            createInquiryResponse
        } else {
            postMessage(conversationId, message, senderId, true)
        }
    }

    suspend fun postMessage(conversationId: Int, message: String, senderId: Int, isInquiryCompanionMessage: Boolean = false): Resource<List<NetworkMessage>>{
        cache.removeByKey("Chat" + senderId)
        // A plain message has no type and no metadata.
        val request = ConversationRequest(message, senderId, null, null, isInquiryCompanionMessage)
        return toResultWithDefaults(service.postMessage(senderId, conversationId, request), PostMessageError::class.java)
    }

    /**
     * The reporting user is always the id held in store, not a parameter.
     */
    suspend fun lordeLinUser(conversationId: Int, reason: String): Resource<ResponseBody>
    = toResultWithDefaults(service.reportUser(
        LordeLinUserRequest(
            reportingUserId = store.getUserId(),
            conversationId = conversationId,
            reason = reason
        )
    ))

    suspend fun uploadPhoto(file: File): Resource<String> {
        // Step one requests a signed upload URL for the file's extension.
        val urlResponse = toResultWithDefaults(
            service.getMessageImageUploadUrl(file.extension)
        )
        // The error is retyped via withData(null) so it fits the Resource<String> return type.
        if (urlResponse is ErrorResource) return urlResponse.withData(null)

        // Any result that is not an ErrorResource is treated as a Success here.
        val uploadInfo = (urlResponse as Success<SignedMessagePhotoUploadUrlResponse>).data

        // The media type comes from the extension, so "photo.png" is sent as "image/png".
        val image = file.asRequestBody(("image/" + file.extension).toMediaTypeOrNull())

        // On success, the upload's response body is replaced by uploadInfo.readUrl, so callers get
        // the URL to read the image from rather than the upload URL.
        return toResultWithDefaults(
            service.uploadImage(uploadInfo.uploadUrl, image)
        ).mapResource { uploadInfo.readUrl }
    }

    /**
     * Post calls pass this type so their error bodies are parsed into it. statusCode starts as null, and
     * errorCode is always null.
     */
    @JsonClass(generateAdapter = true)
    data class PostMessageError(
        val retryable: Boolean,
        val message: String
    ): ApiError {
        override var statusCode: Int? = null
        override val errorMessage: String get() = message
        override val errorCode: String? get() = null
    }
}
