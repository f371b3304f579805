/*
 * Shows one onboarding slide: a title and body from string resources rendered as legacy-mode HTML,
 * a drawable loaded through Coil, and an estimation-calculator button. Factory.newInstance packs
 * the four values into the arguments bundle. onCreate copies them back into the fields,
 * onCreateView inflates the binding, and onViewCreated fills the views. The binding is therefore
 * usable only after onCreateView.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.gardarel.js.R
import androidx.core.text.HtmlCompat
import coil.Coil
import coil.request.ImageRequest
import com.gardarel.authentication.databinding.FragmentOnboardingSlideBinding

class OnboardingSlideFragment : Fragment() {
    var titleResourceId: Int? = null
    var bodyResourceId: Int? = null
    var imageResourceId: Int? = null
    var showCalculatorButton: Boolean = true

    lateinit var binding: FragmentOnboardingSlideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, the fields keep their defaults: the null IDs skip their views,
        // and the button stays visible.
        arguments?.let {
            // getInt yields 0 for an absent key, so once any bundle exists each ID field is
            // non-null and the let blocks below run with the stored value.
            titleResourceId = it.getInt(ARG_TITLE_RESOURCE_ID)
            bodyResourceId = it.getInt(ARG_BODY_RESOURCE_ID)
            imageResourceId = it.getInt(ARG_IMAGE_RESOURCE_ID)
            showCalculatorButton = it.getBoolean(ARG_SHOW_CALCULATOR_BUTTON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        binding = FragmentOnboardingSlideBinding.inflate(
            layoutInflater
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleResourceId?.let {
            binding.tvTitle.text = HtmlCompat.fromHtml(getString(it), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        bodyResourceId?.let {
            binding.tvBody.text = HtmlCompat.fromHtml(getString(it), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        imageResourceId?.let {
            val imageView = binding.imgTutorial
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            // The drawable resource ID is the request data. enqueue loads it asynchronously into
            // imageView.
            request.data(it)
            request.target(imageView)
            imageLoader.enqueue(request.build())
        }

        binding.btnEstimationCalculator.text = HtmlCompat.fromHtml(getString(R.string.seeHowMuchYouCouldEarn), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.btnEstimationCalculator.isVisible = showCalculatorButton
        // Kind 0 makes the listener navigate to the estimation calculator through this fragment's
        // nav controller.
        binding.btnEstimationCalculator.setOnClickListener(OnboardingButtonClickListener(this, 0))
    }

    companion object {
        private const val ARG_TITLE_RESOURCE_ID = "titleResourceId"
        private const val ARG_BODY_RESOURCE_ID = "bodyResourceId"
        private const val ARG_IMAGE_RESOURCE_ID = "imageResourceId"
        private const val ARG_SHOW_CALCULATOR_BUTTON = "showCalculatorButton"
    }

    object Factory {
        @JvmStatic
        fun newInstance(
            @StringRes titleResourceId: Int,
            @StringRes bodyResourceId: Int,
            @DrawableRes imageResourceId: Int,
            showCalculatorButton: Boolean
        ) = OnboardingSlideFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE_RESOURCE_ID, titleResourceId)
                putInt(ARG_BODY_RESOURCE_ID, bodyResourceId)
                putInt(ARG_IMAGE_RESOURCE_ID, imageResourceId)
                putBoolean(ARG_SHOW_CALCULATOR_BUTTON, showCalculatorButton)
            }
        }
    }
}
