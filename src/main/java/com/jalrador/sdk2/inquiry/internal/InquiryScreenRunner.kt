/*
 * Binds each Screen rendering of the inquiry workflow to the pi2_inquiry_screen views, setting
 * every view and listener again on each rendering.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.internal

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.gardarel.js.R
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

/** Shows one screen of the inquiry; a button without an action is hidden. */
internal class InquiryScreenRunner(private val view: View) : LayoutRunner<InquiryWorkflow.Screen> {
    /**
     * requireViewById throws when the runner is created if the layout lacks any of these ids.
     */
    private val title = view.requireViewById<TextView>(R.id.pi2_title)
    private val body = view.requireViewById<TextView>(R.id.pi2_body)
    private val error = view.requireViewById<TextView>(R.id.pi2_error)
    private val progress = view.requireViewById<ProgressBar>(R.id.pi2_progress)
    private val primary = view.requireViewById<Button>(R.id.pi2_primary)
    private val secondary = view.requireViewById<Button>(R.id.pi2_secondary)
    private val close = view.requireViewById<Button>(R.id.pi2_close)

    override fun showRendering(rendering: InquiryWorkflow.Screen, viewEnvironment: ViewEnvironment) {
        title.setText(rendering.title)
        body.setText(rendering.body)
        error.text = rendering.error
        // The error line shows only while the rendering has one.
        error.visibility = if (rendering.error == null) View.GONE else View.VISIBLE
        progress.visibility = if (rendering.busy) View.VISIBLE else View.GONE
        // While the screen is busy, both buttons are hidden, so nothing new starts while a capture
        // is being sent.
        show(primary, rendering.primary?.takeUnless { rendering.busy })
        show(secondary, rendering.secondary?.takeUnless { rendering.busy })
        // Close stays active in every state, busy or not.
        close.setOnClickListener { rendering.onClose() }
    }

    private fun show(button: Button, action: InquiryWorkflow.Button?) {
        button.visibility = if (action == null) View.GONE else View.VISIBLE
        action?.let { button.setText(it.label) }
        // The listener is replaced even when the button is hidden, so an action from an earlier
        // rendering can't fire.
        button.setOnClickListener { action?.onClick?.invoke() }
    }

    /**
     * The companion is the ViewFactory that inflates the layout and creates a runner for it.
     */
    companion object : ViewFactory<InquiryWorkflow.Screen> by LayoutRunner.bind(
        R.layout.pi2_inquiry_screen, ::InquiryScreenRunner,
    )
}
