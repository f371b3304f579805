/*
 * Inflates the permission rationale layout binding, shaped as the three-argument function that
 * ViewBindingViewFactory takes.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RequestPermissionRationaleBinding

internal object BottomSheetDialogViewFactory :
    (LayoutInflater, ViewGroup?, Boolean) -> RequestPermissionRationaleBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): RequestPermissionRationaleBinding {
        // Passes the arguments straight through; attachToParent decides whether the inflated root
        // is added to parent.
        return RequestPermissionRationaleBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
