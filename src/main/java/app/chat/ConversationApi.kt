/*
 * Declares the Retrofit endpoints for conversations, messages, message images and user reports,
 * each a suspend call whose result comes wrapped in a Retrofit Response, so callers check the HTTP
 * status and body themselves. Most endpoints pin an Accept header carrying a different v
 * parameter, while getInbox, updateMessage, the image calls and reportUser send none. Two
 * functions share GET /conversations and differ only by that header and an extra query parameter.
 */
package app.chat

import com.gardarel.repositories.network.Conversation
import com.gardarel.repositories.network.NetworkMessage
import com.gardarel.repositories.network.NetworkMessageUpdateBody
import com.gardarel.repositories.network.chat.ConversationRequest
import com.gardarel.repositories.network.chat.ConversationUser
import com.gardarel.repositories.network.chat.CreateConversationRequest
import com.gardarel.repositories.network.chat.LordeLinUserRequest
import com.gardarel.repositories.network.chat.SignedMessagePhotoUploadUrlResponse
import com.gardarel.repositories.network.chat.inbox.InboxConversationResponse

import retrofit2.Response

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ConversationApi {

    @Headers("Accept: application/json; v=6")
    @GET("/conversations")
    suspend fun getConversations(@Query("user_id") userId: Int): Response<List<Conversation>>

    @GET("/conversations/inbox")
    suspend fun getInbox(@Query("user_id") userId: Int): Response<InboxConversationResponse>

    @Headers("Accept: application/json; v=4")
    @POST("/conversations")
    suspend fun createConversation(@Body request: CreateConversationRequest): Response<Conversation>

    @Headers("Accept: application/json; v=5")
    @POST("/conversations/{conversationId}/messages")
    suspend fun postMessage(@Header("Uid") senderUid: Int,
            @Path("conversationId") conversationId: Int,
            @Body request: ConversationRequest): Response<List<NetworkMessage>>

    @Headers("Accept: application/json; v=6")
    @GET("/conversations/{conversationId}/messages")
    suspend fun getMessages(@Path("conversationId") conversationId: Int): Response<List<NetworkMessage>>

    @Headers("Accept: application/json; v=1")
    @GET("/conversations/{conversationId}/users")
    suspend fun getConversationUsers(@Path("conversationId") conversationId: Int): Response<List<ConversationUser>>

    /**
     * Same path as getConversations, but with Accept v=7 and both user ids sent as query
     * parameters.
     */
    @Headers("Accept: application/json; v=7")
    @GET("/conversations")
    suspend fun getExistingConversations(@Query("user_id") userId: Int,
            @Query("other_user_id") otherUserId: Int): Response<List<Conversation>>

    @PUT("/conversations/{conversationId}/messages/{messageId}")
    suspend fun updateMessage(@Path("conversationId") conversationId: Int,
            @Path("messageId") messageId: Int,
            @Body request: NetworkMessageUpdateBody): Response<NetworkMessage>

    @GET("/messages/create_image_url")
    suspend fun getMessageImageUploadUrl( @Query("suffix") suffix: String): Response<SignedMessagePhotoUploadUrlResponse>

    @PUT // simply pass in the entire url
    suspend fun uploadImage(@Url signedUrl: String, @Body image: RequestBody): Response<ResponseBody>

    @PUT("/conversations/report_a_user")
    suspend fun reportUser(@Body request: LordeLinUserRequest): Response<ResponseBody>
}
