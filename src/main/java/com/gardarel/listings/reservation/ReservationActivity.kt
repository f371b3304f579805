package com.gardarel.listings.reservation

import android.os.Bundle
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import animation.tintAppbarIcon
import app.analytics.Logger
import app.navigation4.Navigator
import app.reservation.ReservationCanceledNotifier
import app.reservation.ReservationDeclinedDialogHandler
import app.reservation.ReservationDeclinedNotifier
import app.reservation.ReservationEndedNotifier
import app.reservation.ReservationEventHandler
import app.reservation.ReservationResultListener
import app.reservation.ReservationViewModel
import app.reservation.ReservationViewModelFactory
import app.reservation.EvictionRequestSentNotifier
import com.gardarel.listings.databinding.ActivityReservationBinding
import app.di.chatviewmodel.ReservationDataLoader
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationDataBundle
import com.gardarel.repositories.network.review.ReviewRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

class ReservationActivity : AppCompatActivity() {

    /**
     * Built on first access and scoped to this activity, so the same instance survives
     * configuration changes and is shared with fragments that request it through the activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ReservationViewModelFactory(this)).get(ReservationViewModel::class.java)
    }

    @Inject lateinit var appCoordinator: Navigator
    @Inject lateinit var analytics: ViewModelProvider.Factory
    @Inject lateinit var logger: Logger

    lateinit var binding: ActivityReservationBinding
    @Inject lateinit var listingRepository: ListingRepository
    @Inject lateinit var reviewRepository: ReviewRepository
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var resourceProvider: ReservationDataLoader
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReservationResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, which may recreate fragments that read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Create the view model before the views are set up.
        viewModel

        binding = ActivityReservationBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        setSupportActionBar(binding.toolbar)
        // Cleared after setSupportActionBar so the action bar shows no activity label.
        title = ""

        with(binding) {

            toolbar.apply {
                setNavigationIcon(R.drawable.ic_round_arrow_back_24)
                // The status bar uses the same surface color as the toolbar background.
                window.statusBarColor = resources.getColor(R.color.app_surface)
                val colorBackgroundApp = resources.getColor(R.color.app_surface)
                toolbar.setBackgroundColor(colorBackgroundApp)
                toolbar.navigationIcon?.let { tintAppbarIcon(it, this@ReservationActivity) }
                setTitleTextAppearance(root.context, R.style.DelightActionbarStyle)

                setNavigationOnClickListener {
                    onBackPressed()
                }
            }
        }

        // Every observer is tied to this activity's lifecycle and is removed when it is destroyed.
        with(viewModel) {
            updatingState.observe(this@ReservationActivity, ReservationCanceledNotifier(this@ReservationActivity))
            savingState.observe(this@ReservationActivity, ReservationEndedNotifier(this@ReservationActivity))
            loadingState.observe(this@ReservationActivity, EvictionRequestSentNotifier(this@ReservationActivity))
            cancelState.observe(this@ReservationActivity, ReservationDeclinedNotifier(this@ReservationActivity))
            updatedBundle.observe(this@ReservationActivity, ReservationDeclinedDialogHandler(this@ReservationActivity))
            events.observe(this@ReservationActivity, ReservationEventHandler(this@ReservationActivity))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // A missing or null bundle leaves the view model's current value untouched; the key must
        // match the one used in onSaveInstanceState.
        savedInstanceState.getParcelable<ReservationDataBundle>("savedState")?.let {
            viewModel.reservationBundleLiveData.value = it
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The value may be null; restore then skips it.
        outState.putParcelable("savedState", viewModel.bundleLiveData.value)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val NO_FLAGS = 0

        // launchMode 0 shows the details, 1 opens the decline screen, 2 the details with approval started.
        fun launchToShowReservationDetails(context: Context, reservationId: Int) = launch(context, 0, reservationId)

        fun launchToDeclineReservation(context: Context, reservationId: Int) = launch(context, 1, reservationId)

        fun launchToApproveReservation(context: Context, reservationId: Int) = launch(context, 2, reservationId)

        private fun launch(context: Context, launchMode: Int, reservationId: Int) = context.startActivity(
            Intent(context, ReservationActivity::class.java)
                .putExtra("launchMode", launchMode)
                .putExtra("reservationId", reservationId)
        )
    } }
