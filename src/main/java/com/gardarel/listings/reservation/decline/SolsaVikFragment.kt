/*
 * Shows a decline confirmation screen built with Compose inside a fragment, logs a screen view
 * each time it resumes, and forwards navigation events from a fragment-scoped DeclineViewModel to
 * a DeclineResultHandler. Dependencies are injected in onCreate, so the injected fields, and the
 * activity-shared ReservationViewModel whose factory is one of them, must not be read before then.
 */
package com.gardarel.listings.reservation.decline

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
import app.solsavik.SolsaVikFragmentArgs
import app.solsavik.SolsaVikViewModelFactory
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.reservation.ReservationViewModel
import app.ui.theme.ContentContainer
import app.ui.widgets.FragmentInjector
import com.gardarel.repositories.network.reservation.ReservationRepository
import io.DeclineConfirmationScreen
import javax.inject.Inject

class SolsaVikFragment : Fragment() {

    @Inject
    lateinit var analyticsTracker: Navigator

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var navigator: UrlBuilder

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val args: SolsaVikFragmentArgs by navArgs()

    /**
     * Created on first access and scoped to this fragment, so it is kept across configuration
     * changes but is separate from the activity's ReservationViewModel.
     */
    private val lazyViewModel: DeclineViewModel by lazy {
        val factory = SolsaVikViewModelFactory(this)
        ViewModelProvider(this, factory)[DeclineViewModel::class.java]
    }

    // Shared with the hosting activity
    private val viewModel: ReservationViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any @Inject field is read, and the activityViewModels delegate
        // reads factory only when first used.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
                setContent {
                    ContentContainer {
                        DeclineFragmentContent(fragment = this@SolsaVikFragment)
                    }
                }
            }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen logs the view again.
        logger.trackScreen(DeclineConfirmationScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultHandler = DeclineResultHandler(this)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and each
        // new view gets a new handler.
        lazyViewModel.navigationEvents.observe(viewLifecycleOwner) {
            resultHandler(it)
        }
    }
}
