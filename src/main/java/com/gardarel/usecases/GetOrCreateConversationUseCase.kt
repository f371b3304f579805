/*
 * Resolves what is needed to open a chat with another user: one entry point first loads the
 * correspondent by id, the other takes a loaded User, and both reach
 * prepareConversationDependencies with the own id read from Store. That method asks ChatRepository
 * to create the conversation and pairs its id with the correspondent. A failed user lookup keeps
 * its own message, while a failed conversation call is replaced by a generic localized string.
 */
package com.gardarel.usecases

import android.content.Context
import com.gardarel.models.User
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.R
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject

class GetOrCreateConversationUseCase @Inject constructor(
    private val context: Context,
    private val store: Store,
    private val userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    private val reservationRepository: ReservationRepository,
    private val listingRepository: ListingRepository
) {

    suspend fun messageUser(correspondentUserId: Int): Resource<StartConversationDependencies> {
        // Any result other than Success or NetworkError becomes a fresh Loading, so no
        // conversation is created until the user has loaded.
        return when (val userResult = userRepository.getUser(correspondentUserId)) {
            is Success -> messageUser(userResult.data)
            is NetworkError -> NetworkError(userResult.message)
            else -> Loading()
        }
    }

    suspend fun messageUser(correspondentUser: User): Resource<StartConversationDependencies> {
        return prepareConversationDependencies(store.getUserId(), correspondentUser)
    }

    private suspend fun prepareConversationDependencies(
        myUserId: Int,
        correspondentUser: User
    ): Resource<StartConversationDependencies> {
        val conversationId: Int

        // Every non-Success result, Loading included, returns early, which is what lets the val
        // above be assigned exactly once.
        when (val conversationResult = chatRepository.createConversation(myUserId, correspondentUser.id)) {
            is Success -> {
                conversationId = conversationResult.data.id
            }
            else -> {
                val errorMessage = context.getString(R.string.an_error_occurred_gathering_data)
                return NetworkError(errorMessage)
            }
        }

        return Success(StartConversationDependencies(conversationId, correspondentUser))
    }
}
