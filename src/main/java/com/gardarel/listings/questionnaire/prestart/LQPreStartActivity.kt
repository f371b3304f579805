/*
 * Pre-start screen for listing creation: it shows a list from the presenter and routes the user to
 * a fresh creation flow, a draft's flow, or a duplicate of an existing listing. onCreate injects
 * dependencies, inflates the binding, sets up the list and subscribes to the presenter's LiveData,
 * then calls presenter.onViewCreated. Each navigation outcome finishes this activity, so Back does
 * not return here.
 */
package com.gardarel.listings.questionnaire.prestart

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ActivityLqPreStartBinding
import com.gardarel.listings.edit.EditListingActivity
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenLCPreStart
import com.gardarel.models.AppConfig
import com.gardarel.models.Listing
import com.gardarel.neighborutils.showErrorAlert
import app.review.Loading
import app.review.ErrorResource
import app.review.Success
import com.gardarel.utils.LQItemAnimator
import com.gardarel.utils.styleDelightAppBar
import dagger.android.AndroidInjection
import javax.inject.Inject

class LQPreStartActivity : AppCompatActivity() {
  private lateinit var controller: LQPreStartController
  private lateinit var binding: ActivityLqPreStartBinding

  @Inject lateinit var logger: NeighborLogger
  @Inject lateinit var presenter: LQPreStartPresenter
  @Inject lateinit var appConfig: AppConfig
  @Inject lateinit var appCoordinator: AppCoordination

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before any @Inject field is read, such as presenter in observeLiveData
    // or logger in onResume.
    AndroidInjection.inject(this)

    binding = ActivityLqPreStartBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupAppbar()
    // Assigns the lateinit controller, which the items observer uses.
    attachRecyclerView()
    observeLiveData()

    // Runs only after the observers are registered.
    presenter.onViewCreated()
  }

  private fun setupAppbar() {
    title = getString(R.string.blank_string)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)

    styleDelightAppBar()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The up arrow simply finishes this screen.
    return if (item.itemId == android.R.id.home) {
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()
    logger.logScreenView(ScreenLCPreStart)
  }

  private fun observeLiveData() {
    presenter.items.observe(this) { status ->
      binding.loadingView.isVisible = status is Loading
      (status as? Success)?.let { controller.setData(it.data) }
    }

    presenter.launchListingCreationFlowForFreshListing.observe(this) {
      appCoordinator.launchFreshCreateListingFlow(this)
      finish()
    }

    presenter.launchListingCreationFlowForExistingDraft.observe(this) { draftId -> appCoordinator.launchCreateListingFlowForDraft(this, draftId); finish() }

    presenter.promptDuplicateListingConfirmation.observe(this) {
      showDuplicateListingAlert(it)
    }

    observeDuplicateListing()
  }

  private fun observeDuplicateListing() {
    presenter.duplicatedListing.observe(this) {
      // This shares loadingView with the items observer, so whichever fires last sets its
      // visibility.
      binding.loadingView.isVisible = it is Loading

      if (it is Success) {
        finish()
        startActivity(EditListingActivity.intent(this, it.data))
      } else if (it is ErrorResource) {
        showErrorAlert(this, appCoordinator, it.message)
      }
    }
  }

  private fun showDuplicateListingAlert(listing: Listing) {
    // Confirming calls presenter.duplicateListing, and its result arrives through the
    // duplicatedListing observer.
    MaterialAlertDialogBuilder(this)
        .setPositiveButton(R.string.duplicate) { _, _ -> presenter.duplicateListing(listing) }
        .setNegativeButton(R.string.action_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
        .setTitle(R.string.duplicateListingTitle)
        .setMessage(R.string.duplicateListingMessage)
        .show()
  }

  private fun attachRecyclerView() {
    binding.epoxyRecyclerView.itemAnimator = LQItemAnimator(this)
    controller = LQPreStartController(resources)
    binding.epoxyRecyclerView.adapter = controller.adapter
  }
}
