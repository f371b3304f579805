/*
 * Builds the Epoxy list for the profile-photo step from ProfilePhotoRow values. It maps each row
 * to one model, placed between a fixed header spacer and a fixed footer spacer. Clicks on the
 * upload row go to the Refreshable passed in, while the center button uses the action stored in
 * its row.
 */
package com.gardarel.listings.questionnaire.profilephoto

import com.airbnb.epoxy.TypedEpoxyController
import app.listings.factory.Refreshable
import listings.questionnaire.rows.CenterButtonModel
import listings.questionnaire.rows.EmptyFooterSpaceModel
import listings.questionnaire.rows.EmptyHeaderSpaceModel
import listings.questionnaire.rows.TitleTextQuestionModel

class LQPPhotoController(private val clickDelegate: Refreshable) :
    TypedEpoxyController<List<ProfilePhotoRow>>() {
    /**
     * With null data, only the header and footer spacers are added.
     */
    override fun buildModels(data: List<ProfilePhotoRow>?) {
        EmptyHeaderSpaceModel().id("HeaderSpace").addTo(this)

        data?.forEach {
            when (it) {
                is ProfilePhotoRow.LQPageTitleRow -> {
                    // Each row type uses a constant id, so Epoxy can match the same row across
                    // rebuilds and update it in place.
                    TitleTextQuestionModel(it.titleTextRes, it.descTextRes).id("title")
                        .addTo(this)
                }

                is ProfilePhotoRow.CenterButtonRow -> {
                    CenterButtonModel(it.buttonTextRes, it.onClickAction).id("centerButton")
                        .addTo(this)
                }

                is ProfilePhotoRow.ProfilePhotoUploadRow -> {
                    // The click ignores the row's own data and only calls clickDelegate.refresh().
                    ProfilePhotoUploadModel(it, onClickAction = {
                        clickDelegate.refresh()
                    }).id("uploadRow").addTo(this)
                }

                is ProfilePhotoRow.UploadFailureRow -> {
                    ProfilePhotoUploadFailureModel(it).id("FailureRow").addTo(this)
                }
            }
        }

        EmptyFooterSpaceModel().id("FooterSpace").addTo(this)
    }
}
