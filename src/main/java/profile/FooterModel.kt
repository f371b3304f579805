/*
 * Epoxy footer row that shows the app version, debug-only details (git branch, environment, build
 * number), Firebase status, user ID and a privacy-choices button. The view binding is created
 * lazily from the item view, once per holder. Taps on the button go through ProfileClickListener
 * with kind 0, which calls back into onYourPrivacyChoicesClicked.
 */
package profile

import android.view.ViewParent
import androidx.core.view.isVisible
import app.binding3.FooterBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class FooterModel(
    val appVersion: String,
    val buildNumber: Int,
    val gitBranch: String?,
    val showDebugInfo: Boolean,
    appID: String,
    val userId: Int?,
    val environmentName: String,
    val firebaseStatus: String?,
    val onYourPrivacyChoicesClicked: () -> Unit
) : EpoxyModelWithHolder<FooterModel.FooterHolder>() {

    override fun getDefaultLayout(): Int = R.layout.profile_footer_model

    override fun bind(holder: FooterHolder) {
        with(holder.views) {
            // Kind 0 makes ProfileClickListener cast its target to FooterModel, so the two must
            // stay paired.
            bYourPrivacyChoices.setOnClickListener(ProfileClickListener(this@FooterModel, 0))
            tvBranchName.text = "git branch: $gitBranch"
            tvBranchName.isVisible = showDebugInfo
            tvEnvironment.text = "Environment: $environmentName"
            tvEnvironment.isVisible = showDebugInfo
            tvFirebaseConnection.text = firebaseStatus
            // A null status hides the line and also sets its text to null.
            tvFirebaseConnection.isVisible = firebaseStatus != null
            // With appVersion "2.1" and buildNumber 45, this gives "v2.1 (45)" when debug info is
            // on and "v2.1" when it is off.
            var tv = "v$appVersion"
            if (showDebugInfo) tv += " ($buildNumber)"
            tvVersion.text = tv
            tvUserId.isVisible =
                userId != null
            // The text is set even when the view is hidden; a null ID would read "User ID: null"
            // but stays invisible.
            tvUserId.text = "User ID: $userId"
        }
    }

    class FooterHolder : BaseEpoxyHolder() {
        val views: FooterBinding by lazy {
            FooterBinding.bind(itemView)
        }
    }

    override fun createNewHolder(parent: ViewParent) = FooterHolder()

    /**
     * userId, firebaseStatus and the click callback are not compared, so a change to only those
     * fields is not seen as a new model.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FooterModel

        if (appVersion != other.appVersion) return false
        if (gitBranch != other.gitBranch) return false
        if (environmentName != other.environmentName) return false
        if (buildNumber != other.buildNumber) return false
        if (showDebugInfo != other.showDebugInfo) return false

        return true
    }

    /**
     * Covers fewer fields than equals (environmentName is left out), which still gives equal
     * models equal hashes; a null gitBranch hashes to 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + buildNumber
        result = 31 * result + gitBranch.hashCode()
        result = 31 * result + showDebugInfo.hashCode()
        return result
    }
}
