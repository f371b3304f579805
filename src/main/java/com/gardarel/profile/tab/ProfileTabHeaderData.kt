/*
 * Holds every value the profile tab header shows; its generated equals and hashCode drive the
 * header model's own equality.
 */
package com.gardarel.profile.tab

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
)
