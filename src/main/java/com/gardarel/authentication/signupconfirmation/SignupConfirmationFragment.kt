/*
 * Shows the signup confirmation screen through data binding. onCreateView binds the lazily created
 * view model, and onViewCreated wires the toolbar back button and observes the loading and SSO
 * info events for the view's lifetime. onResume logs a screen view each time the fragment resumes.
 */
package com.gardarel.authentication.signupconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics.Logger
import app.bindings.VerifyBindingBase
import dagger.android.support.AndroidSupportInjection
import androidx.databinding.DataBindingUtil
import com.gardarel.js.R
import io.SignupConfirmationScreen
import javax.inject.Inject
import signup.confirmation.SignupBackClickListener
import signup.confirmation.SignupBackLambda
import signup.confirmation.SignupConfirmationFragmentArgs
import signup.confirmation.SignupConfirmationViewModel
import signup.confirmation.SignupViewModelFactory
import signup.confirmation.SsoAccountInfoLambda

class SignupConfirmationFragment : Fragment() {
	@Inject
	lateinit var logger: Logger
	lateinit var binding: VerifyBindingBase
	/**
	 * Built on first access in onCreateView; ViewModelProvider scoped to this fragment returns the
	 * same instance while the fragment's store lives.
	 */
	private val lazyViewModel: SignupConfirmationViewModel by lazy {
		val factory = SignupViewModelFactory(fragment = this)
		ViewModelProvider(this@SignupConfirmationFragment, factory)
			.get(SignupConfirmationViewModel::class.java)
	}
	/**
	 * Navigation arguments are read from the fragment's arguments bundle on first access.
	 */
	val args by navArgs<SignupConfirmationFragmentArgs>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before onResume, which reads the lateinit logger and would throw if it were
		// unset.
		AndroidSupportInjection.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_confirmation, null, false)
		binding.setViewModel(lazyViewModel)
		// Using viewLifecycleOwner lets bound LiveData update the layout only while the view
		// exists.
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}

	override fun onResume() {
		super.onResume()
		logger.trackScreen(
			SignupConfirmationScreen.instance
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.toolbar.setNavigationOnClickListener(
			SignupBackClickListener(
				f = this,
			)
		)
		// Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
		// recreated view does not stack duplicates.
		lazyViewModel.loadingEvent.observe(
			viewLifecycleOwner,
			SignupBackLambda(f = this)
		)
		lazyViewModel.ssoInfoEvent.observe(
			viewLifecycleOwner,
			SsoAccountInfoLambda(f = this)
		)
	}
}
