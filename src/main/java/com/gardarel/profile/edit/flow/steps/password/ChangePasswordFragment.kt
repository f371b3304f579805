/*
 * Shows the password-change form for a view model shared with the hosting activity, and feeds that
 * model's outputs back into the UI. Dagger field injection in onCreate supplies the logger and
 * navigator. onCreateView inflates the data-bound layout and hands it the view model, and
 * onViewCreated attaches the error display and the observers for success and failure events. Each
 * resume logs the screen.
 */
package com.gardarel.profile.edit.flow.steps.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.analytics.Logger
import app.banner.bindErrors
import app.binding3.PasswordEditBinding
import app.navigation4.Navigator
import app.profile.password.ChangePasswordViewModel
import app.profile.password.NetworkErrorHandler
import app.profile.password.SuccessBannerHandler
import dagger.android.support.AndroidSupportInjection
import com.gardarel.js.R
import io.ChangePasswordScreen
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

class ChangePasswordFragment : Fragment() {

    companion object {
        const val ZERO = 0
    }

    private lateinit var binding: PasswordEditBinding
    /**
     * Scoped to the activity, so other fragments of that activity share this instance and it
     * outlives recreation of this fragment.
     */
    val viewModel by activityViewModels<ChangePasswordViewModel>()
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var logger: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_change_password,
            container,
            false
        )
        // Lets LiveData used in the layout's binding expressions push updates into the views.
        binding.lifecycleOwner = this
        binding.bindViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logger.trackScreen(ChangePasswordScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast exposes errorMessage as LiveData of nullable String so it fits the map
        // bindErrors takes, which pairs it with the password input layout.
        bindErrors(viewLifecycleOwner, mapOf(binding.passwordInputLayout to viewModel.errorMessage as LiveData<String?>), 2000L, viewModel.viewModelScope)
        viewModel.successEvent.observe(viewLifecycleOwner, SuccessBannerHandler(this))
        viewModel.failureEvent.observe(viewLifecycleOwner, NetworkErrorHandler(this))
    }
}
