/*
 * Shows the site-prep step of the listing questionnaire as a list with a footer "next" button, and
 * links the list to two presenters. The screen's own presenter holds the items, footer visibility,
 * navigation and scroll requests. The activity-scoped presenter, shared with the questionnaire
 * host, supplies the reminder status and the questionnaire state, which are passed on to the
 * screen presenter. Injection must happen before either presenter is touched. The RecyclerView
 * controller must exist before any LiveData is observed.
 */
package com.gardarel.listings.questionnaire.siteprep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.FragmentLqSitePrepBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import com.gardarel.utils.LQItemAnimator
import com.gardarel.utils.ui.list.smoothScrollToBottom
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class LQSitePrepFragment : Fragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var appCoordinator: AppCoordination

    private lateinit var binding: FragmentLqSitePrepBinding
    private lateinit var controller: LQSitePrepController
    private val presenter: LQSitePrepPresenter by viewModels { factory }
    private val lqPresenter: ListingQuestionnairePresenter by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This injection comes first because both presenter delegates are lazy and read factory,
        // which stays uninitialised until this call fills it.
        AndroidSupportInjection.inject(this)
        binding = FragmentLqSitePrepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list must be attached before observing, because the `controller::setData` bound
        // reference reads the lateinit controller when it is created and would throw if it were
        // unset.
        attachRecyclerView()
        observeLiveData()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
    }

    private fun observeLiveData() {
        presenter.items.observe(viewLifecycleOwner, controller::setData)

        // Both observers only pass values from the shared presenter on to this screen's presenter,
        // so the screen presenter can change its items or footer in response.
        lqPresenter.reminderScheduled.observe(viewLifecycleOwner) {
            presenter.onReminderStatusUpdated(it)
        }

        lqPresenter.lqState.observe(viewLifecycleOwner) {
            presenter.onLQStateUpdated(it)
        }

        // Null is treated like false, so the button is disabled and the footer slides out.
        presenter.showFooter.observe(viewLifecycleOwner) { shouldShow ->
            binding.btnNext.isEnabled = shouldShow == true
            if (shouldShow == true) {
                binding.footer.slideInAnimation(AnimationDirection.Bottom)
            } else {
                binding.footer.slideOutAnimation(AnimationDirection.Bottom)
            }
        }

        // A null event is ignored, and a non-null value is passed straight to the navigation
        // controller.
        presenter.navigationEvent.observe(viewLifecycleOwner) {
            it?.let(findNavController()::navigate)
        }

        // Only true scrolls. False and null are ignored.
        presenter.scrollToBottom.observe(viewLifecycleOwner) { shouldScroll ->
            if (shouldScroll == true) binding.recyclerView.smoothScrollToBottom()
        }
    }

    private fun attachRecyclerView() {
        binding.recyclerView.itemAnimator = LQItemAnimator(requireContext())
        controller = LQSitePrepController()
        binding.recyclerView.setController(controller)
    }
}
