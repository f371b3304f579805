package com.gardarel.android.ui.emailconfirmation

import analytics.EmailConfirmationAnalytics
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import bindings.EmailConfirmationBinding
import com.gardarel.repositories.network.user.UserRepository
import features.FeatureFlags
import handlers.ClickDelegate
import app.emailconfirmation.handlers.ConfirmationResultHandler
import app.emailconfirmation.handlers.RetryLambda
import app.emailconfirmation.handlers.SuccessMessageHandler
import handlers.ViewModelFactory
import app.emailconfirmation.handlers.ViewStateRenderer
import session.Router
import session.SessionManager
import setup.ActivitySetup

class EmailConfirmationActivity : BaseActivity(), ClickDelegate {
    lateinit var binding: EmailConfirmationBinding
    private lateinit var controller: EmailConfirmationController

    lateinit var analytics: EmailConfirmationAnalytics
    lateinit var userRepository: UserRepository
    lateinit var sessionManager: SessionManager
    lateinit var featureFlags: FeatureFlags
    lateinit var router: Router

    /**
     * Created on first use and kept by ViewModelProvider across configuration changes of this
     * activity.
     */
    private val viewModel: RemoteEmailConfirmationViewModel by lazy {
        val factory = ViewModelFactory(this)
        ViewModelProvider(this, factory).get(RemoteEmailConfirmationViewModel::class.java)
    }

    /**
     * Starts verification of the given email address in the view model.
     */
    override fun onEmailSubmit(email: String) {
        viewModel.handleVerificationWithEmail(email)
    }

    /**
     * Clears the user message held by the view model.
     */
    override fun onContinueClick() {
        // Setting the value notifies the SuccessMessageHandler observer registered in onCreate.
        viewModel.pfUserMessage.value = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup.setUp(this)
        binding = EmailConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This activity is the controller's ClickDelegate, so row clicks end up in onEmailSubmit
        // and onContinueClick.
        controller = EmailConfirmationController(this)
        binding.recyclerView.setController(controller)

        // Observers are tied to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.uiState.observe(this, ViewStateRenderer(this))
        viewModel.verificationResult.observe(this, ConfirmationResultHandler(this))
        viewModel.pfUserMessage.observe(this, SuccessMessageHandler(this))

        binding.retryView.setOnRetryListener(RetryLambda(this))
    }
}
