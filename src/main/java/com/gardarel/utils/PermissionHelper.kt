/*
 * Holds request codes and a fragment helper that runs an action only when a permission is already
 * granted. Otherwise it requests the permission, first showing a rationale dialog when the system
 * asks for one.
 */
package com.gardarel.utils

import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gardarel.R

const val RC_GALLERY_INTENT = 10
const val RC_CAMERA_INTENT = 11
const val PERMISSIONS_REQUEST_CAMERA = 12
const val PERMISSIONS_REQUEST_STORAGE = 13

fun Fragment.checkPermission(
    requestCode: Int,
    title: Int,
    message: Int,
    permission: String,
    function: () -> Unit
) {
    when {
        ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) != PackageManager.PERMISSION_GRANTED -> {
            when {
                shouldShowRequestPermissionRationale(permission) -> {
                    AlertDialog.Builder(requireContext())
                        .setMessage(message)
                        .setTitle(title)
                        .setPositiveButton(R.string.okay) { dialog, _ ->
                            dialog.dismiss()
                            // The request is sent only after the user taps okay on the rationale
                            // dialog.
                            requestPermissions(arrayOf(permission), requestCode)
                        }.show()
                }
                else -> {
                    requestPermissions(arrayOf(permission), requestCode)
                }
            }
        }
        else -> {
            // The action does not run after a new grant here, because that result reaches the
            // fragment's permission callback under requestCode.
            function.invoke()
        }
    }
}
