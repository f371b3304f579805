/*
 * Converts between the photo tool's input and result and the Intents that launch PhotoToolActivity
 * and carry its result back, using the same extra keys on both sides. IntentParser reads the
 * launch intent inside the activity.
 */
package com.gardarel.listings.phototool

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape
import app.photocache.PhotoToolInput
import app.photocache.PhotoToolResult

class PhotoToolContract() : ActivityResultContract<PhotoToolInput, PhotoToolResult?>() {
    override fun createIntent(context: Context, input: PhotoToolInput): Intent {
        return Intent(context, PhotoToolActivity::class.java).apply {
            putExtra("ListingId", input.listingId)
            putExtra("OriginalPhoto", input.photo)
            putExtra("PhotoShape", input.shape)
            putExtra("SaveAsCopy", input.saveAsCopy)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PhotoToolResult? {
        // With a null intent every value below is null, so an OK result without an intent fails
        // the first requireNotNull.
        val updatedPhoto = intent?.getParcelableExtra<Photo>("UpdatedPhoto")
        val originalPhoto = intent?.getParcelableExtra<Photo>("OriginalPhoto")
        // A missing ListingId reads as -1 and is passed through unchanged.
        val listingId = intent?.getIntExtra("ListingId", -1)
        val shape = intent?.getParcelableExtra<PhotoShape>("PhotoShape")
        val photoFile = intent?.getStringExtra("PhotoFile")
        val saveAsCopy = intent?.getBooleanExtra("SaveAsCopy", false)
        return when {
            // Any code other than RESULT_OK, such as a cancelled launch, yields null; on OK the
            // photo, file path and original photo must be present or an IllegalArgumentException
            // is thrown.
            resultCode == Activity.RESULT_OK -> {
                requireNotNull(updatedPhoto) { "PhotoToolContract result requires a photo" }
                requireNotNull(photoFile) { "PhotoToolContract result requires a photo file" }
                requireNotNull(saveAsCopy) { "PhotoToolContract result requires a saveAsCopy flag" }
                requireNotNull(originalPhoto) { "PhotoToolContract result requires an original photo" }
                PhotoToolResult(
                    listingId = listingId,
                    originalPhoto = originalPhoto,
                    updatedPhoto = updatedPhoto,
                    saveAsCopy = saveAsCopy,
                    updatedShape = shape,
                    photoFile = photoFile
                )
            }
            else -> null
        }
    }

    object IntentParser {
        fun parseIntent(intent: Intent): PhotoToolInput {
            val listingId = intent.getIntExtra("ListingId", 0)
            val originalPhoto = intent.getParcelableExtra<Photo>("OriginalPhoto")
            // Shape is read only when the extra exists, leaving null otherwise.
            val shape = if (intent.hasExtra("PhotoShape")) {
                intent.getParcelableExtra<PhotoShape>("PhotoShape")
            } else {
                null
            }
            val saveAsCopy = intent.getBooleanExtra("SaveAsCopy", false)
            // isEditMode defaults to false when the extra is absent.
            val isEditMode = intent.getBooleanExtra("isEditMode", false)

            // A listing id of 0, which is also the default when the extra is absent, becomes null.
            return PhotoToolInput(
                listingId = listingId.takeIf { it != 0 },
                photo = originalPhoto ?: throw IllegalArgumentException("PhotoToolContract requires a photo"),
                shape = shape,
                isEditMode = isEditMode,
                saveAsCopy = saveAsCopy
            )
        }
    }
}
