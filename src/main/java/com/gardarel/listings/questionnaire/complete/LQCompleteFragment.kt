/*
 * Shows the questionnaire's completion screen as a list of rows and a footer with a next button.
 * Data flows both ways between two presenters. The activity-scoped questionnaire presenter feeds
 * user data and questionnaire state into this screen's own presenter. That presenter emits list
 * items, footer visibility, navigation and back events, and a local state that is pushed back to
 * the shared presenter. The fragment itself only renders those values and forwards clicks.
 */
package com.gardarel.listings.questionnaire.complete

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
import com.gardarel.listings.databinding.FragmentLqCompleteBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LQCompleteFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: AppCoordination

    /**
     * Activity-scoped, so the same instance is shared with the other questionnaire screens hosted
     * in that activity.
     */
    private val lqPresenter: ListingQuestionnairePresenter by activityViewModels { factory }
    private val presenter: LQCompletePresenter by viewModels { factory }
    private lateinit var binding: FragmentLqCompleteBinding
    private lateinit var controller: LQCompleteController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injects factory before either presenter delegate is first read.
        AndroidSupportInjection.inject(this)
        binding = FragmentLqCompleteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates controller first, since the items observer uses it.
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
        with(presenter) {
            showFooter.observe(viewLifecycleOwner) { show ->
                binding.btnNext.isEnabled = show
                if (show) {
                    binding.footer.slideInAnimation(AnimationDirection.Bottom)
                } else {
                    binding.footer.slideOutAnimation(AnimationDirection.Bottom)
                }
            }

            items.observe(viewLifecycleOwner) { items ->
                controller.setData(items)
            }

            lqPresenter.userData.observe(viewLifecycleOwner) { user ->
                onUserDataUpdated(user)
            }

            lqPresenter.lqState.observe(viewLifecycleOwner) { lqState ->
                onLQStateUpdated(lqState)
            }

            navigationEvent.observe(viewLifecycleOwner) { safeArgs ->
                safeArgs?.let {
                    findNavController().navigate(it)
                }
            }

            localLqStateData.observe(viewLifecycleOwner) { lqState ->
                lqState?.let {
                    // Sends this screen's state back to the shared presenter, which also feeds
                    // lqState into this screen.
                    lqPresenter.onCompleteScreenUpdated(it)
                }
            }

            goBackEvent.observe(viewLifecycleOwner) { result ->
                if (result == true) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun attachRecyclerView() {
        controller = LQCompleteController()
        binding.recyclerView.setController(controller)
    }
}
