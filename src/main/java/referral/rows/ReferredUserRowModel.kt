/*
 * Epoxy model for one referred user row: it draws the avatar, the name and a status chip, and
 * picks the row background from the corner configuration. The holder saves the chip's layout
 * colors once, so a recycled row that showed the fulfilled style can return to the defaults.
 */
package referral.rows

import android.view.ViewParent
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LayoutReferredUserRowBinding
import ui.epoxy.BaseEpoxyHolder
import com.gardarel.utils.ui.epoxy.CornerConfiguration

class ReferredUserRowModel(
    private val referredUser: ReferredUser,
    @StringRes private val statusText: Int,
    private val cornerConfig: CornerConfiguration
) : EpoxyModelWithHolder<ReferredUserRowModel.ReferredUserHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_referred_user_row

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        // Smart cast after the class check above, so this cast cannot fail.
        other as ReferredUserRowModel
        if (referredUser != other.referredUser) return false
        if (cornerConfig != other.cornerConfig) return false
        return true
    }

    /**
     * Hashes the base hash, the user and the corner config, the same fields that equals compares.
     */
    override fun hashCode() = 31 * (31 * super.hashCode() + referredUser.hashCode()) + cornerConfig.hashCode()

    override fun bind(viewHolder: ReferredUserHolder) {
        viewHolder.binding.apply {
            // Setting a background resource can reset padding, so it is read first and restored after
            val paddingBottom = contentContainer.paddingBottom
            val paddingStart = contentContainer.paddingStart
            val paddingEnd = contentContainer.paddingEnd
            val paddingTop = contentContainer.paddingTop
            contentContainer.setBackgroundResource(cornerConfig.backgroundRes)
            contentContainer.setPaddingRelative(
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )
            // Missing initials become an empty string before they reach the avatar view.
            avatarView.setInitialsAndUrl(referredUser.initials.orEmpty(), referredUser.profilePhotoUrl)

            titleView.text = referredUser.name

            chipView.apply {
                // statusText is a string resource id, so setText resolves it through the chip's
                // resources.
                setText(statusText)
                // Read before any change below, so the holder keeps the layout's own chip colors.
                val defaultTextColors = viewHolder.defaultChipTextColors
                val defaultChipBackground = viewHolder.defaultChipBackground

                // The fulfilled status shows white text on a green background; other statuses show
                // the layout's own chip colors.
                if (statusText == R.string.fulfilled) {
                    setTextColor(viewHolder.context.getColor(R.color.white_dynamic))
                    setChipBackgroundColorResource(R.color.green_70_dynamic)
                } else {
                    // A row recycled from a fulfilled user to any other status gets the saved
                    // default colors back here.
                    setTextColor(defaultTextColors)
                    chipBackgroundColor = defaultChipBackground
                }
            }
        }
    }

    override fun createNewHolder(viewParent: ViewParent): ReferredUserHolder = ReferredUserHolder()

    inner class ReferredUserHolder : BaseEpoxyHolder() {
        val binding: LayoutReferredUserRowBinding by lazy { LayoutReferredUserRowBinding.bind(view) }
        // Read lazily on the holder's first bind, before this model changes any chip colors, so
        // both values hold the layout's colors; later binds reuse them.
        val defaultChipTextColors by lazy { binding.chipView.textColors }
        val defaultChipBackground by lazy { binding.chipView.chipBackgroundColor }
    }
}
