/*
 * Epoxy list row that shows a localized title and runs a supplied callback when tapped. The holder
 * binds the title view, and bind sets a debounced click listener on the whole row and resolves the
 * string resource through the holder's context. Equality and hash use only the title resource plus
 * the base model's state, so the callback plays no part in diffing.
 */
package profile

import android.view.ViewParent
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import extensions.setOnDebouncedClickListener
import ui.epoxy.BaseEpoxyHolder

class AccountVerificationModel(
    @StringRes private val titleRes: Int,
    private val clickAction: () -> Unit

) : EpoxyModelWithHolder<AccountVerificationModel.AccountVerificationHolder>() {

    override fun getDefaultLayout(): Int = R.layout.profile_account_verification_model

    override fun bind(holder: AccountVerificationHolder) {
        holder.itemView.setOnDebouncedClickListener { clickAction() }
        holder.title.text = holder.context.getString(titleRes)
    }

    override fun createNewHolder(parent: ViewParent): AccountVerificationHolder =
        AccountVerificationHolder()

    /**
     * Two models with the same title but different click lambdas compare equal, so Epoxy may keep
     * the listener bound by the earlier model.
     */
    override fun hashCode(): Int = 31 * super.hashCode() + titleRes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountVerificationModel) return false
        if (!super.equals(other)) return false

        return titleRes == other.titleRes
    }

    class AccountVerificationHolder : BaseEpoxyHolder() {
        val title: TextView by bindView(R.id.title)
    }
}
