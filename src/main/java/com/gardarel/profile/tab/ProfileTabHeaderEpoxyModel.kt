/*
 * Draws the profile header: name, email, and an avatar that shows a local placeholder during a
 * photo upload and a remote URL otherwise. All displayed state lives in one ProfileTabHeaderData,
 * so equality and hashing rest on it alone. Taps on the name, the email and the avatar are
 * forwarded to ProfileTabInterface.
 */
package com.gardarel.profile.tab

import android.view.ViewParent
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.logger.NeighborLogger
import com.gardarel.profile.R
import com.gardarel.utils.semiTransIfTrue
import com.gardarel.utils.ui.avatar.AvatarView
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * profileTabInterface receives the three click callbacks; neither it nor logger takes part in
 * equals or hashCode.
 */
class ProfileTabHeaderEpoxyModel(val data : ProfileTabHeaderData, private val profileTabInterface: ProfileTabInterface, private val logger: NeighborLogger) : EpoxyModelWithHolder<ProfileTabHeaderEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.profile_header_model

    /**
     * Combines the base model hash with data's generated hash, matching equals, which compares
     * data.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ProfileTabHeaderEpoxyModel

        if (data != other.data) return false
        return true
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvFullName.text = data.fullName
        holder.tvEmail.text = data.email

        // The upload flag drives both the progress bar and semiTransIfTrue on the avatar, so the
        // two switch together.
        holder.progressBar.isVisible = data.showProfilePhotoUploading
        semiTransIfTrue(holder.avatarView, data.showProfilePhotoUploading)

        // During upload, show initials (empty when null) with the local placeholder bitmap.
        // Otherwise load the URL, with the initials as fallback.
        if (data.showProfilePhotoUploading) {
            holder.avatarView.setBitmap(data.initials.orEmpty(), data.placeholderThumb)
        } else {
            holder.avatarView.setInitialsAndUrl(data.initials.orEmpty(), data.profilePhotoUrl)
        }

        // Listeners are set again on every bind, which replaces any left by an earlier model bound
        // to the same recycled views.
        holder.tvFullName.setOnClickListener {
            profileTabInterface.onPublicInformationClicked()
        }
        holder.tvEmail.setOnClickListener {
            profileTabInterface.onPrivateInformationClicked()
        }
        holder.avatarView.setOnClickListener {
            profileTabInterface.onAvatarViewClicked()
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val tvFullName by bind<TextView>(R.id.tvFullName)
        val tvEmail by bind<TextView>(R.id.tvEmail)
        val avatarView by bind<AvatarView>(R.id.avatarView)
        val progressBar by bind<ProgressBar>(R.id.progressBar)
    }
}
