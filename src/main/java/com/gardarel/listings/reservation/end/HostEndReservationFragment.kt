/*
 * Renders the host's screen for ending a reservation in Compose from the state of a view model
 * scoped to this fragment, and turns that view model's one-off actions into navigation. An
 * eviction action opens the eviction confirmation destination with the reservation. A close action
 * stores the end date and reason on the activity-scoped reservation view model, where other
 * screens sharing it can read them, and then goes back. Dependencies are injected in onCreate,
 * before any view or lifecycle callback reads them.
 */
package com.gardarel.listings.reservation.end

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.listings.reservation.end.HostEndReservationFragmentDirections.Companion.actionHostEndReservationFragmentToEvictionConfirmationFragment as ActionToEvictionConfirmation
import app.reservation.hostend.HostEndReservationFragmentArgs
import app.reservation.hostend.HostEndReservationViewModelFactory
import app.listing.size.ChangeObserverAdapter
import dagger.android.support.AndroidSupportInjection
import io.HostEndReservationScreen
import javax.inject.Inject
import app.reservation.ReservationViewModel
import app.ui.theme.ContentContainer
import app.navigation4.Navigator

/**
 * The host's screen for ending a Reservation.
 */
class HostEndReservationFragment : Fragment() {

    val navArgs: HostEndReservationFragmentArgs by navArgs()

    private val reservationViewModel: ReservationViewModel by activityViewModels()

    /**
     * Built lazily on first access, which happens in onCreateView or onViewCreated after the
     * fragment is attached. It is scoped to this fragment, so its state is cleared when the
     * fragment is destroyed.
     */
    private val hostViewModel by lazy {
        val factory = HostEndReservationViewModelFactory(this)
        ViewModelProvider(this, factory)[ReservationEndViewModel::class.java]
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var tracker: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected lateinit field is read, such as logger in onResume; an
        // earlier read throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                val screenState = hostViewModel.screenState.observeAsState()
                ContentContainer {
                    // Until the view model emits a state, the container renders with no content.
                    screenState.value?.let {
                        showReservationEnd(it) { requireActivity().onBackPressed() }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again when the user returns from the
        // eviction confirmation.
        logger.trackScreen(HostEndReservationScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Do not allow titles on this screen
        requireActivity().setTitle("")

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed, and a
        // view recreated from the back stack does not add a second observer.
        hostViewModel.events.observe(
            viewLifecycleOwner,
            observer = ChangeObserverAdapter<ReservationEndViewModel.ScreenAction> {
                when (it) {
                    is ReservationEndViewModel.ScreenAction.GoToEvictionPage -> findNavController().navigate(
                        ActionToEvictionConfirmation(it.reservation)
                    )
                    is ReservationEndViewModel.ScreenAction.NotifyParentAndClose -> {
                        // Saved before the back press so the parent screen already holds the end
                        // date and reason when it resumes.
                        reservationViewModel.saveEndDate(
                            it.reservation,
                            it.selectedReason
                        )
                        requireActivity().onBackPressed()
                    }
                }
            },
        )
    }

}
