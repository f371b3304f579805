package com.jalrador.sdk2.inquiry.permissions

import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.jalrador.sdk2.inquiry.shared.getActivity
import databinding.CheckRequestPermissionRationaleStateBinding

internal class RationaleViewRunner<RenderingT : Any>(
    private val binding: ViewBinding,
    private val outer: CheckRequestPermissionRationaleStateView,
) : LayoutRunner<RenderingT> {

    override fun showRendering(
        rendering: RenderingT,
        viewEnvironment: ViewEnvironment
    ) {
        // These casts fail if the runner is built with any other rendering or binding type.
        val view = rendering as CheckRequestPermissionRationaleStateView
        val viewBinding = binding as CheckRequestPermissionRationaleStateBinding
        val context = viewBinding.root.context

        // Throws when the view's context yields no Activity, which the rationale check needs.
        val activity = requireNotNull(context.getActivity())

        // posted, and only acts while the view is still attached to a window
        viewBinding.root.post {
            if (!viewBinding.root.isAttachedToWindow) {
                return@post
            }

            // Permission and flag come from the current rendering, so a later rendering with
            // different values picks its own branch and callback.
            if (view.permission == Permission.RecordAudio && !view.isPermanentPermissionRejectionCheck) {
                // for the microphone, report true unless this is the permanent rejection check
                view.callback(true)
            } else {
                view.callback(ActivityCompat.shouldShowRequestPermissionRationale(activity, view.permission.toAndroidPermissionString()))
            }
        }
    }
}
