/*
 * Shows protection plan help as Compose content inside a fragment. A ProtectionHelpViewModel is
 * built lazily from the injected preferences and remote config, plus the protection plan response
 * and reservation held by the RentalDetailViewModel shared with the activity. Its state is drawn
 * under a top bar with a back arrow. Its effects become share-sheet or URL openings through the
 * navigator.
 */
package com.gardarel.rentals.protection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel
import dagger.android.support.AndroidSupportInjection
import io.SelectedProtectionPlanInfoScreen
import javax.inject.Inject
import app.analytics.Logger
import app.navigation4.Navigator
import app.review.UserPreferences
import app.remoteconfig.RemoteConfigRepository
import app.ui.theme.ContentContainer
import androidx.compose.material.MaterialTheme

class SelectedProtectionPlanInfoFragment : Fragment() {
    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var store: UserPreferences

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var logger: Logger

    /**
     * This is scoped to the host activity, so the fragment reads the same RentalDetailViewModel
     * instance as the activity.
     */
    val viewModel: RentalDetailViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets the lateinit fields before any later callback or
        // the lazy presenter reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The presenter is created on the first read of value, from onViewCreated or during
     * composition, both after injection. It is held by this fragment and not by a
     * ViewModelProvider, so a recreated fragment builds a new one.
     */
    val presenterLazy = lazy {
        ProtectionHelpViewModel(
            resources = resources,
            session = store,
            remoteConfig = remoteConfigRepository,
            protectionPlanData = viewModel.protectionPlanResponse,
            reservation = viewModel.reservation,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is returned in place of an inflated layout.
        return ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    Scaffold(
                        topBar = {
                            TopAppBar(
                                title = {},
                                navigationIcon = {
                                    IconButton(onClick = { requireActivity().onBackPressed() }) {
                                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                                    }
                                },
                                // Bar colour is taken from the current theme colours
                                backgroundColor = MaterialTheme.colors.surface,
                                elevation = 0.dp,
                            )
                        },
                    ) {
                        // it is the Scaffold's inner padding, which keeps the column below the top
                        // bar.
                        Column(modifier = Modifier.padding(it)) {
                            ProtectionPlanStateContent(presenterLazy.value.state)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(SelectedProtectionPlanInfoScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers. An email effect passes address,
        // subject and body to the share sheet. A phone effect passes the number to openUrl.
        presenterLazy.value.effects.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProtectionHelpViewModel.HelpEffect.OpenEmailDraft -> appCoordinator.openShareSheet(
                    requireContext(),
                    event.emailAddress,
                    event.subject,
                    event.body
                )

                is ProtectionHelpViewModel.HelpEffect.OpenPhoneDialer -> appCoordinator.openUrl(
                    requireContext(),
                    event.phoneNumber
                )
            }
        }
    }

}
