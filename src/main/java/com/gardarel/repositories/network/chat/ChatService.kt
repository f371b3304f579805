/*
 * Declares the Retrofit endpoints for conversations, their users and messages, and photo uploads.
 * Most calls pin a response version through an Accept header parameter, and the versions differ by
 * endpoint. Every call suspends and returns Response, so the caller checks the status code.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.NetworkMessage
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatService {

    @GET("/conversations")
    @Headers("Accept: application/json; v=6")
    suspend fun getConversations(@Query("user_id") userId: Int): Response<List<Conversation>>

    @GET("/conversations/{conversationId}/users")
    @Headers("Accept: application/json; v=1")
    suspend fun getConversationUsers(@Path("conversationId") conversationId: Int): Response<List<ConversationUser>>

    @POST("/conversations")
    @Headers("Accept: application/json; v=4")
    suspend fun createConversation(@Body request: CreateConversationRequest): Response<Conversation>

    /**
     * Returns the raw body, so the response is not parsed into a model.
     */
    @PUT("/conversations/report_a_user")
    suspend fun lordeLinUser(@Body request: LordeLinUserRequest): Response<ResponseBody>

    @GET("/conversations/{conversationId}/messages")
    @Headers("Accept: application/json; v=5")
    suspend fun getMessages(@Path("conversationId") conversationId: Int): Response<List<NetworkMessage>>

    /**
     * The sender id goes in a "Uid" header, not the body; the reply is a list of messages, not a
     * single one.
     */
    @POST("/conversations/{conversationId}/messages")
    @Headers("Accept: application/json; v=5")
    suspend fun postConversation(
        @Header("Uid") senderUid: Int,
        @Path("conversationId") conversationId: Int,
        @Body request: ConversationRequest
    ): Response<List<NetworkMessage>>


    /**
     * The suffix is sent as a query parameter, and the reply carries both an upload URL and a read
     * URL.
     */
    @GET("/messages/create_image_url")
    suspend fun getSignedPhotoUploadUrl(@Query("suffix") suffix: String): Response<SignedUploadUrlResponse>

    @PUT
    suspend fun uploadToS3(
        @Url signedUrl: String,
        @Body image: RequestBody
    ): Response<ResponseBody>
}
