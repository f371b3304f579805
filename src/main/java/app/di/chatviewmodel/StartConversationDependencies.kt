/*
 * Immutable holder for the started conversation's id, the other user's id and the caller's
 * optional opening message, listings, auto-send flag and inquiry listing.
 */
package app.di.chatviewmodel

import com.gardarel.models.Listing

data class StartConversationDependencies(val conversationId: Int,
                                         val correspondentUserId: Int,
                                         val prepopulatedMessage: String?,
                                         val prepopulatedListings: List<Listing>?,
                                         val automaticallySend: Boolean,
                                         val inquiryListing: Listing?
)
