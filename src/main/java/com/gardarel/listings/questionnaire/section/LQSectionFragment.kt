/*
 * Shows one questionnaire section: a collapsing toolbar, a recycler list built by
 * LQSectionController, and a footer with a Next button. Questionnaire state and user data come
 * from an activity-scoped presenter and are forwarded into a fragment-scoped LQSectionPresenter.
 * That presenter's LiveData then drives the list items, the toolbar title, the back button,
 * navigation and the footer. Injection in onCreateView must come before either presenter is first
 * read, because both are built from injected fields.
 */
package com.gardarel.listings.questionnaire.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.R
import com.gardarel.listings.databinding.FragmentLqSectionBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.Success
import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import com.gardarel.utils.themeColor
import com.gardarel.utils.ui.persona.changeNavIconColorWithScroll
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LQSectionFragment : Fragment(), LQSectionClickDelegate {

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: AppCoordination

    private lateinit var binding: FragmentLqSectionBinding

    private lateinit var controller: LQSectionController

    /**
     * This presenter is shared with the activity and is built by the injected factory on first
     * access. That access therefore has to follow injection.
     */
    internal val lqPresenter: ListingQuestionnairePresenter by activityViewModels { factory }

    /**
     * Built lazily on first access and scoped to this fragment. It receives whatever
     * lqPresenter.userAtTheLaunch holds at that moment.
     */
    private val presenter: LQSectionPresenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // ViewModelProvider calls this only when no LQSectionPresenter is already stored
                // for this fragment. A recreated view therefore reuses the existing instance
                // rather than building a new one.
                override fun <T : ViewModel?> create(aClass: Class<T>): T {
                    return LQSectionPresenter(
                        resources,
                        lqPresenter.userAtTheLaunch,
                        logger
                    ) as T
                }
            }
        )[LQSectionPresenter::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs here, before onViewCreated touches any injected field or either
        // presenter.
        AndroidSupportInjection.inject(this)
        binding = FragmentLqSectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is lateinit, and the items observer calls setData on it. So the recycler
        // has to be attached before observeLiveData runs.
        attachRecyclerView()
        observeLiveData()
        setupClickListener()
        setupAppbar()
    }

    private fun setupClickListener() {
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
    }

    private fun setupAppbar() {
        // Each emission replaces both the navigation icon and its click handler. Any other
        // behaviour value leaves the toolbar unchanged.
        presenter.backButtonBehavior.observe(viewLifecycleOwner) { behavior ->
            when (behavior) {
                is LQSectionPresenter.BackButtonBehavior.GoBack -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
                    binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
                }
                is LQSectionPresenter.BackButtonBehavior.CloseScreen -> {
                    binding.toolbar.setNavigationIcon(R.drawable.ic_close)
                    binding.toolbar.setNavigationOnClickListener { lqPresenter.onSaveAndExitMenuItemClicked() }
                }
                else -> {}
            }
            // This runs after every emission, so the scroll-based icon colouring is set up again
            // each time the behaviour changes.
            setupChangingNavigationIconColor()
        }
    }

    private fun setupChangingNavigationIconColor() {
        val defaultIconColor = requireContext().themeColor(R.attr.appbarIconColor)
        val scrolledIconColor = requireContext().themeColor(R.attr.appbarIconColor)
        changeNavIconColorWithScroll(
            binding.appbarLayout,
            binding.collapsingToolbar,
            binding.toolbar,
            defaultIconColor,
            scrolledIconColor
        )
    }

    private fun observeLiveData() {
        // Null emissions are dropped. Non-null state is pushed into the section presenter, which
        // derives this screen's LiveData from it.
        lqPresenter.lqState.observe(viewLifecycleOwner) {
            it?.let { presenter.onLqStateUpdated(it) }
        }

        lqPresenter.userData.observe(viewLifecycleOwner) {
            it?.let { presenter.onUserDataUpdated(it) }
        }

        presenter.items.observe(viewLifecycleOwner) {
            // Only Success results reach the controller; any other result leaves the last list on
            // screen.
            if (it is Success) {
                controller.setData(it.data)
            }
        }

        presenter.screenTitleRes.observe(viewLifecycleOwner) { textID ->
            binding.collapsingToolbar.title = resources.getString(textID)
        }

        presenter.navigation.observe(viewLifecycleOwner) {
            // Each emitted value is handed straight to the NavController as the navigation target.
            findNavController().navigate(it)
        }

        presenter.showFooter.observe(viewLifecycleOwner) {
            // The enabled state follows visibility. While the footer slides out, Next is already
            // disabled and cannot be tapped mid-animation.
            binding.btnNext.isEnabled = it

            binding.footer.apply {
                if (it) {
                    slideInAnimation(AnimationDirection.Bottom)
                } else {
                    slideOutAnimation(AnimationDirection.Bottom)
                }
            }
        }
    }

    // region Recycler view setup
    private fun attachRecyclerView() {
        // The fragment passes itself as the click delegate, so the controller holds a reference to
        // it.
        controller = LQSectionController(this)
        binding.recyclerView.setController(controller)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }
    // endregion
}
