package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewBindingViewFactory

/**
 * View that checks the state of whether to show permission rationale or not.
 * The result is passed to [callback].
 */
internal data class CheckRequestPermissionRationaleStateView(
    val permission: Permission,
    val isPermanentPermissionRejectionCheck: Boolean,
    val callback: (Boolean) -> Unit
) : AndroidViewRendering<CheckRequestPermissionRationaleStateView> {
    /**
     * The runner is built with this first instance as outer; permission, the rejection flag and
     * callback are read from each new rendering.
     */
    override val viewFactory =
        ViewBindingViewFactory(
            CheckRequestPermissionRationaleStateView::class,
            CheckRequestPermissionRationaleStateViewFactory,
            { binding -> RationaleViewRunner(binding, this) }
        )
}
