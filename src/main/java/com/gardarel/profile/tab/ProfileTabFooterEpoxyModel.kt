/*
 * Builds the profile tab's footer, filling build, environment and user labels from constructor
 * values each time Epoxy binds it. Debug builds also show the git branch, environment and build
 * number, while the Firebase and user id lines appear only when their values are non-null. Views
 * are reached through a view binding created lazily from the holder's view.
 */
package com.gardarel.profile.tab

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.profile.databinding.ProfileFooterModelBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ProfileTabFooterEpoxyModel(
    private val appVersion: String,
    private val buildNumber: Int,
    private val branchName: String,
    private val isDebug: Boolean,
    private val appID: String,
    private val userId: Int?,
    private val environmentName: String,
    private val firebaseConnectionText: String?,
) : EpoxyModelWithHolder<ProfileTabFooterEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.profile_footer_model

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        with(holder.binding) {
            tvBranchName.text = "git branch: $branchName"
            // The branch and environment lines are visible only when isDebug is true; in release
            // they stay GONE although their text is still set.
            tvBranchName.visibility = if (isDebug) View.VISIBLE else View.GONE
            tvEnvironment.text = "Environment: $environmentName"
            tvEnvironment.visibility = if (isDebug) View.VISIBLE else View.GONE

            tvFirebaseConnection.text = firebaseConnectionText
            tvFirebaseConnection.visibility = if (firebaseConnectionText != null) View.VISIBLE else View.GONE

            // The version reads "v" plus appVersion, and debug builds add the build number, so
            // "1.2" with 345 gives "v1.2 (345)".
            tvVersion.text = "v$appVersion".let {
                if (isDebug) {
                    "$it ($buildNumber)"
                } else {
                    it
                }
            }
            // When userId is null the label is hidden, so its "User ID: null" text is never seen.
            tvUserId.visibility = if (userId != null) View.VISIBLE else View.GONE
            tvUserId.text = "User ID: $userId"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ProfileTabFooterEpoxyModel

        if (appVersion != other.appVersion) return false
        if (branchName != other.branchName) return false
        if (environmentName != other.environmentName) return false
        if (buildNumber != other.buildNumber) return false
        if (isDebug != other.isDebug) return false
        if (userId != other.userId) return false
        if (firebaseConnectionText != other.firebaseConnectionText) return false

        return true
    }

    /**
     * The hash mixes the base hash with appVersion, buildNumber, branchName and isDebug only; the
     * remaining fields count for equals alone, and equal models still hash equally.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + buildNumber
        result = 31 * result + branchName.hashCode()
        result = 31 * result + isDebug.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Binds once per holder on first access and reuses that binding on later binds.
         */
        val binding by lazy { ProfileFooterModelBinding.bind(view) }
    }
}
