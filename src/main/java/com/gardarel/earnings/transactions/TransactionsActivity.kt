/*
 * Shows transaction history in an activity whose Compose content is a NavHost with a single
 * destination rendering TransactionsScreen. The view model is built lazily from intent extras:
 * "mode" picks a filter tab, and the other extras give an optional highlighted payout id and a
 * same-day flag. A result with request code 1190 writes the view model's downloaded file body to
 * the returned Uri and then offers a snackbar action. Back presses go to the view model first and
 * reach the default handling only when it does not consume them.
 */
package com.gardarel.earnings.transactions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.analytics.Logger
import dagger.android.AndroidInjection
import app.navigation4.Navigator
import okhttp3.ResponseBody
import app.review.Success
import com.google.android.material.snackbar.Snackbar
import com.gardarel.js.R
import io.realm.Realm
import java.io.IOException
import javax.inject.Inject

class TransactionsActivity : ComponentActivity() {

    /**
     * Lazy, so the intent and the injected factory are first read after AndroidInjection in
     * onCreate. For example, a missing "mode" extra, or one that matches no FilterTab key, gives
     * HISTORY.
     */
    private val viewModel: TransactionsViewModel by lazy {
        val mode = intent.getStringExtra(modeIndex)
        val tab = TransactionsViewModel.FilterTab.entries.firstOrNull { it.key == mode }
                ?: TransactionsViewModel.FilterTab.HISTORY
        transactionsViewModelFactory.create(
                tab,
                intent.getStringExtra(EXTRA_HIGHLIGHTED_PAYOUT_ID),
                intent.getBooleanExtra(EXTRA_HIGHLIGHTED_DAY, false)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Needs all three of RESULT_OK, a non-null intent and request code 1190; any other result
        // does nothing beyond the super call.
        if (resultCode == Activity.RESULT_OK && intent != null && requestCode == 1190) {
            try {
                // Saving happens only when the current download value is a Success, so a result
                // that arrives while any other value is held writes nothing.
                val result = viewModel.fileDownload.value
                intent.data?.let {
                    if (result is Success) {
                        saveFile(it, result)
                    }
                }
            } catch (e: IOException) {
                // Any IOException from opening or writing the stream ends here as a long toast
                // instead of crashing.
                Toast.makeText(
                        Realm.getApplicationContext(),
                        resources.getString(R.string.could_not_save_the_file),
                        Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }
    }

    @Throws(IOException::class)
    private fun saveFile(uri: Uri, success: Success<ResponseBody>) {
        // A null stream skips both the write and the snackbar. `use` closes the stream even if the
        // write throws, and bytes() reads the whole body into memory first.
        contentResolver.openOutputStream(uri)?.let { outputStream ->
            outputStream.use { it.write(success.data.bytes()) }
            Snackbar.make(
                    findViewById<View>(android.R.id.content)!!,
                    resources.getString(R.string.file_saved_successfully),
                    Snackbar.LENGTH_LONG,
            ).setAction(
                    R.string.open_downloads
            ) { appCoordinator.openPhotoUpload(this) }.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A true result means the view model handled the press, so the activity stays open.
        if(!viewModel.handleBackPress()){
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before anything
        // created by the activity can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            // Remembered, so recompositions keep the same controller and back stack.
            val navController = rememberNavController()
            CompositionLocalProvider(LocalActivity provides this@TransactionsActivity) {
                addHistoryDestination(navController, viewModel)
            }
        }
    }

    @Composable
    fun addHistoryDestination(navController: NavHostController, transactionsHistoryViewModel: TransactionsViewModel) {
        NavHost(
                navController = navController,
                startDestination = "transactions/history",
        ) {
            composable("transactions/history") { renderTransactions(transactionsHistoryViewModel, navController) }
        }
    }

    @Composable
    fun renderTransactions(transactionsViewModel: TransactionsViewModel, navController: NavHostController) {
        TransactionsScreen(
                transactionsViewModel,
                appCoordinator,
                neighborLogger,
        ) { onBackPressed() }
    }

    @Inject
    lateinit var transactionsViewModelFactory: TransactionsViewModel.ViewModelFactory

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var appCoordinator: Navigator

    @Inject
    lateinit var neighborLogger: Logger

    companion object {

        private const val modeIndex = "mode"

        /**
         * Extra key read by the viewModel initializer for the highlighted payout id; a missing
         * value gives null.
         */
        const val EXTRA_HIGHLIGHTED_PAYOUT_ID = "highlighted_payout"

        /**
         * Extra key for the same-day highlight flag, which defaults to false when absent.
         */
        const val EXTRA_HIGHLIGHTED_DAY = "highlight_all_on_the_same_day"
    }
}
