package com.gardarel.authentication.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import coil.load
import com.gardarel.authentication.R
import com.gardarel.authentication.databinding.FragmentOnboardingSlideBinding

/**
 * A [Fragment] class for a slide inside the host onboarding viewpager.
 */
class TutorialSlideFragment : Fragment() {
  private var title: Int? = null
  private var body: Int? = null
  private var imageResId: Int? = null
  /**
   * Stays true only when the fragment has no arguments; newInstance always sets the flag.
   */
  private var showCalculatorButton: Boolean = true

  /** View binding for the layout */
  lateinit var binding: FragmentOnboardingSlideBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With arguments present, these fields are never null. getInt and getBoolean return 0 and
    // false for a missing key.
    arguments?.let {
      title = it.getInt(ARG_TITLE)
      body = it.getInt(ARG_BODY)
      imageResId = it.getInt(ARG_IMAGE_RES)
      showCalculatorButton = it.getBoolean(ARG_SHOW_CALCULATOR_BUTTON)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // binding is lateinit, so it must be assigned here before onViewCreated reads it.
    binding = FragmentOnboardingSlideBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Strings are parsed as HTML so markup in the resources shows as styled text.
    title?.let { binding.tvTitle.text = HtmlCompat.fromHtml(getString(it), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    body?.let { binding.tvBody.text = HtmlCompat.fromHtml(getString(it), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    imageResId?.let { binding.imgTutorial.load(it) }

    setupEstimationCalculatorButton()
  }

  private fun setupEstimationCalculatorButton() {
    binding.btnEstimationCalculator.text = HtmlCompat.fromHtml(getString(R.string.seeHowMuchYouCouldEarn), HtmlCompat.FROM_HTML_MODE_LEGACY)

    // The click listener below is still attached when the button is hidden.
    binding.btnEstimationCalculator.isVisible = showCalculatorButton

    binding.btnEstimationCalculator.setOnClickListener {
      val action = HostOnboardingFragmentDirections.actionHostOnboardingFragmentToEstimationCalculatorFragment()
      // navigate throws if the current destination has no action with this id. It is declared on
      // hostOnboardingFragment, which hosts this slide's pager.
      findNavController().navigate(action)
    }
  }

  companion object {
    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @param titleResId [Int] title string resource id for [String] title field that will appear
     * as the title text in the [onViewCreated] method
     * @param bodyResId [Int] body string resource id for [String] body field that will appear
     * as the body text in the [onViewCreated] method
     * @param imageResId [Int] representing the resource for the Host onboarding slidescreen.
     * @param showCalculatorButton [Boolean] whether to show the estimation calculator button
     * @return A new instance of fragment TutorialSlideFragment.
     */
    @JvmStatic fun newInstance(titleResId: Int, bodyResId: Int, imageResId: Int, showCalculatorButton: Boolean) =
          TutorialSlideFragment().apply {
            // Values go in the arguments Bundle rather than a constructor because the system
            // restores fragments with the no-arg constructor and reapplies saved arguments.
            arguments = Bundle().apply {
              putInt(ARG_TITLE, titleResId)
              putInt(ARG_BODY, bodyResId)
              putInt(ARG_IMAGE_RES, imageResId)
              putBoolean(ARG_SHOW_CALCULATOR_BUTTON, showCalculatorButton)
            }
          }
  }
}
