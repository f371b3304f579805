/*
 * An Epoxy model for the upload-failure row that connects its retry button to data.retryAction.
 * The callback sits inside data, so unlike the upload row model, equality here depends on that
 * lambda's identity. A row rebuilt with a new lambda is unequal to the old one.
 */
package com.gardarel.listings.questionnaire.profilephoto

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.RowErrorProfilePhotoUploadFailureBinding
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQPPhotoUploadFailureEpoxyHolder(
    val data: LQPPhotoRowItem.UploadFailureRow
) : EpoxyModelWithHolder<LQPPhotoUploadFailureEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.row_error_profile_photo_upload_failure

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.view.resources.run {

            val b = holder.binding

            // setThrottlingClickListener is an extension declared inside UiHelper, so it can only
            // be called with UiHelper in scope.
            with(UiHelper) {
                b.btnRetry.setThrottlingClickListener {
                    // The action is read from data when the button is clicked, not when the row is
                    // bound.
                    data.retryAction()
                }
            }

        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQPPhotoUploadFailureEpoxyHolder

        // data is a data class holding only retryAction, so this compares the two lambdas by
        // reference.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Hashing data folds in the lambda's hash code, which matches the reference equality
        // above.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Created on first read of binding and then reused for every later bind of this holder.
        val binding: RowErrorProfilePhotoUploadFailureBinding by lazy {
            RowErrorProfilePhotoUploadFailureBinding.bind(
                view
            )
        }
    }
}
