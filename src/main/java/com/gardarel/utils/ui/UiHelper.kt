package com.gardarel.utils.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.utils.R
import kotlinx.coroutines.CoroutineScope

object UiHelper {

    fun <T> navigate(
        currentActivity : Activity,
        newActivity : Class<T>,
        finish: Boolean = false
    ) {
        currentActivity.startActivity(Intent(
            currentActivity,
            newActivity
        ))
        // The current activity finishes only after the new one has been started, so it is removed
        // from the back stack.
        if (finish)
            currentActivity.finish()
    }

    fun <T> navigate(
        fragment : Fragment,
        newActivity : Class<T>,
    ) {
        fragment.startActivity(
            Intent(
                fragment.lifecycleActivity,
                newActivity
            )
        )
    }

    fun showLongToast(context: Context, message : String) {
        showToast(context, message, Toast.LENGTH_LONG)
    }

    fun showShortToast(context: Context, message : String) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    private fun showToast(context: Context, message : String, length : Int) {
        Toast.makeText(context, message, length).show()
    }

    fun bindViewToVisible(
        owner : LifecycleOwner,
        view: View,
        visible : LiveData<Boolean>
    ) {
        visible.observe(owner, { isVisible ->
            view.visibility =
                    if (isVisible) View.VISIBLE
                    else           View.GONE
        })
    }

    /**
     * This method bind [TextInputLayout] errors to [LiveData].
     * Every time a [LiveData] changes on its data, an update will be sent to the
     * correspondent [TextInputLayout].
     *
     * If you pass a [TextInputLayout] key which is already in the [Map] then the object
     * associated to that key will be overwritten.
     */
    fun bindTextInputLayoutToErrors(
        owner : LifecycleOwner,
        editTextToError: Map<TextInputLayout, LiveData<String>>
    ) {
        // Map keys are unique, so each TextInputLayout gets exactly one observer per call.
        for ((textInputLayout, errorMessage) in editTextToError) {
            bindTextInputLayoutToError(owner, textInputLayout, errorMessage, null, null)
        }
    }

    /**
     * The delay is in milliseconds and defaults to 1000.
     */
    fun bindTextInputLayoutToErrorsWithDelay(
        owner: LifecycleOwner,
        editTextToError: Map<TextInputLayout, LiveData<String>>,
        delay: Long = 1000,
        scope: CoroutineScope
    ) {
        for ((textInputLayout, errorMessage) in editTextToError) {
            bindTextInputLayoutToError(owner, textInputLayout, errorMessage, delay, scope)
        }
    }

    fun bindTextInputLayoutToErrorsWithDelay(
        owner: LifecycleOwner,
        resources : Resources,
        editTextToError: Map<TextInputLayout, LiveData<Int>>,
        delay: Long = 1000,
        scope: CoroutineScope
    ) {
        for ((textInputLayout, errorMessage) in editTextToError) {
            bindTextInputLayoutToError(owner, textInputLayout, resources, errorMessage, delay, scope)
        }
    }



    private fun bindTextInputLayoutToError(
        owner: LifecycleOwner,
        textInputLayout: TextInputLayout,
        resources: Resources,
        error : LiveData<Int>,
        delay: Long?,
        scope: CoroutineScope?
    ) {
        // The delay applies only when both delay and scope are given; otherwise every change is
        // shown at once.
        if (delay != null && scope != null) {
            error.debounce(delay, scope).observe(owner, { id : Int? ->
                val message =
                    id?.let { resources.getString(it) }
                textInputLayout.error = message
                // A blank or empty message counts as no error, so the error area is turned off
                // instead of showing an empty line.
                textInputLayout.isErrorEnabled =
                    if (message.isNullOrBlank()) false
                    else                           true
            })
        } else {
            error.observe(owner, { id: Int? ->
                val message =
                    id?.let { resources.getString(it) }
                textInputLayout.error = message
                textInputLayout.isErrorEnabled =
                    if (message.isNullOrBlank()) false
                    else                           true
            })
        }
    }

    private fun bindTextInputLayoutToError(
        owner : LifecycleOwner,
        textInputLayout: TextInputLayout,
        error : LiveData<String>,
        delay : Long?,
        scope : CoroutineScope?
    ) {
        if (delay != null && scope != null) {
            error.debounce(delay, scope).observe(owner, { message: String? ->
                textInputLayout.error = message
                // The error text is set before isErrorEnabled, so a blank message clears the text
                // and then turns the error area off.
                textInputLayout.isErrorEnabled =
                    if (message.isNullOrBlank()) false
                    else true
            })
        } else {
            error.observe(owner, { message: String? ->
                textInputLayout.error = message
                textInputLayout.isErrorEnabled =
                    if (message.isNullOrBlank()) false
                    else           true
            })
        }
    }




    /**
     * [View.setThrottlingClickListener] sets a click listener that catches multiple clicks
     * in a [throttleTime] which, by default, is 600 milliseconds. If a new click is enqueued
     * in that range of time then it's not set. By default you can call it like this:
     * ```
     * yourView.setThrottlingClickListener {
     *   // do something
     * }
     * ```
     * You can also change the [throttleTime] like this:
     * ```
     * yourView.setThrottlingClickListener(100L) {
     *   // click really fast!
     * }
     * ```
     */
    fun View.setThrottlingClickListener(throttleTime: Long = 600L, action: () -> Unit) {
        this.setOnClickListener(object: View.OnClickListener {
            // Each call builds its own listener object, so every view keeps a separate timer.
            private var lastClickTime : Long = 0

            override fun onClick(v: View) {
                // The first click passes because lastClickTime starts at 0 and elapsedRealtime
                // counts from boot, which is normally far past throttleTime. Ignored clicks do not
                // reset the window.
                if (SystemClock.elapsedRealtime() - lastClickTime < throttleTime) return
                else action()
                // Stamped after action() returns, so the window runs from the end of the action.
                // With throttleTime 600, an action ending at 10_000 ignores a click at 10_400 and
                // runs one at 10_700. If action() throws, the stamp is not updated.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    fun bindButtonsToEnabled(
        owner: LifecycleOwner,
        buttonToEnabled: Map<Button, LiveData<Boolean>>
    ) {
        for ((button, enabled) in buttonToEnabled) {
            bindButtonToEnabled(owner, button, enabled)
        }
    }

    fun bindButtonToEnabled(
        owner: LifecycleOwner,
        button : Button,
        enabled: LiveData<Boolean>
    ) {
        // Observers stop with the owner's lifecycle, so buttons are not updated after it is
        // destroyed.
        enabled.observe(owner, { isEnable ->
            button.isEnabled = isEnable
        })
    }

    fun showSimpleAlert(
        requireContext: Context,
        title : Int,
        message : String
    ) {
        // The title is a string resource id, while the message is literal text.
        MaterialAlertDialogBuilder(requireContext, R.style.MaterialAlertDialog_rounded)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.okay) { dialog, _ ->
                dialog.dismiss()
            }
            .setIcon(R.drawable.ic_neighbor_warning_red)
            .show()
    }

}
