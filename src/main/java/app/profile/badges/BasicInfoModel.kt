/*
 * Epoxy model that puts a BasicInfoRow on the public_profile_basic_info_model layout. It writes
 * the row's public name into a text view and passes its initials and photo URL to an avatar view.
 */
package app.profile.badges

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileRow.BasicInfoRow
import com.gardarel.utils.ui.avatar.AvatarView
import ui.epoxy.BaseEpoxyHolder

class BasicInfoModel(
	val item: BasicInfoRow,
): EpoxyModelWithHolder<BasicInfoModel.BasicInfoHolder>() {
	override fun getDefaultLayout() = R.layout.public_profile_basic_info_model

	override fun createNewHolder(parent: ViewParent) = BasicInfoHolder()

	override fun bind(holder: BasicInfoHolder) {
		with(holder) {
			tvName.text = item.publicName

			// The avatar gets initials and photo URL in one call, so this model never chooses
			// between them itself.
			avatarView.setInitialsAndUrl(item.initials, item.photoUrl)
		}
	}

	class BasicInfoHolder : BaseEpoxyHolder() {
		val tvName: TextView by bindView(R.id.tvName)
		val avatarView: AvatarView by bindView(R.id.avatarView)
	}
}
