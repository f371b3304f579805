/*
 * Dialog button listener that opens the about screen through the Navigator for the stored
 * activity, ignoring which button was pressed.
 */
package app.links

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import app.navigation4.Navigator

class PhoneVerificationClickListener(activity: ComponentActivity, val appCoordinator: Navigator) : DialogInterface.OnClickListener {
    /**
     * The ComponentActivity is held under the wider Activity type and passed to the navigator on
     * click.
     */
    val activity: Activity = activity

    override fun onClick(dialog: DialogInterface, which: Int) = appCoordinator.openAboutScreen(activity)
}
