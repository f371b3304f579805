/*
 * Runs a multi-step profile edit flow (phone change, ID verification or password), picked by a
 * flow name in the launching intent. onCreate matches that name to a flow type and builds the step
 * list into the shared ProfileEditFlowViewModel once. It then wires observers to step changes,
 * completion and the button label. Two mediator flags combine the current step state with every
 * step view model's button-enabled LiveData. Back and up walk the step list backwards and mark the
 * flow done at its start.
 */
package com.gardarel.profile.edit.flow

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.gardarel.js.R
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowType.PasswordFlow
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowType.PhoneFlow
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowType.VerifyIdFlow
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowStep.CodeVerificationStep
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowStep.GovtIdStep
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowStep.LoadingStep
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowStep.PasswordStep
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowStep.PhoneEntryStep
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIdViewModel
import app.binding3.EditProfileFlowBinding
import app.models.ListingFormState
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.profile.edit.DisplayNameObserver
import app.profile.edit.FinishObserver
import app.profile.edit.PrimaryFlagRefresh
import app.profile.edit.PrimaryFlagSync
import app.profile.edit.ProfileStateObserver
import app.profile.edit.SecondaryFlagRefresh
import app.profile.edit.SecondaryFlagSync
import app.profile.edit.TabSelectionObserver
import app.profile.edit.TitleObserver
import app.profile.password.ChangePasswordViewModel
import app.profile.phone.ProfileCodeVerificationViewModel
import app.profile.phone.ProfilePhoneEntryViewModel
import app.profile.edit.ProfileEditState
import animation.setupToolbar

class EditProfileFlowActivity : AppCompatActivity() {
	companion object {
		const val DEFAULT_INDEX = 0

		/**
		 * Starts the activity for a result under the flow's own requestCode, storing flowName
		 * under the same extra key that onCreate reads back.
		 */
		fun launch(activity: Activity, flow: ProfileEditFlowViewModel.FlowType) = activity.startActivityForResult(
			Intent(activity, EditProfileFlowActivity::class.java).putExtra("updateProfileFlow", flow.flowName),
			flow.requestCode
		)
	}

	@Inject
	lateinit var factory: ViewModelProvider.Factory

	/**
	 * All view models come from the injected factory, so none may be touched before
	 * AndroidInjection.inject runs in onCreate.
	 */
	val flowViewModel: ProfileEditFlowViewModel by viewModels { factory }
	val entryViewModel: ProfilePhoneEntryViewModel by viewModels { factory }
	val verifyViewModel: ProfileCodeVerificationViewModel by viewModels { factory }
	val govtIdViewModel by viewModels<ProfileGovtIdViewModel> { factory }
	val stepViewModel by viewModels<ChangePasswordViewModel> { factory }

	@Inject
	lateinit var helper: ListingFormState

	lateinit var binding: EditProfileFlowBinding
	/**
	 * Lazy because binding is only assigned in onCreate; reading it earlier would throw for the
	 * uninitialized lateinit.
	 */
	val navController by lazy { Navigation.findNavController(binding.navContainer) }
	/**
	 * LoadingStep maps to null because it has no step view model; every other step maps to the
	 * view model holding its state.
	 */
	val stepViewModels by lazy {
		mapOf<ProfileEditFlowViewModel.FlowStep, ProfileEditState?>(
			LoadingStep to null,
			PhoneEntryStep to entryViewModel,
			CodeVerificationStep to verifyViewModel,
			GovtIdStep to govtIdViewModel,
			PasswordStep to stepViewModel
		)
	}

	/**
	 * The same four view models as stepViewModels, without the loading entry; onCreate subscribes
	 * to both button flags of each one.
	 */
	val allSteps by lazy {
		setOf(
			entryViewModel,
			verifyViewModel,
			govtIdViewModel,
			stepViewModel
		)
	}

	val stepFragmentIds by lazy {
		mapOf(
			LoadingStep to R.id.loadingFragment,
			PhoneEntryStep to R.id.profilePhoneEntryFragment,
			CodeVerificationStep to R.id.profileCodeVerificationFragment,
			GovtIdStep to R.id.profileGovtIDFragment,
			PasswordStep to R.id.changePasswordFragment
		)
	}

