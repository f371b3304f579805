/*
 * Builds the sign-up screen: it inflates a data-bound layout, connects it to a fragment-scoped
 * CreateAccountViewModel, and shares an AuthViewModel with the host activity. Dependencies are
 * injected in onCreate before anything reads them, and the identity-verification result launcher
 * is registered there too. onCreateView wires the role picker, the error banners and the result
 * and navigation observers to the view lifecycle. onViewCreated then adds the toolbar back action,
 * the clickable legal disclaimer and the initial visibility of the input group, and it relies on
 * the binding set in onCreateView.
 */
package com.gardarel.authentication.createaccount

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import io.CreateAccountScreen
import app.auth.AuthRepository
import app.authentication.flow.AuthViewModel
import app.bindings.ProfileEditBinding
import com.gardarel.js.R
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk2.inquiry.Inquiry
import app.links.UrlBuilder
import app.navigation4.Navigator
import app.banner.bindErrors
import app.banner.debounceLiveData
import app.banner.ResourceErrorBinder
import app.banner.TextErrorResourceBinder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.session.AdvertisingIdFetcher
import app.models.ListingFormState
import app.analytics.Logger
import app.links.PersonaInquiryLauncher
import app.remoteconfig.RemoteConfigRepository
import app.layout.SelectionListBinder
import app.layout.SelectionListPresenter
import app.layout.SelectionOptionData
import app.navigation4.SessionManager
import app.signup.BackClickListener
import app.signup.ButtonEnabledObserver
import app.signup.CreateAccountEventHandler
import app.signup.CreateAccountFragmentArgs
import app.signup.CreateAccountViewModelFactory
import app.signup.HideKeyboardClickListener
import app.signup.InquiryResultListener
import app.signup.LoadingStateObserver
import app.signup.OpenPrivacyPolicyAction
import app.signup.OpenTermsOfServiceAction
import signup.CreateAccountViewModel
import animation.ClickableLinkSpan
import androidx.lifecycle.viewModelScope

class CreateAccountFragment : Fragment() {

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var neighborURLHelper: UrlBuilder

    @Inject
    lateinit var personaHelper: PersonaInquiryLauncher

    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var adidProvider: AdvertisingIdFetcher

    @Inject
    lateinit var userRepository: UserRepository

    lateinit var binding: ProfileEditBinding

    /**
     * This instance is owned by the host activity, so other fragments of the same activity get the
     * same one; it uses the injected factory, so it must not be read before injection runs in
     * onCreate.
     */
    val authFlowViewModel: AuthViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { factory }
    )

    val viewModelArgs by navArgs<CreateAccountFragmentArgs>()

    /**
     * This view model is scoped to this fragment and created on first access through getViewModel;
     * the factory gets the fragment itself.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, CreateAccountViewModelFactory(this)).get(
            CreateAccountViewModel::class.java
        )
    }

    /**
     * Because this is lazy, the presenter is built once per fragment instance and survives view
     * recreation. Its options stay in a fixed order, Renter then Host, and the start value comes
     * from accountType at first use. Each later selection is written back into accountType.
     */
    private val roleAdapterLazy by lazy {
        val options = mutableListOf<SelectionOptionData<UserRole>>().apply {
            add(
                SelectionOptionData(
                    UserRole.Renter,
                    getViewModel().resources.getString(R.string.store_my_items)
                )
            )
            add(
                SelectionOptionData(
                    UserRole.Host,
                    getViewModel().resources.getString(R.string.rent_out_my_unused_space)
                )
            )
        }
        val initialIndex = getViewModel().accountType.value
        SelectionListPresenter(
            options,
            initialIndex
        ) { selected, _ ->
            getViewModel().accountType.value = selected
        }
    }

    /**
     * This is assigned in onCreate, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inquiryLauncher: ActivityResultLauncher<Inquiry>

    fun getViewModel(): CreateAccountViewModel {
        return viewModelLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Android requires registerForActivityResult to run before the fragment reaches STARTED,
        // so the launcher is created here rather than when it is needed; requireContext is already
        // valid at this point.
        inquiryLauncher =
            registerForActivityResult(Inquiry.Contract(requireContext()), InquiryResultListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is null and attachToRoot is false because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_account,
            null,
            false
        )
        binding.setViewModel(getViewModel())
        // The layout's LiveData expressions refresh only while this lifecycle owner is active, and
        // they stop with the view rather than the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        // The same presenter is attached to each newly inflated list view.
        roleAdapterLazy.setUp(binding.listView)
        binding.continueButton.setOnClickListener(HideKeyboardClickListener(this))
        getViewModel().isSubmitEnabled.observe(
            viewLifecycleOwner,
            ButtonEnabledObserver(this)
        )
        val resources = resources
        // The keys are the layouts that display an error, and the values are the view model
        // sources feeding them.
        val pairs = mapOf(
            binding.emailLayout to getViewModel().firstNameError,
            binding.passwordLayout to getViewModel().lastNameError,
            binding.nameLayout to getViewModel().emailError,
            binding.phoneLayout to getViewModel().passwordError
        )
        val viewModelScope = getViewModel().viewModelScope
        pairs.forEach { (layout, source) ->
            // Errors are shown through a debounced copy of the source when a delay is set
            val debounceMillis: Long? = 2000L
            if (debounceMillis != null) {
                // The debounced copy runs in the view model's scope with 2000 ms passed, and the
                // binder turns each value into text on the paired layout.
                source.debounceLiveData(debounceMillis, viewModelScope)
                    .observe(viewLifecycleOwner, TextErrorResourceBinder(resources, layout))
            } else {
                source.observe(viewLifecycleOwner, ResourceErrorBinder(resources, layout))
            }
        }
        // The verification code layout gets the phone error message through bindErrors, with the
        // same 2000 ms value and scope as the other fields.
        bindErrors(
            viewLifecycleOwner,
            mapOf(binding.codeLayout to getViewModel().phoneErrorMessage),
            2000L,
            getViewModel().viewModelScope
        )
        // These observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are not added twice when it is recreated.
        getViewModel().signUpResult.observe(viewLifecycleOwner, LoadingStateObserver(this))
        getViewModel().navigationEvents.observe(viewLifecycleOwner, CreateAccountEventHandler(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen logs it again.
        logger.trackScreen(CreateAccountScreen.instance)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        // The disclaimer has four parts: plain text, the terms link, plain text, and the privacy
        // link. Each span covers only its own appended segment.
        val text = SpannableStringBuilder().apply {
            append(getString(R.string.i_agree_to_nbrs))
            append(
                getString(R.string.signup_disclaimer_part_2_tos),
                ClickableLinkSpan(OpenTermsOfServiceAction(this@CreateAccountFragment), false),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(getString(R.string.signup_disclaimer_part_3))
            append(
                getString(R.string.signup_disclaimer_part_4_privacy),
                ClickableLinkSpan(OpenPrivacyPolicyAction(this@CreateAccountFragment), false),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        binding.agreeCheckBox.text = SpannedString.valueOf(text)
        // Clickable spans receive taps only when the TextView has a link-handling movement method.
        binding.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        // The value is read once and not observed. The inputs are hidden when hasNoAccountType is
        // false and shown when it is true.
        binding.groupInputs.isGone = getViewModel().hasNoAccountType.not()
    }
}
