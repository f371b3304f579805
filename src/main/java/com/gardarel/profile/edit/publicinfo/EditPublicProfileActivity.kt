/*
 * Hosts the public-profile edit screen, in which a fragment does the editing and a shared
 * ProfileEditViewModel holds the edit state. The activity turns user actions into view-model
 * calls: the save menu item calls save(), and both back and the up arrow go through onBackPressed.
 * That method posts one of two LiveData events depending on hasChanges(). Each event goes to one
 * of the observers registered in onCreate, and canSave goes to SaveMenuObserver. The saveMenuItem
 * field carries the save item's enabled state across menu re-inflation.
 */
package com.gardarel.profile.edit.publicinfo

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import app.models.ListingFormState
import io.EditPublicProfileScreen
import io.ProfileScreen
import javax.inject.Inject
import app.analytics.Logger
import app.profile2.EditPublicProfileFragment
import app.profile2.ProfileEditViewModel
import dagger.android.AndroidInjection
import androidx.activity.enableEdgeToEdge
import app.profile2.CloseActivityObserver
import app.profile2.SaveMenuObserver
import app.profile2.UnsavedChangesObserver

class EditPublicProfileActivity : AppCompatActivity() {

    @Inject
    lateinit var appConfig: ListingFormState

    @Inject
    lateinit var logger: Logger

    var saveMenuItem: MenuItem? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    val viewModel by viewModels<ProfileEditViewModel> { factory }

    /**
     * With unsaved changes, navigateEvent is set and UnsavedChangesObserver handles it; otherwise
     * snackbarEvent is set and CloseActivityObserver handles it.
     */
    override fun onBackPressed() {
        if (viewModel.hasChanges()) {
            viewModel.navigateEvent.value = true
        } else {
            viewModel.snackbarEvent.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields, including factory, are
        // set before anything restored during super.onCreate can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_public_profile)
        title = getString(R.string.public_information)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        enableEdgeToEdge()
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    EditPublicProfileFragment()
                )
                .commit()
        }

        viewModel.canSave.observe(this, SaveMenuObserver(this))
        viewModel.navigateEvent.observe(this, UnsavedChangesObserver(this))
        viewModel.snackbarEvent.observe(this, CloseActivityObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.edit_profile, menu)
        // The enabled state survives re-inflation of the menu
        val isSaveEnabled = saveMenuItem?.isEnabled ?: false
        menu.findItem(R.id.menu_save).also { saveMenuItem = it }?.isEnabled = isSaveEnabled
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_save -> {
                // Returning true consumes the click so the framework does no further handling of
                // it.
                viewModel.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name logged on every resume depends on appConfig.isEnabled().
        if (appConfig.isEnabled()) {
            logger.trackScreen(ProfileScreen.instance)
        } else {
            logger.trackScreen(EditPublicProfileScreen.instance)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the same unsaved-changes check as the back button.
        onBackPressed()
        return true
    }
}
