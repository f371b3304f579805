/*
 * Immutable snapshot of what the profile tab header shows: name, email, initials, photo URL or
 * placeholder bitmap, upload state, and the verification and top-host badge flags.
 */
package profile

import android.graphics.Bitmap

data class ProfileTabHeaderData(
    val fullName: String?,
    val email: String?,
    val initials: String?,
    val profilePhotoUrl: String?,
    val showProfilePhotoUploading: Boolean,
    val placeholderThumb: Bitmap?,
    val accountVerified: Boolean,
    val emailVerified: Boolean,
    val showTopHostBadge: Boolean
)
