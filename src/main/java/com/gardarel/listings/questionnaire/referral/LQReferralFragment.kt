/*
 * Shows a Compose screen driven by the referral view model's screen state. It also passes the
 * shared questionnaire draft and the referral model's three event streams to handler objects built
 * around this fragment. Injection in onCreate must fill viewModelFactory before either lazy view
 * model is first read.
 */
package com.gardarel.listings.questionnaire.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import dagger.android.support.AndroidSupportInjection
import app.navigation4.Navigator
import app.home.di.AllSetScreen
import app.home.di.ReferralViewModel
import app.home.di.ReferralEventHandler
import app.home.di.ReferralNavHandler
import app.home.di.ReferralResultHandler
import app.home.di.ReferralSubmitHandler
import app.ui.theme.ContentContainer

class LQReferralFragment : Fragment() {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance.
     */
    val questionnaireViewModel by activityViewModels<ListingQuestionnaireViewModel> { viewModelFactory }

    /**
     * Set by injection; reading either view model before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val referralViewModel by viewModels<ReferralViewModel> { viewModelFactory }
    @JvmField
    var analytics: Navigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView and onViewCreated, which are the first to read the view model
        // delegates.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                // Nothing is drawn until screenStateLive holds a non-null value.
                Scaffold { paddingValues ->
                    referralViewModel.screenStateLive.observeAsState().value?.let { screen ->
                        AllSetScreen(
                            state = screen,
                            paddingValues = paddingValues,
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null drafts are skipped, and each non-null draft gets a newly built
        // ReferralResultHandler.
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(ReferralResultHandler(this)) }
        // These observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are added again for each new view.
        referralViewModel.actions.observe(viewLifecycleOwner, ReferralEventHandler(this))
        referralViewModel.navigationEvents.observe(viewLifecycleOwner, ReferralSubmitHandler(this))
        referralViewModel.events.observe(viewLifecycleOwner, ReferralNavHandler(this))

    }
}
