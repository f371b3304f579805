/*
 * Shows the profile verification step of the listing questionnaire. Injection runs in onCreate,
 * onCreateView registers an identity-inquiry result launcher and inflates the layout, and
 * onViewCreated binds a new list controller and wires view-model LiveData to observers tied to the
 * view lifecycle. A pre-filled info event starts the inquiry through the injected helper with the
 * stored launcher.
 */
package com.gardarel.listings.questionnaire.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.links.PersonaInquiryLauncher
import app.navigation4.Navigator
import com.gardarel.js.databinding.FragmentBioBinding
import app.ui.bridge.ScreenClickListener
import dagger.android.support.AndroidSupportInjection
import questionnaire.verification.ControllerDataBinder
import questionnaire.verification.FooterVisibilityObserver
import questionnaire.verification.NavDataHandler
import questionnaire.verification.PersonaResultListener
import questionnaire.verification.TitleTextObserver
import questionnaire.verification.UserUpdateObserver
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.jalrador.sdk2.inquiry.Inquiry
import javax.inject.Inject

class LQPVerificationFragment : Fragment() {

  @field:Inject lateinit var factory: ViewModelProvider.Factory
  @field:Inject lateinit var personaHelper: PersonaInquiryLauncher

  /**
   * Scoped to this fragment and built lazily with the injected factory, so it must not be read
   * before onCreate runs injection.
   */
  val viewModel by viewModels<VerificationViewModel> { factory }

  /**
   * Scoped to the hosting activity, so screens asking for it there share one instance.
   */
  val sharedViewModel by activityViewModels<ListingQuestionnaireViewModel> { factory }

  @field:Inject lateinit var dependency: Navigator

  lateinit var binding: FragmentBioBinding

  lateinit var controller: LQPVerificationController
  lateinit var inquiryResultLauncher: ActivityResultLauncher<Inquiry>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Fills the injected fields; the lazy view models first touch factory in onViewCreated, after
    // this.
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val inquiry = Inquiry.Contract(requireContext())
    val inquiryLauncher = PersonaResultListener(this)
    // The activity result API needs registration before the fragment starts, which onCreateView
    // satisfies; the launcher is reused for each inquiry launch.
    inquiryResultLauncher = registerForActivityResult(inquiry, inquiryLauncher)

    binding = FragmentBioBinding.inflate(this.layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    controller = LQPVerificationController()
    binding.recyclerView.setController(controller)

    // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a recreated
    // view gets no duplicate callbacks.
    viewModel.hostProfileRows.observe(viewLifecycleOwner, ControllerDataBinder(this))
    sharedViewModel.userLiveData.observe(viewLifecycleOwner, UserUpdateObserver(this))
    viewModel.userLoaded.observe(viewLifecycleOwner, FooterVisibilityObserver(this))
    viewModel.preFilledInfoEvent.observe(viewLifecycleOwner) {
      personaHelper.launchInquiry(inquiryResultLauncher, it.firstName, it.lastName, it.phone)
    }

    viewModel.nextButtonText.observe(viewLifecycleOwner, TitleTextObserver(this))
    binding.btnContinue.setOnClickListener(ScreenClickListener(this, 1))
    viewModel.events.observe(viewLifecycleOwner, NavDataHandler(this))
  }
}
