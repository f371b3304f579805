/*
 * Holds the Android context, image loader and other collaborators as plain properties. It also
 * offers a static helper that builds the RenderingHolder for the passport NFC confirm-details page
 * from a capture state, the step props and the submitted form.
 */
package app.inquiry.generic

import android.content.Context
import app.inquiry.generic.FeedHolder
import app.governmentid.PassportNfcConfirmDetailsSubmit
import app.governmentid.StepRendering
import app.governmentid.StepWorkflow
import images.ImageLoader
import nfcreader.Nfc
import permissions.Permission

class ScreenModelFactory(
    val context: Context,
    val imageLoader: ImageLoader,
    val viewFactory: FeedHolder,
    val viewEnvironmentFactory: Nfc.Listener,
    val actionHandler: Permission
) {
    companion object {
        @JvmStatic
        fun createState(
            key: StepRendering.Capture,
            nextStateKey: StepWorkflow.StepProps,
            fieldMap: PassportNfcConfirmDetailsSubmit
        ): StepRendering.RenderingHolder {
            // requireNotNull throws IllegalArgumentException when the props have no NFC pages or
            // no confirm-details page. Otherwise the holder copies the side, captures, classes,
            // attempt count and id config from the capture, keeps the capture itself, and stores
            // the submitted form.
            val confirmDetailsPage = requireNotNull(nextStateKey.passportNfcPages?.confirmDetailsPage)
            return StepRendering.RenderingHolder(
                key.currentSide,
                key.captures,
                key.idClasses,
                key.attemptCount,
                key,
                confirmDetailsPage,
                key.idConfig,
                fieldMap
            )
        }
    }
}
