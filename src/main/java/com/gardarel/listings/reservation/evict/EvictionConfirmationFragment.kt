/*
 * Shows a data-bound confirmation screen whose texts switch to a cancellation wording when the
 * view model reports a deposit. Dependencies are injected in onCreate and the layout is inflated
 * in onCreateView. onViewCreated then binds the screen-scoped EvictionConfirmationViewModel and
 * wires the back button and three LiveData observers. Each handler receives the fragment itself,
 * so the reactions to confirmed, declined and result events live in those classes.
 */
package com.gardarel.listings.reservation.evict

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gardarel.js.R
import com.gardarel.repositories.network.reservation.ReservationRepository
import app.ui.binding2.EvictionConfirmationBinding
import app.eviction.BackClickListener
import app.eviction.EvictionConfirmationFragmentArgs
import app.eviction.EvictionConfirmationViewModel
import app.eviction.EvictionStateObserver
import app.eviction.EvictionViewModelFactory
import app.eviction.ReservationSelectHandler
import app.eviction.ReservationSubmitHandler
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import io.EvictionConfirmationScreen
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import app.remoteconfig.FeatureFlag
import app.remoteconfig.RemoteConfigRepository
import app.reservation.ReservationViewModel

class EvictionConfirmationFragment : Fragment() {
    @Inject
    lateinit var remoteConfigRepo: RemoteConfigRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var logger: Logger

    /**
     * The activity-scoped sharedViewModel delegate reads this lazily, so injection must finish
     * before that property is first accessed.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Navigator

    lateinit var binding: EvictionConfirmationBinding
    val navArgs: EvictionConfirmationFragmentArgs by navArgs()

    /**
     * This is scoped to the host activity, so fragments of that activity asking for
     * ReservationViewModel get the same instance.
     */
    val sharedViewModel: ReservationViewModel by activityViewModels { factory }

    /**
     * This is scoped to this fragment and created on first access, which happens in onViewCreated
     * through setViewModel.
     */
    val viewModel: EvictionConfirmationViewModel by lazy {
        ViewModelProvider(this, EvictionViewModelFactory(this))[EvictionConfirmationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any injected field is read, since onResume and onViewCreated use
        // them.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_eviction_confirmation,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(EvictionConfirmationScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // The same screen also serves cancelling a reservation, so its texts are swapped
        if (viewModel.hasDeposit) {
            // The integer fills the placeholder in the guide string, so a config value of 3 shows
            // 3 at that spot.
            val cancelWindowFlag = remoteConfigRepo.getIntConfig(FeatureFlag.CancelWindowFlag.INSTANCE)
            binding.guideText.text = resources.getString(
                R.string.cancel_quick_move_in_reservation_guide,
                cancelWindowFlag
            )
            binding.reasonInput.hint = resources.getString(R.string.reason_for_cancelling)
            binding.submitButton.text = resources.getString(R.string.cancel_reservation)
        }
        submitClickListeners()
    }

    private fun submitClickListeners() {
        binding.backButton.setOnClickListener(BackClickListener(this))
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and not stacked twice when it is recreated.
        viewModel.confirmed.observe(viewLifecycleOwner, Observer(ReservationSelectHandler(this)))
        viewModel.declined.observe(viewLifecycleOwner, Observer(ReservationSubmitHandler(this)))
        viewModel.result.observe(viewLifecycleOwner, Observer(EvictionStateObserver(this)))
    }
}
