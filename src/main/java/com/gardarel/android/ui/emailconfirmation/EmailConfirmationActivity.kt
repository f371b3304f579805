/*
 * Hosts the email confirmation screen. It inflates the view binding, attaches an Epoxy controller
 * to the recycler view and routes the presenter's three live data streams to handler objects. The
 * presenter comes lazily from ViewModelProvider with a factory built from this activity, so it is
 * first created inside onCreate and is kept across configuration changes. The two click delegate
 * methods only forward to the presenter.
 */
package com.gardarel.android.ui.emailconfirmation

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthRepository
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.SessionManager
import base.BaseActivity
import com.gardarel.js.databinding.ActivityEmailConfirmationBinding
import com.gardarel.repositories.network.user.UserRepository
import app.emailconfirmation.handlers.ConfirmationResultHandler
import app.emailconfirmation.handlers.RetryLambda
import app.emailconfirmation.handlers.SuccessMessageHandler
import app.emailconfirmation.handlers.ViewModelFactory
import app.emailconfirmation.handlers.ViewStateRenderer
import dagger.android.AndroidInjection

class EmailConfirmationActivity : BaseActivity(), EmailConfirmationClickDelegate {
    lateinit var binding: ActivityEmailConfirmationBinding
    lateinit var controller: EmailConfirmationController

    lateinit var authRepo: AuthRepository
    lateinit var userRepo: UserRepository
    lateinit var appCoordinator: Navigator
    lateinit var appConfig: ListingFormState
    lateinit var sessionManager: SessionManager

    /**
     * It is not created until first read, which happens in onCreate after injection and after
     * setContentView.
     */
    val viewModel: EmailConfirmationPresenter by lazy {
        val factory = ViewModelFactory(this)
        ViewModelProvider(this, factory).get(EmailConfirmationPresenter::class.java)
    }

    /**
     * Signs out and opens sign-in for the given email address.
     */
    override fun onSwitchAccountClicked(email: String) {
        viewModel.onAccountSwitchClicked(email)
    }

    /**
     * Sends an empty user message through the view model.
     */
    override fun onContinueAsLoggedInUserClicked() {
        viewModel.onContinueAsLoggedInUserClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the binding, the controller and the presenter are created.
        AndroidInjection.inject(this)
        binding = ActivityEmailConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This activity is the controller's click delegate, so row clicks end up in
        // onSwitchAccountClicked and onContinueAsLoggedInUserClicked.
        controller = EmailConfirmationController(this)
        binding.recyclerView.setController(controller)

        // Each stream is observed with this activity as lifecycle owner, so values arrive only
        // while it is started, and the observers are dropped on destroy.
        viewModel.items.observe(this, ViewStateRenderer(this))
        viewModel.launchAuthScreenWithPrefillEmail.observe(this, ConfirmationResultHandler(this))
        viewModel.launchMainActivity.observe(this, SuccessMessageHandler(this))

        // The retry view gets its own handler built from this activity, separate from the
        // presenter observers.
        binding.retryView.setOnRetryListener(RetryLambda(this))
    }
}
