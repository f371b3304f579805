/*
 * Inflates the binding that CheckRequestPermissionRationaleStateView hands to RationaleViewRunner,
 * in the function shape that ViewBindingViewFactory takes.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.CheckRequestPermissionRationaleStateBinding

internal object CheckRequestPermissionRationaleStateViewFactory :
    (LayoutInflater, ViewGroup?, Boolean) -> CheckRequestPermissionRationaleStateBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CheckRequestPermissionRationaleStateBinding {
        // Arguments pass through unchanged, so the caller decides whether the inflated root joins
        // parent.
        return CheckRequestPermissionRationaleStateBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
