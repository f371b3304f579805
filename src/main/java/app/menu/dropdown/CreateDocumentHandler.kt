/*
 * Turns view-model side effects into Android navigation: a web-page effect opens its URL through
 * the navigator, and a file-location effect starts the system create-document picker. The picker's
 * result comes back to the given activity under request code 1190, so whatever handles that result
 * must check the same code.
 */
package app.menu.dropdown

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import app.navigation4.Navigator
import app.menu.dropdown.EarningsViewModel.SideEffect

internal class CreateDocumentHandler(
    private val exporter: Navigator,
    private val context: Context,
    private val activity: ComponentActivity,
) : (SideEffect) -> Unit {

    override fun invoke(event: SideEffect) {
        when (event) {
            is SideEffect.LaunchCustomChromeTab -> {
                Navigator.AppCoordinatorHelpers.openWebPageWithDefaults(exporter, context, event.url)
            }

            is SideEffect.AskForFileLocation -> {
                // Lets the user pick where the CSV export is saved.
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // CSV MIME type; the suggested file name comes from the effect itself.
                intent.setType("text/comma-separated-values")
                intent.putExtra(Intent.EXTRA_TITLE, event.fileName)
                activity.startActivityForResult(intent, 1190)
            }
        }
    }
}
