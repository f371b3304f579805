/*
 * Exposes build and device facts read from resources, plus two stored settings, through the
 * generic ListingFormState interface. The build values are read once in the constructor and never
 * change afterwards. The flag and user role are read from or written to UserPreferences on each
 * call.
 */
package app.config

import android.content.res.Resources
import android.os.Build
import app.models.ListingFormState
import app.review.UserPreferences
import com.gardarel.js.R
import com.gardarel.models.UserRole

class AppBuildInfo(resources: Resources, val store: UserPreferences) :
    ListingFormState {
    val isDebug: Boolean
    val applicationId: String
    val versionCode: Int
    val versionName: String
    val sdkVersion: Int

    init {
        isDebug = resources.getBoolean(R.bool.is_debug)
        applicationId = resources.getString(R.string.application_id)
        // The build type is read but not kept.
        resources.getString(R.string.application_build_type)
        versionCode = resources.getInteger(R.integer.application_version_code)
        versionName = resources.getString(R.string.application_version_name)
        sdkVersion = Build.VERSION.SDK_INT
    }

    /**
     * The flag is kept under the byPassCache key and reads back as false until it is set.
     */
    override fun setFlag(flag: Boolean) {
        store.saveBoolean("byPassCache", flag)
    }

    override fun isFlagSet(): Boolean = store.prefs.getBoolean("byPassCache", false)

    override fun getText(): String = applicationId

    override fun isEnabled(): Boolean = isDebug

    /**
     * Getters map interface names onto build facts: count is the SDK level and index is the
     * version code.
     */
    override fun getCount(): Int = sdkVersion

    override fun getName(): String = versionName

    override fun setValue(s: UserRole) {
        store.setActiveUserRole(s)
    }

    override fun getValue(): UserRole = store.getActiveUserRole()

    override fun getIndex(): Int = versionCode
}
