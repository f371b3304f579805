/*
 * Hosts the quick-move-in questionnaire page: it fills an Epoxy list with rows from a presenter
 * scoped to this page and sends Next clicks to that presenter. State moves both ways with the
 * questionnaire presenter shared across the activity. Overall state is pushed into the page
 * presenter, and the page's local state is sent back. The footer, navigation and scrolling each
 * follow their own presenter stream.
 */
package com.gardarel.listings.questionnaire.quickmovein

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.FragmentLqEpoxyBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.LQItemAnimator
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import com.gardarel.utils.ui.list.smoothScrollToBottom
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LQQuickMoveInFragment : Fragment() {

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Tied to this fragment's ViewModel store, while lqPresenter below is shared across the host
     * activity.
     */
    private val presenter by viewModels<LQQuickMoveInPresenter> { factory }
    private val lqPresenter by activityViewModels<ListingQuestionnairePresenter> { factory }

    private lateinit var controller: LQQuickMoveInController
    private lateinit var binding: FragmentLqEpoxyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before the lazy presenters are first read in onViewCreated, because both
        // need the injected factory.
        AndroidSupportInjection.inject(this)
        binding = FragmentLqEpoxyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller must exist before the items observer calls setData on it.
        attachRecyclerView()
        observeLiveData()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener {
            presenter.onNextClicked()
        }
    }

    private fun observeLiveData() {
        presenter.items.observe(viewLifecycleOwner) {
            // Each new list replaces the controller's data and rebuilds every row.
            controller.setData(it)
        }
        lqPresenter.lqState.observe(viewLifecycleOwner) {
            presenter.onLQStateUpdated(it)
        }

        // The button's enabled state follows the footer's slide, so Next is disabled whenever the
        // footer slides out.
        presenter.showFooter.observe(viewLifecycleOwner) {
            binding.btnNext.isEnabled = it
            if (it) {
                binding.footer.slideInAnimation(AnimationDirection.Bottom)
            } else {
                binding.footer.slideOutAnimation(AnimationDirection.Bottom)
            }
        }
        presenter.navigationEvent.observe(viewLifecycleOwner) {
            // Null means there is no pending navigation.
            if (it != null) findNavController().navigate(it)
        }
        presenter.scrollToBottom.observe(viewLifecycleOwner) {
            // Only true scrolls the list. False or null leave it in place.
            if (it == true) {
                // The scroll runs 300 ms later, posted on the list view itself.
                binding.recyclerView.postDelayed({
                    binding.recyclerView.smoothScrollToBottom()
                }, 300L)
            }
        }

        // Non-null page state goes to the shared presenter, the reverse of the lqState flow above.
        presenter.localLqStateData.observe(viewLifecycleOwner){
            if(it != null){
                lqPresenter.onQuickMoveInPageUpdated(it)
            }
        }
    }

    private fun attachRecyclerView() {
        binding.recyclerView.itemAnimator = LQItemAnimator(context = requireContext())
        controller = LQQuickMoveInController()
        binding.recyclerView.setController(controller)
    }
}
