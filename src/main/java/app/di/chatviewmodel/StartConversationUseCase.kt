/*
 * Creates a conversation between the current user, read from stored preferences, and a
 * correspondent, then uses mapResource to turn the resulting conversation into
 * StartConversationDependencies. The new conversation's id is combined with the prefill options
 * the caller passed in.
 */
package app.di.chatviewmodel

import app.links.mapResource
import app.review.Resource
import app.review.UserPreferences
import com.gardarel.models.Listing
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.user.UserRepository

class StartConversationUseCase(
    private val store: UserPreferences,
    private val chatRepository: ChatRepository,
    userRepository: UserRepository
) {
    /**
     * Shortcut with no prefilled message or listings, no automatic send and no inquiry listing.
     */
    suspend fun startConversationById(correspondentUserId: Int): Resource<StartConversationDependencies> {
        return startConversation(correspondentUserId, null, null, false, null)
    }

    suspend fun startConversation(
        correspondentUserId: Int,
        prepopulatedMessage: String?,
        prepopulatedListings: List<Listing>?,
        automaticallySend: Boolean,
        inquiryListing: Listing?
    ): Resource<StartConversationDependencies> {
        // The current user id is read at call time, and all other arguments are copied unchanged
        // into the result next to the created conversation's id.
        val userId = store.getUserId()
        return chatRepository.createConversation(userId, correspondentUserId)
            .mapResource { conversation ->
                StartConversationDependencies(
                    conversationId = conversation.id,
                    correspondentUserId = correspondentUserId,
                    prepopulatedMessage = prepopulatedMessage,
                    prepopulatedListings = prepopulatedListings,
                    automaticallySend = automaticallySend,
                    inquiryListing = inquiryListing
                )
            }
    }
}
