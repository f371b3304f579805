/*
 * Hosts the screen for editing a listing passed in as a parcelable intent extra. Callers build the
 * launching intent with the companion helper, which stores the listing under LISTING. Then
 * onCreate injects dependencies, reads that extra back, sets up the action bar, subscribes to the
 * review presenter and inflates the layout. The presenter's screen title stream drives the
 * activity title.
 */
package com.gardarel.listings.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.ActivityEditListingBinding
import com.gardarel.listings.edit.review.ListingReviewPresenter
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.AppConfig
import com.gardarel.models.Listing
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.styleDelightAppBar
import dagger.android.AndroidInjection
import javax.inject.Inject

class EditListingActivity : AppCompatActivity() {
    private var listing: Listing? = null
    private var menu: Menu? = null

    private lateinit var binding: ActivityEditListingBinding

    /**
     * Created lazily so the injected repositories are available when the presenter is built.
     */
    private val reviewPresenter: ListingReviewPresenter by lazy {
        // The anonymous factory ignores the requested class and always returns a new
        // ListingReviewPresenter; the provider calls it only when no presenter is already stored
        // for this activity, so a recreated activity reuses the existing one.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return ListingReviewPresenter(
                    userRepository,
                    listingRepository,
                    reservationRepository,
                    resources,
                    store,
                    intent.extras?.getParcelable(LISTING)!!,
                    remoteConfig,
                    neighborURLHelper
                ) as T
            }
        }).get(ListingReviewPresenter::class.java)
    }

    @Inject
    lateinit var listingsRepository: ListingRepository

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordination: AppCoordination

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var remoteConfig: RemoteConfigRepository

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so every lateinit dependency is set before
        // anything, including the lazy presenter, can read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra makes the non-null assertion throw, so the activity must be started with
        // an intent built by the companion helper.
        listing = intent.extras?.getParcelable(LISTING)!!
        setupAppbar()
        // Touching the presenter here triggers its lazy construction, which depends on the
        // injection above having already happened.
        setupObservations()
        binding = ActivityEditListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setupObservations() {
        val observerListing = Observer<Listing> { }
        reviewPresenter.listingData.observe(this, observerListing)

        val observer = Observer<String> {
            title = it
        }

        reviewPresenter.screenTitle.observe(this, observer)
    }

    override fun onSupportNavigateUp(): Boolean {
        super.onSupportNavigateUp()
        // Up navigation behaves like the back button, and returning true reports the event as
        // handled.
        onBackPressed()
        return true
    }


    private fun setupAppbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        styleDelightAppBar()
    }

    companion object {
        /**
         * Stores the listing under LISTING, the same key that onCreate and the presenter factory
         * read back.
         */
        fun intent(context: Context, listing: Listing): Intent {
            val intent = Intent(context, EditListingActivity::class.java)
            intent.putExtra(LISTING, listing)
            return intent
        }
    }
}
