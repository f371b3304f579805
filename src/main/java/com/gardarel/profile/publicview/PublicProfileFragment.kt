/*
 * Shows another user's public profile as an Epoxy list inside the activity's container, reading
 * state from the view model it shares with the hosting activity. Setup follows lifecycle order:
 * onCreate injects and registers the inquiry result launcher, onCreateView inflates, and
 * onViewCreated styles the toolbar, attaches the controller and subscribes observers for content,
 * message threads and navigation events. Pull-to-refresh and the retry view feed back into the
 * view model.
 */
package com.gardarel.profile.publicview

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import animation.setupToolbar
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenUserProfile
import app.binding.PublicProfileBinding
import app.links.PersonaInquiryLauncher
import app.navigation4.Navigator
import app.profile.InquiryCompletionListener
import app.profile.ProfileMessageObserver
import app.profile.ProfileStateObserver
import app.profile.RefreshListener
import dagger.android.support.AndroidSupportInjection
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.Inquiry
import javax.inject.Inject

/**
 * Fragment for viewing other users' public profiles.
 */
class PublicProfileFragment : Fragment() {

    lateinit var binding: PublicProfileBinding
    var controller: PublicProfileController? = null

    @Inject
    lateinit var appCoordinator: Navigator


    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var personaHelper: PersonaInquiryLauncher

    lateinit var inquiryResultLauncher: ActivityResultLauncher<Inquiry>

    /**
     * Resolved from the activity's store, so it returns the instance the activity already created
     * with its own factory.
     */
    val viewModel: PublicProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        val context = requireContext()
        // Registration has to happen before the fragment is started, which onCreate satisfies. The
        // launcher is used later by the inquiry started from the verify-account dialog.
        inquiryResultLauncher = registerForActivityResult(Inquiry.Contract(context), InquiryCompletionListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, leaving the container argument unused. The generated bind step
        // checks that the expected views exist in the layout.
        binding = PublicProfileBinding.bind(layoutInflater.inflate(R.layout.fragment_public_profile, null, false))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenUserProfile)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as AppCompatActivity

        // Setup toolbar
        activity.setupToolbar(R.drawable.ic_round_arrow_back_24)
        activity.title = null
        activity.supportActionBar?.setBackgroundDrawable(
            ColorDrawable(activity.getColor(R.color.gray_0_dynamic))
        )
        activity.supportActionBar?.elevation = 0f

        val controller = PublicProfileController()
        // Kept in a field as well as set on the recycler view. A new controller is created each
        // time the view is created.
        this.controller = controller
        binding.recyclerView.setController(controller)
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))

        viewModel.contentLiveData.observe(
            viewLifecycleOwner,
            ProfileStateObserver(this)::invoke
        )

        // Tied to the fragment view's lifecycle.
        viewModel.threadLiveData.observe(
            viewLifecycleOwner,
            ProfileMessageObserver(this)::invoke
        )

        // Each event goes through the handler built from this fragment, so dialogs and navigation
        // run against its current context.
        viewModel.navigationEvents.observe(viewLifecycleOwner, PublicProfileEventHandler(this)::invoke)
        binding.retryView.setOnRetryListener {
            // Each tap on the retry view calls loadProfile with true.
            viewModel.loadProfile(true)
        }
    }
}
