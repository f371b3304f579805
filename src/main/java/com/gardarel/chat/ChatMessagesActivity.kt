/*
 * Chat screen activity. onCreate injects the fields, creates the ChatDialogViewModel right away
 * and sets the layout. Callers build launch intents through IntentBuilder, which stores the
 * conversation, the correspondent, the listing, a prefilled message and an auto-send flag. When
 * preview listings are given, it also stores them as a JSON string. The companion intent()
 * shortcut passes no message or previews and sets auto-send to false.
 */
package com.gardarel.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.chat.helpers.ChatMessageViewModelFactory
import app.chat.helpers.ChatSocketService
import app.chat.helpers.ChatViewModelFactory
import app.chat.helpers.PhotoMessageHelper
import app.chat.helpers.ReviewChatMessageHelper
import app.chat.helpers.UrlMessageParser
import app.navigation4.Navigator
import app.reservation.repository.MoshiHolder
import app.links.UrlBuilder
import app.models.ListingFormState
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import com.gardarel.chat.dialog.ChatDialogViewModel
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.User
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.android.AndroidInjection
import javax.inject.Inject

class ChatMessagesActivity : AppCompatActivity() {

    /**
     * Lazy, so the provider and ChatViewModelFactory are created on first access. A config change
     * returns the stored view model rather than a new one.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ChatViewModelFactory(this)
        )[ChatDialogViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that injected fields are set before any fragments restored
        // during super.onCreate can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Reading the lazy property creates the view model now, before the layout is set.
        viewModel
        setContentView(R.layout.activity_chat)
    }

    object IntentBuilder {

        fun createIntent(
            context: Context,
            conversationId: Int,
            correspondentUserId: Int,
            listing: Listing?,
            prepopulatedMessage: String?,
            listingsToPreview: List<Listing>?,
            automaticallySendPrepopulated: Boolean
        ): Intent {
            // These string keys are what the code that reads the intent must use.
            return Intent(context, ChatMessagesActivity::class.java).apply {
                putExtra("conversation_id", conversationId)
                putExtra("correspondent_user_id", correspondentUserId)
                putExtra("listing", listing)
                putExtra("prepopulated_message", prepopulatedMessage)
                putExtra("automatically_send_prepopulated", automaticallySendPrepopulated)

                // A null list adds no extra at all, while an empty list is still written as "[]".
                listingsToPreview?.let {
                    putExtra("listings_to_preview", sharedListingsAdapter.toJson(it))
                }
            }
        }
    }

    companion object {
        /**
         * For example, intent(ctx, 42, user, null) builds an intent with conversation 42, user.id,
         * no listing or message, no previews and auto-send false.
         */
        fun intent(context: Context, conversationId: Int, correspondentUser: User, inquiryListing: Listing?) =
            IntentBuilder.createIntent(context, conversationId, correspondentUser.id, inquiryListing, null, null, false)

        /**
         * Built once for the class from a plain Moshi with no custom adapters, and shared by every
         * intent built.
         */
        private val sharedListingsAdapter: JsonAdapter<List<Listing>> =
            Moshi.Builder().build().adapter(
                Types.newParameterizedType(
                    List::class.java,
                    Listing::class.java
                )
            )
    }

    /**
     * Per-instance adapter for the same list type, built each time an activity instance is
     * created.
     */
    internal val listingsAdapter: JsonAdapter<List<Listing>> =
        Moshi.Builder().build().adapter(
            Types.newParameterizedType(List::class.java, Listing::class.java)
        )

    /**
     * This and the fields below are set by AndroidInjection in onCreate and must not be read
     * before it runs.
     */
    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var viewModelFactory: ChatMessageViewModelFactory.AssistedFactory

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var chatNavigator: PhotoMessageHelper

    @Inject
    lateinit var pagingSource: UrlBuilder

    @Inject
    lateinit var chatEventHandler: UrlMessageParser

    @Inject
    lateinit var imageLoader: MoshiHolder

    @Inject
    lateinit var analytics: RemoteConfigRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var eventBus: ReviewChatMessageHelper

    @Inject
    lateinit var chatSocketService: ChatSocketService
}
