/*
 * Shows the screen for reporting a chat. It inflates the layout and binds its required views by
 * hand, and fails with the resource name of the first view it cannot find. It then wires the
 * toolbar, a list of reasons taken from the view model, the submit button and two view model
 * observers. Injection runs in onCreate, so it comes before onCreateView and onViewCreated read
 * the binding and the view model.
 */
package com.gardarel.chat.lordelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import app.analytics.Logger
import app.layout.SelectionListPresenter
import app.layout.SelectionOptionData
import app.navigation4.Navigator
import app.lordelin.ui.ReasonSelectedHandler
import app.lordelin.ui.ReportStateObserver
import app.lordelin.ui.ReportViewModel
import app.lordelin.ui.ReportViewModelFactory
import app.lordelin.ui.SubmitEnabledObserver
import app.lordelin.ui.SubmitReportClickListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dagger.android.support.AndroidSupportInjection

import animation.resolveThemeColor

import databinding.ReportConversationBinding

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.gardarel.js.R
import com.gardarel.repositories.network.chat.ChatRepository

/**
 * Report a chat
 */
class LordeLinFragment : Fragment() {
  lateinit var binding: ReportConversationBinding

  lateinit var chatRepository: ChatRepository

  lateinit var logger: Logger

  lateinit var navigator: Navigator

  val args by navArgs<LordeLinFragmentArgs>()

  /**
   * The view model is created on first access, which happens in onViewCreated. The provider keeps
   * one instance per fragment store, so a recreated view gets the same one again.
   */
  val viewModel by lazy {
    ViewModelProvider(
      this,
      ReportViewModelFactory(this),
    ).get(ReportViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is inflated without a parent, so the root does not take layout params from the
    // container.
    val view = layoutInflater.inflate(R.layout.report_conversation_fragment, null, false)

    // Id of the view being looked up, reported if it is missing
    var missingId = R.id.btnReport
    // Before each lookup, missingId is moved to the next id. The thrown message therefore names
    // the first view that is absent, checked in the order btnReport, progressRing, recyclerView,
    // toolbar, tvPageDesc.
    val btnReport = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnReport)
    if (btnReport != null) {
      missingId = R.id.progressRing
      val progressRing = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.progressRing)
      if (progressRing != null) {
        missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.recyclerView)
        if (recyclerView != null) {
          missingId = R.id.toolbar
          val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
          if (toolbar != null) {
            missingId = R.id.tvPageDesc
            // tvPageDesc is only checked for presence and is not passed to the binding.
            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvPageDesc) != null) {
              // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
              binding = ReportConversationBinding(
                view as ConstraintLayout,
                btnReport,
                progressRing,
                recyclerView,
                toolbar
              )
              return binding.root
            }
          }
        }
      }
    }
    // getResourceName returns the full "package:type/entry" name, which makes the error message
    // readable.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The safe call skips tinting when the toolbar has no navigation icon.
    binding.toolbar.navigationIcon?.setTint(requireActivity().resolveThemeColor(R.color.primary_blue))
    binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

    // Each reason key becomes the tag of its option and its readable text becomes the label. The
    // initial selection is whatever selectedReason holds at this moment, which may be null.
    SelectionListPresenter(
      allItems = viewModel.reasons.map {
        SelectionOptionData(
          tagObject = it.key,
          name = it.readableText,
        )
      },
      initialValue = viewModel.selectedReason.value,
      onItemSelectionChanged = ReasonSelectedHandler(this),
    ).setUp(binding.recyclerView)

    // Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
    // never touch a stale binding.
    viewModel.canSubmit.observe(viewLifecycleOwner, Observer(SubmitEnabledObserver(this)))
    viewModel.submitState.observe(viewLifecycleOwner, Observer(ReportStateObserver(this)))

    binding.submitButton.setOnClickListener(SubmitReportClickListener(this))
  }
}
