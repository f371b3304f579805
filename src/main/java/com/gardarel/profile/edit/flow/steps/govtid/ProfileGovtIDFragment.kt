/*
 * Hosts the government ID step of the profile edit flow. onCreate injects dependencies and
 * registers an Inquiry result launcher. onCreateView inflates the binding, and onViewCreated
 * attaches the Epoxy controller and observes the activity-scoped ProfileGovtIdViewModel. Screen
 * lists go to GovtIdListObserver, a user emitted by the initial screen's click goes to
 * GovtIdPersonaLambda, and inquiry results go to GovtIdInquiryCallback.
 */
package com.gardarel.profile.edit.flow.steps.govtid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.Inquiry
import app.analytics.Logger
import io.ScreenName
import app.links.PersonaInquiryLauncher
import app.binding3.EpoxyRecyclerBindingBase as ProfileGovtIdFragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.profile.govtid.GovtIdInquiryCallback
import app.profile.govtid.GovtIdListObserver
import app.profile.govtid.GovtIdPersonaLambda

class ProfileGovtIDFragment :
    Fragment() {

    internal val epoxyController =
        ProfileGovtIdController()

    /**
     * Scoped to the host activity, so a recreated fragment gets the same instance back.
     */
    internal val viewModel: ProfileGovtIdViewModel by activityViewModels()

    lateinit var launcher: PersonaInquiryLauncher
    private lateinit var binding: ProfileGovtIdFragmentBinding
    lateinit var logger: Logger

    internal lateinit var inquiryLauncher: ActivityResultLauncher<Inquiry>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Result launchers must be registered before the fragment is started, which is why this
        // happens in onCreate.
        val safeContext = requireContext()

        // Register with callback once. Launch multiple times.
        inquiryLauncher =
            registerForActivityResult(Inquiry.Contract(safeContext), GovtIdInquiryCallback(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_govt_id_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(ScreenName.PROFILE_GOVT_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.epoxyRecycler.setController(epoxyController)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a view
        // rebuilt from the back stack does not collect duplicates.
        viewModel.screens.observe(viewLifecycleOwner, GovtIdListObserver(this))
        viewModel.currentUser.observe(viewLifecycleOwner, Observer(GovtIdPersonaLambda(this)))
    }

}
