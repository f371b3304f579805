/*
 * Hosts the name step of the listing questionnaire. Injection runs in onCreate, and the layout and
 * binding are set up in onCreateView. onViewCreated then attaches a new Epoxy controller to the
 * recycler and connects LiveData from two view models to observer classes. One view model belongs
 * to this fragment, and the other is shared across the activity. Each observer and the click
 * listener receives the fragment itself. All observers use viewLifecycleOwner, so they detach when
 * the view is destroyed and are registered again for the next view.
 */
package com.gardarel.listings.questionnaire.name

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import animation.GridItemAnimator
import questionnaire.name.callbacks.ContinueObserver
import questionnaire.name.callbacks.ControllerDataObserver
import questionnaire.name.callbacks.FooterVisibilityObserver
import questionnaire.name.callbacks.NameChangeObserver
import questionnaire.name.callbacks.NameStateObserver
import questionnaire.name.callbacks.NameTextObserver
import questionnaire.name.callbacks.NameViewModelFactory
import questionnaire.name.callbacks.NavDataObserver
import questionnaire.name.callbacks.NextClickListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.js.databinding.FragmentLqNameBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator

class LQNameFragment : Fragment() {
    @Inject
    lateinit var dispatcher: Logger
    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentLqNameBinding
    /**
     * Replaced with a new instance on every onViewCreated, so a controller never carries over from
     * an earlier view.
     */
    internal lateinit var controller: LQNameController

    @Inject
    lateinit var callback: Navigator

    /**
     * Scoped to this fragment and created on first access by a factory that is given the fragment.
     * In the shown code, that first access happens in onViewCreated.
     */
    internal val nameViewModel:LQNameViewModel by lazy {
        ViewModelProvider(this, NameViewModelFactory(this)).get(LQNameViewModel::class.java)
    }
    @Inject
    lateinit var factory:ViewModelProvider.Factory
    /**
     * Shared by every fragment of the same activity. The injected factory must already be set when
     * this is first read, which the injection in onCreate guarantees.
     */
    internal val sharedViewModel:ListingQuestionnaireViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields, including factory, before any view model is touched.
        AndroidSupportInjection.inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent, so the container argument is not used here.
        val view = layoutInflater.inflate(R.layout.fragment_lq_name,null,false)
        // Each lookup fails fast with a NullPointerException that names the missing id's resource
        // name, before the binding is created.
        val nextButton= ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnNext)?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnNext)}")
        val footerLayout= ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.footer)?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.footer)}")
        val recyclerView= ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.recyclerView)?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recyclerView)}")
        binding = FragmentLqNameBinding.bind(view)
        return view

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new animator is created for each view, tied to the current context.
        binding.recyclerView.itemAnimator = GridItemAnimator(requireContext())

        // The controller is attached before any observer is registered. LiveData only delivers to
        // an observer once the view lifecycle reaches STARTED, which is after this method returns,
        // so the first items value always finds a controller in place.
        controller = LQNameController()
        binding.recyclerView.setController(controller)

        nameViewModel.items.observe(viewLifecycleOwner, ControllerDataObserver(this))
        nameViewModel.navigation.observe(viewLifecycleOwner, NameStateObserver(this))
        // The draft comes from the activity-scoped view model, so changes made on other
        // questionnaire screens reach this one.
        sharedViewModel.localDraft.observe(viewLifecycleOwner, NameChangeObserver(this))
        nameViewModel.nextEnabledState.observe(viewLifecycleOwner, FooterVisibilityObserver(this))
        nameViewModel.nameHintFlow.observe(viewLifecycleOwner, NameTextObserver(this))
        // A SingleLiveEvent, handled as a one-shot event rather than as lasting state.
        nameViewModel.nextEnabledEvent.observe(viewLifecycleOwner, ContinueObserver(this))
        binding.btnNext.setOnClickListener(NextClickListener(this))

        nameViewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))

    }
}
