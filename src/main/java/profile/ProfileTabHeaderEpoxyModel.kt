/*
 * Epoxy model for the profile tab header. bind fills the profile_header_model view through a
 * lazily created binding with the email, name, avatar and host badge taken from data, and wires
 * click listeners back to this model. Equality and hashing combine the base model's result with
 * data.
 */
package profile

import android.view.View
import android.view.ViewParent
import androidx.core.view.isVisible
import animation.setViewAlphaForChecked
import app.analytics.Logger
import app.binding3.AvatarBindingBase
import app.login.email.HeaderAvatarClickListener
import app.login.email.HeaderTextClickListener
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import hs.AvatarLoadCompleteListener
import ui.epoxy.BaseEpoxyHolder

class ProfileTabHeaderEpoxyModel(
    val data: ProfileTabHeaderData,
    val profileTabInterface: ProfileTabInterface,
    val logger: Logger,
) : EpoxyModelWithHolder<ProfileTabHeaderEpoxyModel.ProfileHeaderHolder>() {
    override fun getDefaultLayout(): Int = R.layout.profile_header_model
    override fun createNewHolder(parent: ViewParent): ProfileHeaderHolder = ProfileHeaderHolder()

    override fun bind(holder: ProfileHeaderHolder) {
        with(holder.binding) {
            emailView.text = data.email
            fullNameView.text = data.fullName

            // While an upload is showing, the progress bar is visible, the avatar's alpha is set
            // for the checked state, and the avatar shows initials (empty if null) over the
            // placeholder thumbnail.
            progressBar.isVisible = data.showProfilePhotoUploading
            avatarView.setViewAlphaForChecked(data.showProfilePhotoUploading)

            if (data.showProfilePhotoUploading) {
                avatarView.setBitmap(data.initials ?: "", data.placeholderThumb)
            } else {
                // Otherwise a 0.75f completion listener and the placeholder are set before the URL
                // is assigned and loaded.
                avatarView.onLoadComplete = AvatarLoadCompleteListener(0.75f, avatarView)
                avatarView.placeholderColor = R.drawable.ic_profile_camera
                avatarView.setImageLoaded(true)
                avatarView.imageUrl = data.profilePhotoUrl
                avatarView.loadImage()
            }

            // The name and avatar listeners also receive 1; the email listener receives only the
            // model.
            emailView.setOnClickListener(HeaderNameClickListener(this@ProfileTabHeaderEpoxyModel))
            fullNameView.setOnClickListener(HeaderTextClickListener(this@ProfileTabHeaderEpoxyModel, 1))
            avatarView.setOnClickListener(HeaderAvatarClickListener(this@ProfileTabHeaderEpoxyModel, 1))

            topHostBadgeComposeView.apply {
                // Visibility follows showTopHostBadge; the content is set on every bind either
                // way.
                setVisibility(if (data.showTopHostBadge) View.VISIBLE else View.GONE)
                setContent { ProfileHeaderContent() }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ProfileTabHeaderEpoxyModel

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    class ProfileHeaderHolder : BaseEpoxyHolder() {
        /**
         * The view is bound once, on first access, and that binding is reused for later binds of
         * this holder.
         */
        val binding by lazy {
            AvatarBindingBase.bind(view)
        }
    }
}
