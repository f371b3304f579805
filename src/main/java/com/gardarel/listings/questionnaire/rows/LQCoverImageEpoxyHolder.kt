package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Epoxy row that shows one drawable as a cover image. The scale type defaults to CENTER_CROP, so
 * the image fills the view and is cropped rather than letterboxed.
 */
class LQCoverImageEpoxyHolder(
    @DrawableRes
    private val imageResource: Int,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : EpoxyModelWithHolder<LQCoverImageEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val resources = holder.view.resources

        holder.imgCoverImage.setImageResource(imageResource)
        holder.imgCoverImage.setScaleType(scaleType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQCoverImageEpoxyHolder

        // Compares the drawable id and scale type on top of the base model checks, so a change to
        // either makes Epoxy rebind the row.
        return imageResource == other.imageResource && scaleType == other.scaleType
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes in the same fields that equals compares, so equal models keep equal hashes.
        result = 31 * result + imageResource
        result = 31 * result + scaleType.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.lq_cover_image_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val imgCoverImage: ImageView by bind(R.id.imgCoverImage)
    }
}
