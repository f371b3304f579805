/*
 * Hosts the confirmation step of the listing questionnaire. onCreateView injects dependencies and
 * inflates the layout; onViewCreated then attaches the Epoxy controller before observing, because
 * the items observer calls the controller. User data and questionnaire state from the
 * activity-scoped presenter are forwarded to this screen's presenter, whose item list feeds the
 * controller and whose non-null navigation events drive the NavController.
 */
package com.gardarel.listings.questionnaire.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.FragmentLqConfirmationBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LQConfirmationFragment : Fragment() {

  @Inject lateinit var appCoordinator: AppCoordination
  @Inject lateinit var factory: ViewModelProvider.Factory

  private val presenter by viewModels<LQConfirmationPresenter> { factory }
  /**
   * Scoped to the activity, so it outlives this fragment and is the same instance any fragment of
   * that activity receives.
   */
  private val lqPresenter by activityViewModels<ListingQuestionnairePresenter> { factory }

  private lateinit var binding: FragmentLqConfirmationBinding
  private lateinit var controller: LQConfirmationController

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Must run before either presenter is first read, because both delegates use the injected
    // factory.
    AndroidSupportInjection.inject(this)
    binding = FragmentLqConfirmationBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    attachRecyclerView()
    observeLiveData()
  }

  private fun observeLiveData() {
    presenter.items.observe(viewLifecycleOwner) { items -> controller.setData(items) }

    lqPresenter.userData.observe(viewLifecycleOwner) { presenter.onUserDataUpdated(it) }
    lqPresenter.lqState.observe(viewLifecycleOwner) { presenter.onLQStateUpdated(it) }

    presenter.navigationEvent.observe(
        viewLifecycleOwner,
        Observer { event ->
          if (event != null) {
            findNavController().navigate(event)
          }
        })
  }

  private fun attachRecyclerView() {
    controller = LQConfirmationController()
    binding.recyclerView.setController(controller)
  }
}
