/*
 * Screen that lists notification categories and lets the user switch SMS and push delivery for
 * each. The presenter's items LiveData drives the screen: loading, error and success states toggle
 * the loading and retry views, and a success hands the list to the Epoxy controller. Switch
 * changes flow back from the controller through mediumOptionSelected to the presenter.
 */
package com.gardarel.profile.edit

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenNotificationSettings
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.profile.R
import com.gardarel.profile.databinding.ActivityNotificationSettingsBinding
import com.gardarel.profile.edit.NotificationSettingsItem.CategorySettings
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.utils.styleDelightAppBar

import dagger.android.AndroidInjection

import javax.inject.Inject

class NotificationSettingsActivity : AppCompatActivity(), NotificationSettingsClickDelegate {
    private lateinit var binding: ActivityNotificationSettingsBinding
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    val presenter: NotificationSettingsPresenter by viewModels { factory }
    lateinit var controller: NotificationSettingsController
    @Inject
    lateinit var logger: NeighborLogger
    @Inject
    lateinit var appCoordination: AppCoordination

    @Inject
    lateinit var appConfig: AppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the factory and other injected fields are set
        // before anything during creation can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupAppbar()
        // Observing before the controller exists works because LiveData only delivers once the
        // activity is started, which is after onCreate has initialised the controller.
        setupLiveData()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so each return to the screen counts as a new view.
        logger.logScreenView(ScreenNotificationSettings)
    }

    private fun setupAppbar() {
        setTitle(getString(R.string.notifications_settings))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        styleDelightAppBar(this)
    }

    private fun setupRecyclerView() {
        controller = NotificationSettingsController(this)
        binding.epoxyList.adapter = controller.adapter
    }

    private fun setupLiveData() {
        presenter.items.observe(this) {
            when (it) {
                is Success -> {
                    binding.loadingView.visibility = View.GONE
                    binding.retryView.visibility = View.GONE
                    // The controller diffs the new list against its current models, so only rows
                    // whose data changed are rebound.
                    controller.setData(it.data)
                }
                is Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.retryView.visibility = View.GONE
                }
                is NetworkError -> {
                    binding.loadingView.visibility = View.GONE
                    binding.retryView.visibility = View.VISIBLE

                    // The alert appears on every NetworkError emission, alongside the retry view.
                    showErrorAlert(this, appCoordination, it.message)
                }
                else -> {
                    // Any other state hides both indicators and leaves the list as it was.
                    binding.loadingView.visibility = View.GONE
                    binding.retryView.visibility = View.GONE
                }
            }
        }
    }

    override fun mediumOptionSelected(item: CategorySettings, medium: Medium, checked: Boolean) {
        // Called from each row's switch callback via the controller; the presenter handles the
        // change.
        presenter.onOptionSelected(item, medium, checked)
    }
}
