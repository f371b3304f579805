/*
 * Hosts the listing picker screen. It injects repositories, builds the Epoxy controller, and wires
 * the toolbar, the Done button and system back to handler objects that each receive this fragment.
 * The view model is created lazily through a factory that also takes the fragment. Listings load
 * in the view model's scope, and uiState changes go to a loading-state observer tied to the view
 * lifecycle.
 */
package com.gardarel.chat.privador

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.chat.databinding.FragmentPrivaDorBinding
import privador.handlers.BackPressClickListener
import handlers.BackPressedHandler
import privador.handlers.PrivaDorViewModelFactory
import privador.handlers.LoadingStateObserver
import privador.handlers.SubmitListingsClickListener
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import privador.handlers.loadListings
import javax.inject.Inject
import app.review.UserPreferences

class PrivaDorFragment : Fragment() {

    lateinit var binding: FragmentPrivaDorBinding
    val viewModel: PrivaDorViewModel by lazy {
        ViewModelProvider(this, PrivaDorViewModelFactory(this)).get(PrivaDorViewModel::class.java)
    }
    @Inject
    lateinit var listingRepository: ListingRepository
    @Inject
    lateinit var reservationRepository: ReservationRepository
    @Inject
    lateinit var factory: UserPreferences
    val args: PrivaDorFragmentArgs by navArgs()
    lateinit var privaDorController: PrivaDorController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before anything later
        // in the lifecycle reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivaDorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is created for each view, so neither it nor its adapter outlives the
        // RecyclerView it feeds.
        privaDorController = PrivaDorController()
        binding.privaDorRecyclerView.adapter = privaDorController.adapter
        binding.privaDorToolbar.setNavigationOnClickListener(BackPressClickListener(fragment = this))
        binding.btnDone.setOnClickListener(SubmitListingsClickListener(fragment = this))
        // Launched in viewModelScope instead of the view lifecycle, so loading is not cancelled
        // when the view is destroyed. It is started again every time onViewCreated runs.
        viewModel.viewModelScope.launch { viewModel.loadListings() }
        
        // subscribing for back press callback
        val callback = BackPressedHandler(fragment = this)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not stacked across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        viewModel.uiState.observe(viewLifecycleOwner, Observer(LoadingStateObserver(fragment = this)))
    }

}
