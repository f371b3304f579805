/*
 * Hosts the public listing preview screen and builds the intents that launch it. createIntent
 * stores each optional argument as an extra only when it is non-null. onCreate injects
 * dependencies, turns on up navigation, creates the activity-scoped ListingPreviewViewModel and
 * inflates the layout. That view model is later reused by onActivityResult to reload listing
 * details. Fragments that use activityViewModels can share it too.
 */
package com.gardarel.listings.preview

import app.analytics.Logger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.chatviewmodel.StartConversationUseCase
import com.gardarel.listings.preview.details.ListingPreviewViewModel
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.chat.ChatRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.listings.databinding.ActivityListingDetailBinding
import app.preview.PublicListingViewModelFactory
import dagger.android.AndroidInjection
import app.links.SizeGuide
import app.links.UrlBuilder
import app.listing4.ListingCardMapper
import app.models.InquiryInfo
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import search.SearchRepository

class PublicListingActivity : AppCompatActivity() {
    companion object PublicListingIntentFactory {
        const val DEFAULT_POSITION = 0

        /**
         * Only non-null arguments become extras, so the receiver can tell an absent value from a
         * default. For example, createIntent(ctx, 3, null, null, null) carries only
         * listing_position=3. inquiryInfo must fit one of Intent.putExtra's overloads, such as
         * Parcelable or Serializable.
         */
        fun createIntent(
            context: Context,
            listingPosition: Int?,
            searchId: String?,
            distanceFromSearchCenter: Float?,
            inquiryInfo: InquiryInfo?
        ): Intent {
            val intent = Intent(context, PublicListingActivity::class.java)
            if (listingPosition != null) {
                intent.putExtra("listing_position", listingPosition)
            }
            if (searchId != null) {
                intent.putExtra("search_id", searchId)
            }
            if (distanceFromSearchCenter != null) {
                intent.putExtra(
                    "distance_from_search_center",
                    distanceFromSearchCenter
                )
            }
            if (inquiryInfo != null) {
                intent.putExtra("inquiry_info", inquiryInfo)
            }
            return intent
        }
    }

    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var listingRepository: ListingRepository
    lateinit var reservationRepository: ReservationRepository
    lateinit var reviewRepository: ReviewRepository
    lateinit var userRepository: UserRepository
    lateinit var navigator: RemoteConfigRepository
    lateinit var navigationHelper: UrlBuilder
    lateinit var eventTracker: UserPreferences
    lateinit var searchConfig: Logger
    lateinit var appConfig: ListingFormState
    lateinit var chatRepository: ChatRepository
    lateinit var analyticsTracker: SessionManager
    lateinit var featureFlags: StartConversationUseCase
    lateinit var logger: SizeGuide
    lateinit var appCoordinator: Navigator
    lateinit var permissionHelper: SearchRepository
    lateinit var linkBuilder: ListingCardMapper

    /**
     * ViewModelProvider scopes the instance to this activity, so it survives configuration
     * changes. Fragments that ask for an activity view model of this class get the same object.
     */
    private val viewModel: ListingPreviewViewModel by lazy {
        val factory = PublicListingViewModelFactory(this)
        ViewModelProvider(this, factory).get(ListingPreviewViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 23 is checked first and ignores resultCode, so even RESULT_CANCELED sets
        // UserRole.Renter. Other codes reload details only when appCoordinator.isFeatureEnabled
        // accepts them and the result is RESULT_OK.
        if (requestCode == 23) {
            appConfig.setValue(UserRole.Renter)
        } else if (appCoordinator.isFeatureEnabled(requestCode) && resultCode == Activity.RESULT_OK) {
            viewModel.loadListingDetails()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, which may restore fragments that read the injected
        // fields.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The up arrow is enabled here and handled by onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // Reads the lazy view model so it is created before the layout is set.
        viewModel
        // The binding stays local because nothing else in the activity reads it.
        val binding = ActivityListingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts the same as back, and returning true marks the event as handled.
        onBackPressed()
        return true
    }
}
