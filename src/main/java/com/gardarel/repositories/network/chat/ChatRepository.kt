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
import arrays.ArrayUtils
import cachestore.CacheRecord
import cachestore.RealmProvider
import cacheutils.CacheValidity
import com.google.gson.reflect.TypeToken
import com.gardarel.models.Listing
import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.NetworkMessageMetadata
import com.gardarel.repositories.network.chat.inbox.InboxConversationResponse
import com.squareup.moshi.JsonClass
import diagnostics.logError
import files.FileUtils
import http.ApiResponse
import httpbody.ContentType
import httpbody.EmptyBody
import httpbody.FileBody
import io.coroutines.cache.core.a_2
import io.coroutines.cache.core.b_2
import logging.logInfo
import java.io.File
import java.util.concurrent.TimeUnit

class ChatRepository(
    private val store: UserPreferences,
    private val service: ConversationApi,
    private val cache: b_2,
    private val neighborURLHelper: UrlBuilder
) {

    suspend fun createConversation(userid1: Int, userid2: Int): Resource<Conversation?> {
        // The key is built the same way getConversations builds its key, so user 7 gives "Chat7"
        // and this touches that user's stored conversation list.
        cache.b("Chat" + userid1)
        cache.b("Chat" + userid2)
        val request = CreateConversationRequest(ArrayUtils.toList(arrayOf(userid1, userid2)))
        return toResultWithDefaults(service.createConversation(request))
    }

    suspend fun getConversationUsers(id: Int): Resource<List<ConversationUser>?> {
        return toResultWithDefaults(service.getConversationUsers(id))
    }

    suspend fun getConversations(userId: Int, forceRefresh: Boolean): Resource<List<Conversation?>?> {
        val key = "Chat$userId"

        val fetchFunction = suspend{ service.getConversations(userId) }
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the stored JSON
        // is read back as ApiResponse<List<Conversation?>>.
        val deserializeType = object: TypeToken<ApiResponse<List<Conversation?>>?>(){}.type
        val strategy = a_2.a_3(TimeUnit.MINUTES)
        return toResultWithDefaults(
            if (cache.c) {
                fetchFunction()
            } else if (forceRefresh) {
                cache.d(fetchFunction,
                    key,
                    false)
            } else {
                // Use a cached response while it is still valid, otherwise fetch and cache it again
                val cachedResponse: ApiResponse<List<Conversation?>?>? = try{
                    cache.c()
                    val query = RealmProvider.getRealm().S(CacheRecord::class.java)
                    query.a(key)
                    query.c()?.let {
                        // A record outside the strategy window yields null, which also falls
                        // through to fetching and storing a fresh response.
                        if (CacheValidity.isValid(it.timestamp, strategy.a, strategy.b)) {
                            cache.e.deserialize(it.json, deserializeType)
                        } else null
                    }
                } catch (e: Exception){
                    // A failure while querying or deserializing is logged and treated as a miss,
                    // so the call still falls through to a network fetch.
                    logError("Exception while reading ", key, " from CACHE", "CoroutinesCache", e)
                    null
                }
                cachedResponse?.also {
                    logInfo("Retrieved ", key, " from CACHE", "CoroutinesCache")
                } ?: cache.d(fetchFunction,
                    key,
                    false)
            })
    }

    suspend fun getExistingConversationsBetweenUsers(userid1: Int, userid2: Int, forceRefresh: Boolean): Resource<List<Conversation?>?> {
        // The pair key depends on argument order: (3, 9) gives "Chat3,9" and (9, 3) gives
        // "Chat9,3", so the two calls never share a record.
        val key = "Chat$userid1,$userid2"

        val fetchFunction = suspend{service.getExistingConversationsBetweenUsers(userid1, userid2) }
        val deserializeType = object: TypeToken<ApiResponse<List<Conversation?>>?>(){}.type
        val strategy = a_2.a_3(TimeUnit.MINUTES)
        return toResultWithDefaults(
            if (cache.c) {
                fetchFunction()
            } else if (forceRefresh) {
                cache.d(fetchFunction,
                    key,
                    false)
            } else {
                // Use a cached response while it is still valid, otherwise fetch and cache it again
                val cachedResponse: ApiResponse<List<Conversation?>?>? = try{
                    cache.c()
                    val query = RealmProvider.getRealm().S(CacheRecord::class.java)
                    query.a(key)
                    query.c()?.let {
                        if (CacheValidity.isValid(it.timestamp, strategy.a, strategy.b)) {
                            cache.e.deserialize(it.json, deserializeType)
                        } else null
                    }
                } catch (e: Exception){
                    logError("Exception while reading ", key, " from CACHE", "CoroutinesCache", e)
                    null
                }
                cachedResponse?.also {
                    logInfo("Retrieved ", key, " from CACHE", "CoroutinesCache")
                } ?: cache.d(fetchFunction,
                    key,
                    false)
            })
    }

    suspend fun getInboxConversation(userId: Int): Resource<InboxConversationResponse?>
    = toResultWithDefaults(service.getInboxConversation(userId))

    suspend fun getMessages(id: Int): Resource<List<NetworkMessage?>?>
    = toResultWithDefaults(service.getMessages(id))

    suspend fun updateMessage(message: NetworkMessage): Resource<NetworkMessage?>
    = toResultWithDefaults(service.updateMessage(
        message.conversationId,
        message.id,
        message.toUpdateBody().copy(
            metadata = message.metadata?.copy(isRead = true)
        )
    ))

    suspend fun sendListingInquiry(
        conversationId: Int,
        senderId: Int,
        listing: Listing,
        metadataImageUri: String,
        metadataTitle: String,
        message: String
    ): Resource<List<NetworkMessage?>?>{
        cache.b("Chat" + senderId)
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
        val createInquiryResponse = toResultWithDefaults(
            service.postMessage(senderId, conversationId, request),
            PostMessageError::class.java
        )
        // The user's text is posted only after the listing link succeeds. If the second post
        // fails, the link message stays posted.
        return if (createInquiryResponse is ErrorResource) {
            createInquiryResponse
        } else {
            // The flag marks this text as the companion of the inquiry posted just before it.
            postMessage(conversationId, message, senderId, true)
        }
    }

    suspend fun postMessage(conversationId: Int, message: String, senderId: Int, isInquiryCompanionMessage: Boolean = false): Resource<List<NetworkMessage?>?>{
        cache.b("Chat" + senderId)
        val request = ConversationRequest(message, senderId, null, null, isInquiryCompanionMessage)
        return toResultWithDefaults(service.postMessage(senderId, conversationId, request), PostMessageError::class.java)
    }

    suspend fun lordeLinUser(conversationId: Int, reason: String): Resource<EmptyBody?>
    = toResultWithDefaults(service.reportUser(
        LordeLinUserRequest(
            reporterId = store.getUserId(),
            conversationId = conversationId,
            reason = reason
        )
    ))

    suspend fun uploadPhoto(file: File): Resource<String> {
        val urlResponse = toResultWithDefaults(
            service.getPhotoUploadUrl(FileUtils.getExtension(file))
        )
        // A failed URL request is returned with null data, and no upload is attempted.
        if (urlResponse is ErrorResource) return urlResponse.withData(null)

        // Any result that is not an ErrorResource is assumed to be a Success here.
        val uploadInfo = (urlResponse as Success<SignedMessagePhotoUploadUrlResponse>).data

        // The same extension drives both the URL request and the content type, so "png" gives
        // "image/png".
        val image = FileBody(file, ContentType.parse("image/" + FileUtils.getExtension(file)))

        // On success, the result carries the read URL rather than the upload URL.
        return toResultWithDefaults(
            service.uploadImage(uploadInfo.uploadUrl, image)
        ).mapResource { uploadInfo.readUrl }
    }

    /**
     * Post calls pass this type so their error bodies are parsed into it. code starts as null, and
     * errorCode is always null.
     */
    @JsonClass(generateAdapter = true)
    data class PostMessageError(
        val retryable: Boolean,
        override val message: String
    ): ApiError {
        override var code: Int? = null
        override val errorCode: String? get() = null
    }
}
