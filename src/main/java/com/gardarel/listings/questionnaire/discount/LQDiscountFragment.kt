/*
 * Hosts the discount step of the listing questionnaire. Dependencies are injected in onCreate. The
 * screen view model comes from its own factory, and the questionnaire view model is shared at
 * activity scope. onViewCreated creates the Epoxy controller and binds it to the list. It then
 * ties each LiveData to an observer that receives this fragment, scoping all of them to the view
 * lifecycle, and sets the button's click listener.
 */
package com.gardarel.listings.questionnaire.discount

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.databinding.DiscountFragmentBinding
import app.lordelin.ui.NavigationClickListener
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import app.listings.discount.ActionObserver
import app.listings.discount.ButtonTextObserver
import app.listings.discount.ControllerDataObserver
import app.listings.discount.DetailsUpdateObserver
import app.listings.discount.DiscountViewModelFactory
import app.listings.discount.FooterVisibilityObserver
import app.listings.discount.NavDataObserver
import app.listings.discount.ScrollOnEnableObserver
import app.listings.discount.SelectionObserver
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import app.review.UserPreferences

class LQDiscountFragment : Fragment() {

    internal lateinit var binding: DiscountFragmentBinding

    internal lateinit var controller: LQDiscountController

    @Inject
    internal lateinit var tracker: Navigator

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory

    @Inject
    internal lateinit var navigationHelper: UserPreferences

    @Inject
    internal lateinit var eventTracker: Logger

    @Inject
    internal lateinit var listingRepository: ListingRepository

    /**
     * Created on first access, not at construction, and scoped to this fragment, so it survives
     * configuration changes along with it.
     */
    val discountViewModel: DiscountViewModel by lazy {
        ViewModelProvider(this, DiscountViewModelFactory(this)).get(DiscountViewModel::class.java)
    }

    /**
     * activityViewModels reads the injected factory on first access, so this must not be touched
     * before onCreate has run injection.
     */
    val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels {
        factory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, so every lateinit field marked @Inject is set before the view is
        // created.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // No container is passed, so the inflated root is not attached here; the system adds the
        // returned view itself.
        binding = DiscountFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new controller is made for each view, because the previous one belonged to a destroyed
        // view.
        controller = LQDiscountController()
        binding.recyclerView.setController(controller)

        // Using viewLifecycleOwner removes these observers when the view is destroyed. Without it,
        // returning from the back stack would register a second copy of each.
        discountViewModel.itemsLiveData.observe(viewLifecycleOwner, ControllerDataObserver(this))
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner, DetailsUpdateObserver(this))
        discountViewModel.hasSelection.observe(viewLifecycleOwner, FooterVisibilityObserver(this))
        discountViewModel.questionData.observe(viewLifecycleOwner, ButtonTextObserver(this))
        discountViewModel.showConfirmation.observe(viewLifecycleOwner, ActionObserver(this))
        discountViewModel.discountSelected.observe(viewLifecycleOwner, ScrollOnEnableObserver(this))
        // Listing state changes reach both this observer and the view model's own mediators.
        discountViewModel.listingData.observe(viewLifecycleOwner, SelectionObserver(this))

        binding.button.setOnClickListener(NavigationClickListener(this, 1))

        // Event observation is added last, after the button listener is set.
        discountViewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))
    }
}
