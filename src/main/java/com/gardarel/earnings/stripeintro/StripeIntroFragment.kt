/*
 * Shows an intro screen before the Stripe flow. It reads the redirect URL from the navigation
 * arguments, passes it to a StripeIntroPresenter, and turns the presenter's events into
 * navigation. Dependencies are injected in onCreate, and the presenter is created lazily on first
 * use in onViewCreated, so its factory can already read neighborURLHelper. Button taps reach the
 * presenter through throttled listeners. The openCustomChromeTab event opens a custom tab, while
 * startStripeFlow opens an external browser and then leaves this screen.
 */
package com.gardarel.earnings.stripeintro

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.gardarel.appcoordination.AppCoordination
import com.gardarel.earnings.databinding.StripeIntroFragmentBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenStripeIntro
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.utils.ui.UiHelper

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class StripeIntroFragment : Fragment() {

    private val navArgs: StripeIntroFragmentArgs by navArgs()

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    /**
     * The factory ignores the requested class and always builds a StripeIntroPresenter.
     * ViewModelProvider keeps that instance across configuration changes, so the factory runs only
     * when no presenter is stored for this fragment.
     */
    val presenter: StripeIntroPresenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return StripeIntroPresenter(
                        neighborURLHelper = neighborURLHelper,
                        stripeRedirectUrl = navArgs.stripeRedirectUrl
                    ) as T
                }
            }).get(StripeIntroPresenter::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen view is logged again when the user returns from a
        // custom tab.
        logger.logScreenView(ScreenStripeIntro)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject.
        AndroidSupportInjection.inject(this)
    }

    private lateinit var binding: StripeIntroFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StripeIntroFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupEventListeners()
    }

    private fun setupEventListeners() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and register again with a recreated view.
        presenter.openCustomChromeTab.observe(viewLifecycleOwner, { url ->
            appCoordinator.openCustomChromeTab(
                context = requireContext(),
                url = url
            )
        })
        presenter.startStripeFlow.observe(viewLifecycleOwner, { redirectUrl ->
            appCoordinator.openExternalBrowser(
                context = requireContext(),
                uri = Uri.parse(redirectUrl)
            )
            // Leaving right after the browser launches means that returning to the app does not
            // show the intro again.
            requireActivity().onBackPressed() // Go back to previous fragment.
        })
    }

    private fun setupClickListeners() {
        with(UiHelper) {
            binding.btnStripePrivacyPolicy.setThrottlingClickListener {
                presenter.onStripePrivacyPolicyClicked()
            }
        }
        with(UiHelper) {
            binding.btnLetsGo.setThrottlingClickListener {
                presenter.onLetsGoClicked()
            }
        }
    }

}
