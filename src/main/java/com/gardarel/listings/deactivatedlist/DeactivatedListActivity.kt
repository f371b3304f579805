/*
 * Screen for deactivated listings. The presenter's items LiveData drives the loading, retry and
 * swipe-refresh views and hands each successful list to a DeactivatedListController. The
 * controller renders the rows and reports taps back here, and a tap opens the listing editor.
 * Swipe refresh and retry both forward to the presenter.
 */
package com.gardarel.listings.deactivatedlist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ActivityDeactivatedListBinding
import com.gardarel.listings.edit.EditListingActivity
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenAllDeactivatedListings
import com.gardarel.models.AppConfig
import com.gardarel.models.Listing
import com.gardarel.neighborutils.showErrorAlert
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.utils.styleDelightAppBar
import dagger.android.AndroidInjection
import javax.inject.Inject

class DeactivatedListActivity : AppCompatActivity(), DeactivatedListClickDelegate {

  @Inject
  lateinit var factory: ViewModelProvider.Factory
  val presenter: DeactivatedListPresenter by viewModels { factory }
  val controller = DeactivatedListController(this)

  @Inject
  lateinit var appConfig: AppConfig

  @Inject
  lateinit var logger: NeighborLogger

  @Inject
  lateinit var appCoordinator: AppCoordination

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate and before presenter is first read, because the
    // presenter's lazy viewModels delegate uses the injected factory.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    setupAppbar()
    // binding must be set before the observer, listeners and recycler setup below use it; reading
    // the lateinit earlier throws.
    binding = ActivityDeactivatedListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setTitle(R.string.deactivated_listings)
    observeLiveData()
    setupSwipeRefreshLayout()
    setupRetry()
    attachRecyclerView()
  }

  override fun onResume() {
    super.onResume()
    // Logged on every resume, not only on creation, so coming back to the screen is logged as a
    // new view.
    logger.logScreenView(ScreenAllDeactivatedListings)
  }

  private fun setupRetry() {
    binding.retryView.setOnRetryListener { presenter.onRetryClicked() }
  }

  private fun setupSwipeRefreshLayout() {
    binding.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefreshRequested() }
  }

  private fun setupAppbar() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
    styleDelightAppBar()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  private fun observeLiveData() {
    presenter.items.observe(this, {
      // The full-screen loading view shows only for Loading with no data, so a refresh over an
      // already shown list leaves the list visible.
      binding.loadingView.visibility = if (it is Loading<*> && it.data == null) View.VISIBLE else View.GONE
      binding.retryView.visibility = if (it is ErrorResource<*>) View.VISIBLE else View.GONE
      // Any settled state, success or error, stops the swipe spinner, while Loading leaves it
      // running.
      if (it !is Loading<*>) binding.swipeRefreshLayout.isRefreshing = false
      if (it is Success<List<DeactivatedListItem>>) {
        // setData makes the controller rebuild its models from the new list.
        controller.setData(it.data)
      } else if (it is ErrorResource<*>) {
        showErrorAlert(this, appCoordinator, it.message)
      }
    })
  }

  private fun attachRecyclerView() {
    binding.recyclerView.setController(controller)
  }

  override fun onListingClicked(listing: Listing) {
    startActivity(EditListingActivity.intent(this, listing))
  }

  lateinit var binding: ActivityDeactivatedListBinding
}
