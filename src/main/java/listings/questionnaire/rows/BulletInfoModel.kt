/*
 * Shows one bullet row built from an immutable BulletInfoData: an icon, an optional title and a
 * body text, all given as resource ids. bind fills the view-binding fields from data. The title
 * row is shown or hidden depending on whether titleRes is null. equals and hashCode add the whole
 * data value to the base model state, so two models compare equal only when all three ids match.
 */
package listings.questionnaire.rows

import android.view.View
import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqBulletInfoItemBinding
import ui.epoxy.BaseEpoxyHolder

class BulletInfoModel(
    val data: BulletInfoData
) : EpoxyModelWithHolder<BulletInfoModel.BulletInfoHolder>() {

    /**
     * As a data class, its equals and hashCode cover all three ids, and the model's own equality
     * relies on that.
     */
    data class BulletInfoData(
        @StringRes val titleRes: Int? = null,
        @StringRes val bodyTextRes: Int,
        @DrawableRes val titleIconRes: Int
    )

    override fun getDefaultLayout() = R.layout.lq_bullet_info_item

    override fun createNewHolder(parent: ViewParent) = BulletInfoHolder()

    override fun bind(holder: BulletInfoHolder) {
        with(holder.binding) {
            bulletIcon.setImageResource(data.titleIconRes)
            data.titleRes?.let {
                tvTitle.setText(it)
                tvTitle.visibility = View.VISIBLE
            } ?: run {
                tvTitle.setText("")
                tvTitle.visibility = View.GONE
            }
            tvDesc.setText(data.bodyTextRes)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BulletInfoModel

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + data.hashCode()
    }

    class BulletInfoHolder : BaseEpoxyHolder() {

        /**
         * Created from the holder's view on first access and then kept for the life of the holder.
         */
        val binding: LqBulletInfoItemBinding by lazy { LqBulletInfoItemBinding.bind(view) }
    }
}
