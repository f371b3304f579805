/*
 * Hosts an onboarding screen. onCreate runs dependency injection, onCreateView inflates the layout
 * and keeps its binding, and onViewCreated uses that binding to wire a sign-up button and a close
 * button. It also gives the view pager its adapter, ties a dots indicator to the pager and
 * registers a page change callback.
 */
package com.gardarel.authentication.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.Logger
import com.gardarel.authentication.databinding.FragmentHostOnboardingBinding
import app.onboarding.OnboardingClickListener
import app.onboarding.OnboardingPageChangeCallback
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.SignUpClickListener
import dagger.android.support.AndroidSupportInjection
import com.gardarel.js.R
import javax.inject.Inject

class HostOnboardingFragment : Fragment() {

	@Suppress("MemberVisibilityCanBePrivate")
	@Inject
	lateinit var logger: Logger

	/**
	 * Set in onCreateView; onViewCreated reads it afterwards, and any earlier read throws because
	 * it is lateinit.
	 */
	lateinit var binding: FragmentHostOnboardingBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection runs here, before any view callback, so the logger field is filled before it
		// can be used.
		AndroidSupportInjection.inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// Inflated with no parent and not attached, so the fragment attaches the returned root
		// itself.
		val view = layoutInflater.inflate(R.layout.fragment_host_onboarding,null,false)
		binding = FragmentHostOnboardingBinding.bind(view)
		return binding.root
	}


	override fun onResume() {
		super.onResume()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// Setup click listeners
		binding.btnListSpace.setOnClickListener(SignUpClickListener())
		binding.btnClose.setOnClickListener(OnboardingClickListener(this, 0))

		// Setup view pager
		binding.viewPager.adapter = OnboardingPagerAdapter(this)

		// Setup dots indicator
		binding.dotsIndicator.attachTo(binding.viewPager)

		// Register page change callback
		binding.viewPager.registerOnPageChangeCallback(
			OnboardingPageChangeCallback(this)
		)
	}
}
