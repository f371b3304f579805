/*
 * Hosts the earnings screens and saves downloaded files. onCreate inflates a layout that must
 * contain the fragment container. The companion's builders tag the launch intent with a "mode"
 * extra, or with a connect code and state. Saving happens in two steps: the view model holds the
 * result in downloadState, and when a picker returns with request code 1190, onActivityResult
 * passes that result and the picked Uri to saveFile. saveFile writes the body and shows a snackbar
 * whose action is EarningsActivityClickListener; an IOException shows a toast instead.
 */
package com.gardarel.earnings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import animation.setupToolbar
import com.google.android.material.snackbar.Snackbar
import com.gardarel.js.R
import dagger.android.AndroidInjection
import io.realm.Realm
import app.models.ListingFormState
import app.navigation4.Navigator
import okhttp3.ResponseBody
import app.review.Success
import app.earnings.ui.EarningsActivityClickListener
import app.menu.dropdown.EarningsViewModel
import java.io.IOException
import javax.inject.Inject

class EarningsActivity : AppCompatActivity() {

    /**
     * Created on first access with the injected factory, so it must not be read before
     * AndroidInjection.inject runs in onCreate, or the lateinit factory throws.
     */
    private val viewModel by viewModels<EarningsViewModel> { factory }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var repository: Navigator

    @Inject
    lateinit var logger: ListingFormState

    fun saveFile(
        outputFileUri: Uri,
        downloadState: Success<ResponseBody>
    ) {
        // openOutputStream can return null; then nothing is written and no message appears.
        val outputStream = contentResolver.openOutputStream(outputFileUri)
        if (outputStream != null) {
            // use closes the stream even when the write fails. bytes() reads the whole body into
            // memory, and an IOException from either call goes up to the catch in
            // onActivityResult.
            outputStream.use { it.write(downloadState.data.bytes()) }
            val coordinatorLayout = findViewById<View>(android.R.id.content)!!
            val snackbar = Snackbar.make(
                coordinatorLayout,
                resources.getString(R.string.file_saved_successfully),
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(snackbar.context.getText(R.string.open_downloads), EarningsActivityClickListener(this))
            snackbar.show()
        }
    }

    // Writes the downloaded file to the location picked by the user
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code, cancelled picks and a missing result intent are
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1190) {
            try {
                val downloadState = viewModel.downloadState.value
                val outputFileUri = data.data
                // A downloadState that is not Success, including null, is dropped without a
                // message.
                if (downloadState is Success && outputFileUri != null) {
                    saveFile(outputFileUri, downloadState)
                }
            } catch (e: IOException) {
                Toast.makeText(Realm.getApplicationContext(), resources.getString(R.string.could_not_save_the_file), Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory and the other fields are set before
        // anything in the superclass's setup can reach them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        setupToolbar(R.drawable.ic_round_arrow_back_24, R.string.payout_history)
        val rootView = layoutInflater.inflate(R.layout.activity_earnings, null, false)
        // The layout is checked before it is shown. Without fragmentContainerView the activity
        // fails at once, with the resource name in the message.
        if (rootView.findViewById<FragmentContainerView>(R.id.fragmentContainerView) == null) {
            val resName = rootView.resources.getResourceName(R.id.fragmentContainerView)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        setContentView((rootView as ConstraintLayout))
    }

    private val rootView: View by lazy { findViewById<View>(R.id.fragmentContainerView)!! }

    companion object {
        const val DEFAULT_FLAGS = 0

        fun intentForMonthlyBreakdown(context: Context) =
            Intent(context, EarningsActivity::class.java).putExtra("mode", "monthlyBreakdown")

        fun intentForPayoutHistory(context: Context) =
            Intent(context, EarningsActivity::class.java).putExtra("mode", "payoutHistory")

        fun intentForDeepLink(context: Context) = Intent(context, EarningsActivity::class.java)

        /**
         * Sets the connect code and state as extras and no "mode" extra.
         */
        fun intentForConnectStripeDeepLink(context: Context, code: String, state: String) =
            Intent(context, EarningsActivity::class.java)
                .putExtra("stripeConnectCode", code)
                .putExtra("stripeConnectState", state)
    }
}