	/**
	 * Holds the step state that drives the buttons; it is set to entryViewModel at the end of
	 * onCreate.
	 */
	val stepLiveData = MutableLiveData<ProfileEditState>()
	/**
	 * Both flags start false, so the buttons read as disabled until a source emits.
	 */
	val primaryLiveData = MediatorLiveData<Boolean>().apply { value = false }
	val secondaryLiveData = MediatorLiveData<Boolean>().apply { value = false }

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection comes before super.onCreate, so factory is set before any view model is
		// requested, including by restored fragments.
		AndroidInjection.inject(this)
		super.onCreate(savedInstanceState)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.show()
		setupToolbar(homeAsUpIndicatorRes = R.drawable.ic_round_arrow_back_24)
		// A missing extra or an unknown name yields null and shows the toast. A match whose flow
		// has already started returns Unit from the block, so no toast appears then.
		intent.getStringExtra("updateProfileFlow")
			.let { flowName -> ProfileEditFlowViewModel.flowTypes.find { it.flowName == flowName } }
			?.let {
				// The view model survives recreation, so this guard keeps a rotation from
				// resetting the steps and the current step.
				if (!flowViewModel.hasStarted) {
					flowViewModel.currentFlow = it
					val steps: List<ProfileEditFlowViewModel.FlowStep> = when (it) {
						VerifyIdFlow -> {
							// Reads the cached user without waiting; if nothing has loaded yet,
							// user is null and the ID step is kept.
							val user = flowViewModel.userRepository.userLiveData.value?.data
							ArrayList<ProfileEditFlowViewModel.FlowStep>().apply {
								// The ID step is only skipped once both ID and phone are verified
								if (user == null || !user.isIdVerified || !user.isPhoneVerified) add(GovtIdStep)
							}
						}

						PhoneFlow -> listOf(PhoneEntryStep, CodeVerificationStep)
						PasswordFlow -> listOf(PasswordStep)
					}
					flowViewModel.steps = steps
					// An empty list marks the flow done at once without setting a current step.
					// For example, VerifyIdFlow for a user with both ID and phone verified gives
					// an empty list.
					if (steps.isEmpty()) flowViewModel.isDone.value = true
					else flowViewModel.currentStep.value = flowViewModel.steps[DEFAULT_INDEX]
					flowViewModel.buttonLabel.value =
						when (it) {
							VerifyIdFlow -> R.string.verify_your_id
							PhoneFlow -> R.string.enter_your_number
							PasswordFlow -> R.string.account_password
						}
					flowViewModel.hasStarted = true
				}
			}
			?: Toast.makeText(this, "No valid flow specified", Toast.LENGTH_SHORT).show()

		binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_flow)
		binding.run {
			lifecycleOwner = this@EditProfileFlowActivity

			bindFlowViewModel(flowViewModel)
			bindActivity(this@EditProfileFlowActivity)
		}
		flowViewModel.currentStep.observe(this, TabSelectionObserver(this))
		entryViewModel.phone.observe(this, DisplayNameObserver(this))
		// Each mediator listens to stepLiveData and to one button flag of all four step view
		// models, so a change in any of them runs that flag's sync or refresh observer.
		secondaryLiveData.addSource(stepLiveData, SecondaryFlagSync(this))
		primaryLiveData.addSource(stepLiveData, PrimaryFlagSync(this))
		allSteps.forEach { step ->
			secondaryLiveData.addSource(step.secondaryButtonEnabled, SecondaryFlagRefresh(this))
			primaryLiveData.addSource(step.primaryButtonEnabled, PrimaryFlagRefresh(this))
		}
		stepLiveData.observe(this, ProfileStateObserver(this))
		flowViewModel.isDone.observe(this, FinishObserver(this))
		flowViewModel.buttonLabel.observe(this, TitleObserver(this))
		// Set after all sources are registered, so the mediators and ProfileStateObserver receive
		// this first value; it is entryViewModel whatever the flow.
		stepLiveData.value = entryViewModel
	}

	override fun onSupportNavigateUp(): Boolean {
		// The toolbar up arrow reuses the step-back logic of the system back button.
		onBackPressed()
		return true
	}

	/**
	 * Back finishes the flow when there are no steps or the current step is the first one.
	 * Otherwise it moves one step back. The index is coerced to at least 0, so a current step that
	 * is not in the list moves to the first one.
	 */
	override fun onBackPressed() {
		// For steps [PhoneEntryStep, CodeVerificationStep] with CodeVerificationStep current,
		// index 1 minus 1 selects PhoneEntryStep. With PhoneEntryStep current, the first-step
		// check sets isDone instead. super.onBackPressed is never called.
		if (!(flowViewModel.steps.isNotEmpty() && flowViewModel.steps.first() != flowViewModel.currentStep.value)
		)
			flowViewModel.isDone.value = true
		else flowViewModel.currentStep.value =
			flowViewModel.steps[
				(flowViewModel.steps.indexOf(flowViewModel.currentStep.value) - 1)
					.coerceIn(0, flowViewModel.steps.size)
			]
	}
}
