/*
 * Hosts the rental review screen as a Compose view. onCreate injects the dependencies,
 * onCreateView sets the composable content built from this fragment, and onViewCreated wires the
 * review view model's events to a ReviewEventHandler that also receives the fragment. The rental
 * details view model is shared at activity scope, while the review view model is scoped to this
 * fragment.
 */
package com.gardarel.rentals.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics.Logger
import app.navigation4.Navigator
import app.navigation4.SessionManager
import app.elretia.ElreTiaViewModelFactory
import app.elretia.ReviewNavArgs
import app.ui.theme.ContentContainer
import dagger.android.support.AndroidSupportInjection
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import io.ScreenName
import javax.inject.Inject

class ElreTiaFragment : Fragment() {

  // View models
  internal val rentalDetailsViewModel: RentalDetailViewModel by activityViewModels()

  /**
   * Read from the fragment's arguments on first access, typed as ReviewNavArgs.
   */
  internal val navArgs: ReviewNavArgs by navArgs()

  /**
   * Created on first access; the provider is owned by this fragment, so the same instance comes
   * back while the fragment's view model store lives, and the factory is given the fragment
   * itself.
   */
  val review: ReviewViewModel by lazy {
    ViewModelProvider(this, ElreTiaViewModelFactory(this))
      .get(ReviewViewModel::class.java)
  }

  /**
   * All lateinit fields here are filled by AndroidSupportInjection.inject in onCreate, and reading
   * one before that throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var tracker: Navigator

  @Inject
  lateinit var reservationRepository: ReservationRepository

  @Inject
  lateinit var listingRepository: ListingRepository

  @Inject
  lateinit var userRepository: UserRepository

  @Inject
  lateinit var reviewRepository: ReviewRepository

  @Inject
  lateinit var navigator: SessionManager

  @Inject
  lateinit var logger: Logger

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the injected fields are set before any later lifecycle
    // callback reads them.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    ComposeView(requireContext()).apply {
      // ReviewScreenContent is built from this fragment and then invoked as the composable content
      // inside ContentContainer.
      setContent { ContentContainer { ReviewScreenContent(this@ElreTiaFragment)() } }
    }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to the screen logs it again.
    logger.trackScreen(ScreenName.RENTAL_REVIEW)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val event = review.events
    val eventHandler = ReviewEventHandler(this)
    // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed, and a
    // recreated view does not add a second one.
    event.observe(viewLifecycleOwner) { reviewEvent -> eventHandler(reviewEvent) }
  }
}
