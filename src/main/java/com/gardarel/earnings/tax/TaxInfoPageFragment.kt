/*
 * Hosts the tax information screen in a fragment by building a Compose view that renders TaxScreen
 * with the EarningsViewModel, the navigator and the logger. Dagger fills those fields in onCreate,
 * which has to happen before onCreateView reads them. The view model is scoped to the host
 * activity, so it outlives this fragment. Each resume records a screen view, and once the view
 * exists the activity title is set to the tax info string.
 */
package com.gardarel.earnings.tax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.links.showErrorDialog
import app.menu.dropdown.EarningsViewModel
import app.menu.dropdown.TaxScreen
import app.navigation4.Navigator
import androidx.activity.compose.LocalActivity
import app.ui.theme.ContentContainer
import dagger.android.support.AndroidSupportInjection
import com.gardarel.js.R
import io.PayoutHistoryScreen
import javax.inject.Inject

class TaxInfoPageFragment : Fragment() {

    /**
     * Created lazily through the injected factory, so it must not be read before injection in
     * onCreate has run.
     */
    private val viewModel: EarningsViewModel by activityViewModels { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var appCoordinator: Navigator
    @Inject
    lateinit var logger: Logger

    private val showLoading = { showErrorDialog(requireActivity(), appCoordinator, "Still loading", R.string._tryLater)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills factory, appCoordinator and logger; the composition built in onCreateView depends
        // on all three.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Supplies the host activity to LocalActivity so composables inside TaxScreen can
                // reach it.
                CompositionLocalProvider(LocalActivity provides requireActivity()) {
                    ContentContainer {
                        TaxScreen(viewModel, appCoordinator, logger)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        logger.trackScreen(PayoutHistoryScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(getString(R.string.tax_info))
    }
}
