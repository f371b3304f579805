/*
 * Maps each photo step row, in order, to the Epoxy model for its kind, and a null list builds
 * nothing. The fragment shows these models in a two-column grid, where each model's span decides
 * its width.
 */
package com.gardarel.listings.questionnaire.photoupload

import com.airbnb.epoxy.TypedEpoxyController
import listings.questionnaire.rows.TitleTextQuestionModel

/** The photo step's rows: the title, the hints, the photos (uploaded, then pending), the (+) tile and the minimum alert. */
class LQPhotoUploadController : TypedEpoxyController<List<PhotoUploadRow>>() {

    /**
     * Uploaded photos are keyed by photoId and pending ones by displayName, so those values must
     * be unique within the list; every other row kind has a fixed id and appears at most once.
     */
    override fun buildModels(data: List<PhotoUploadRow>?) {
        data?.forEach { row ->
            when (row) {
                is PhotoUploadRow.LQPageTitle -> add(TitleTextQuestionModel(row.titleTextRes, row.descTextRes).id("title"))
                is PhotoUploadRow.LQPageDesc -> add(TitleTextQuestionModel(row.descTextRes, null).id("desc"))
                is PhotoUploadRow.LQInstructionRow -> add(LQPhotoInstructionsEpoxyHolder(row).id("instructions"))
                is PhotoUploadRow.LQPhotoNoneRow -> add(LQPhotoNoneEpoxyHolder(row).id("none"))
                is PhotoUploadRow.LQUploadedListingPhoto -> add(LQUploadedPhotoEpoxyHolder(row).id("photo", row.photo.photoId.toLong()))
                is PhotoUploadRow.LQYetToUploadPhoto -> add(LQYetToUploadPhotoEpoxyHolder(row).id("pending", row.photoItem.displayName))
                is PhotoUploadRow.LQAddNewPhotoThumb -> add(LQAddNewPhotoThumbEpoxyHolder(row).id("add"))
                is PhotoUploadRow.LQMinimumPhotoAlertRow -> add(LQMinimumPhotoCountAlertEpoxyHolder(row).id("minimum"))
            }
        }
    }
}
