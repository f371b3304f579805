/*
 * UI helpers for Android screens: starting activities, toasts, alert dialogs and alerters,
 * keyboard control, date-picker fields, list corner shapes, background swaps that keep padding,
 * and bindings from LiveData to view visibility, button enablement and TextInputLayout errors.
 * Each binding observes through the given LifecycleOwner, so updates follow that owner's
 * lifecycle. The error-binding entry points all pass through two private
 * bindTextInputLayoutToError overloads. Those overloads wrap the source with the debounce
 * extension only when both a delay and a scope are supplied. Each date-picker field keeps its own
 * Calendar, which the dialog reads when it opens and the listener writes when a date is set.
 */
package com.gardarel.utils.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.gardarel.utils.R
import com.gardarel.utils.themeColor
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.tapadoo.alerter.Alerter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime


object UiHelper {

    /**
     * Starts newActivity from currentActivity with an explicit Intent; finish runs only after
     * startActivity, so the new screen is launched before the current one leaves the back stack.
     */
    fun <T> navigate(
        currentActivity : Activity,
        newActivity : Class<T>,
        finish: Boolean = false
    ) {
        currentActivity.startActivity(Intent(
            currentActivity,
            newActivity
        ))
        if (finish)
            currentActivity.finish()
    }

    /**
     * Builds the Intent from the fragment's host activity but starts it through the fragment
     * itself.
     */
    fun <T> navigate(
        fragment : Fragment,
        newActivity : Class<T>,
    ) {
        fragment.startActivity(
            Intent(
                fragment.activity,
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

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden view also gives up its layout space.
     */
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
        for ((textInputLayout, errorMessage) in editTextToError) {
            bindTextInputLayoutToError(owner, textInputLayout, errorMessage, null, null)
        }
    }

    /**
     * Applies the same delay and scope to every pair, so all layouts in the map share one debounce
     * duration.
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

    /**
     * Same as the String overload, but the LiveData carries string resource ids that are resolved
     * through resources on each emission.
     */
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
        // Debounces only when both delay and scope are non-null; otherwise every emission is
        // applied at once.
        if (delay != null && scope != null) {
            error.debounce(delay, scope).observe(owner, { id : Int? ->
                val message =
                    id?.let { resources.getString(it) }
                // A null id yields a null message, which clears the error text and disables the
                // error state below.
                textInputLayout.error = message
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

    /**
     * String variant: the emitted message is shown as is, and a null or blank message turns the
     * error state off.
     */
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
            // Per-listener state that starts at 0, so the first click always passes the throttle
            // check.
            private var lastClickTime : Long = 0

            override fun onClick(v: View) {
                // Example with the default 600 ms: a click accepted at 10_000 ms drops a click at
                // 10_400 (400 < 600), but a click at 10_700 runs the action.
                if (SystemClock.elapsedRealtime() - lastClickTime < throttleTime) return
                else action()
                // Recorded after action() returns, so the throttle window starts when the action
                // ends, not when the click arrived.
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

    /**
     * Each emission sets isEnabled directly, so the button follows the latest value for as long as
     * the owner's lifecycle lets the observer run.
     */
    fun bindButtonToEnabled(
        owner: LifecycleOwner,
        button : Button,
        enabled: LiveData<Boolean>
    ) {
        enabled.observe(owner, { isEnable ->
            button.isEnabled = isEnable
        })
    }

    /**
     * title is a string resource id and message is literal text; the positive button only
     * dismisses the dialog.
     */
    fun showSimpleAlert(
        requireContext: Context,
        title : Int,
        message : String
    ) {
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

/**
 * Creates new liveData with a debounce
 *
 * [CoroutineScope] passed to 'debounce' function is responsible for how the work is executed.
 * It's suggested to reuse fragments or view lifecycleScope in order to automatically cancel this
 * job when the fragment/view is destroyed so that does not leak memory.
 * In this case, the work is a simple delay, but a reference to it would be held indefinitely
 * thus keeping the scope of the value observe relatively long.
 */
fun <T> LiveData<T>.debounce(
    duration: Long = 1_000L,
    coroutineScope: CoroutineScope,
    delayBeforeNull: Boolean = false,
    delayBeforeNotNull: Boolean = true
) = MediatorLiveData<T>().apply {
    // Holds the pending emission so that a newer source value can cancel it.
    var job: Job? = null

    addSource(this@debounce) {
        // Cancelling first means only the last value in a burst gets through. Example: with a 1000
        // ms duration, values at 0 ms and 300 ms give a single emission at about 1300 ms.
        job?.cancel()
        job = coroutineScope.launch {
            // With the defaults, null passes through without waiting and non-null values are
            // delayed, so clearing an error shows at once while new errors wait.
            if ((it == null && delayBeforeNull) || (it != null && delayBeforeNotNull)) {
                delay(duration)
            }
            // Reads the source's current value when the job runs rather than the value captured by
            // this callback.
            value = this@debounce.value
        }
    }
}

/**
 * Shows a success alerter
 */
fun Activity.showSuccessAlerter(
    body: String,
    title: String? = null,
    duration: Long = 1_000L,
    @DrawableRes iconRes: Int = R.drawable.ic_check_circle,
    @ColorInt colorInt: Int = themeColor(R.attr.colorPrimary),
    @ColorInt iconColorInt: Int = themeColor(R.attr.colorOnPrimary),
    onHideAction: (() -> Unit)? = null,
) {
    // The default colors are resolved from this Activity's theme attributes when the call is made.
    Alerter.create(this, R.layout.alerter_alert_default_layout)
        .setText(body)
        .setBackgroundColorInt(colorInt)
        .setTextAppearance(R.style.AlertTextAppearance)
        .setTitleAppearance(R.style.AlertTextAppearance_Title)
        .setIcon(iconRes)
        .enableIconPulse(false)
        .setDuration(duration)
        .setIconColorFilter(iconColorInt)
        .setOnHideListener { onHideAction?.invoke() }
        .apply {
            // A title is set only when one is given; otherwise the alert shows just the body.
            title?.let { setTitle(it) }
        }
        .show()
}

/**
 * Hides the soft keyboard for the window that view belongs to, using its window token.
 */
fun hideKeyboard(context: Context, view: View) {
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.showKeyboard() {
    // Focus is requested first so that the input method opens for this view.
    requestFocus()
    val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Selected gives white text on the theme's colorPrimary; unselected gives darkText, a color
 * resource id, on white.
 */
fun Button.setColorsOnSelectedState(isSelected: Boolean, darkText: Int = R.color.colorPrimaryText) {
    setTextColor(
        ContextCompat.getColor(
            context,
            if (isSelected)
                R.color.white
            else
                darkText
        )
    )
    setBackgroundColor(
        if (isSelected)
            this.context.themeColor(R.attr.colorPrimary)
        else
            ContextCompat.getColor(context, R.color.white)
    )
}

/**
 * Turns the view into a tap-to-pick date field: the focus flags below stop it from taking keyboard
 * focus, so a tap opens the dialog instead.
 */
fun TextView.transformIntoDatePicker(
    context: Context,
    format: String,
    minDate: Date? = null,
    maxDate: Date? = null,
    onComplete: ((Date) -> Unit)? = null
) {
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false

    // Shared by the listener and the click handler, so the dialog reopens on the last date picked,
    // or on today before any pick.
    val myCalendar = Calendar.getInstance()
    val datePickerOnDataSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The text is formatted with Locale.US, so month names follow English whatever the
            // device locale.
            setText(SimpleDateFormat(format, Locale.US).format(myCalendar.time))
            // The Date passed on keeps the time of day from when the Calendar was created, since
            // only year, month and day are set.
            onComplete?.invoke(myCalendar.time)
        }

    setOnClickListener {
        val datePicker = DatePickerDialog(
            context,
            datePickerOnDataSetListener,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Bounds are given in epoch milliseconds from Date.time; a null bound leaves the picker's
        // default in place.
        minDate?.let {
            datePicker.datePicker.minDate = it.time
        }
        maxDate?.let {
            datePicker.datePicker.maxDate = it.time
        }

        datePicker.show()
    }
}

/**
 * MaterialButton variant: a non-null initialStartDate only sets the button's starting text, using
 * the same format pattern.
 */
fun MaterialButton.transformIntoDatePicker(
    context: Context,
    format: String = "MMMM dd, yyyy",
    initialStartDate: DateTime?,
    minDate: Date? = null,
    maxDate: Date? = null,
    onComplete: (Date) -> Unit
) {
    isFocusableInTouchMode = false
    isClickable = true
    isFocusable = false

    val myCalendar = Calendar.getInstance()
    val datePickerOnDataSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            setText(SimpleDateFormat(format, Locale.US).format(myCalendar.time))
            onComplete(myCalendar.time)
        }

    initialStartDate?.let { date ->
        text = date.toString(format)
    }

    setOnClickListener {
        val datePicker = DatePickerDialog(
            context,
            datePickerOnDataSetListener,
            myCalendar.get(Calendar.YEAR),
            myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH)
        )
        minDate?.let {
            datePicker.datePicker.minDate = it.time
        }
        maxDate?.let {
            datePicker.datePicker.maxDate = it.time
        }

        datePicker.show()
    }
}

/**
 * Picks corner rounding from an item's position in a list. Example with three items (lastIndex 2):
 * 0 → Top, 1 → Square, 2 → Bottom.
 */
fun getCornerConfiguration(index: Int, lastIndex: Int): CornerConfiguration =
    when {
        // Checked first because a single item is both first and last; it gets Full.
        index == 0 && index == lastIndex -> CornerConfiguration.Full
        index == 0 -> CornerConfiguration.Top
        index == lastIndex -> CornerConfiguration.Bottom
        else -> CornerConfiguration.Square
    }

/**
 * Setting a background can replace the view's padding with the drawable's padding, so the current
 * padding is read first and restored afterwards.
 */
fun View.setViewBackgroundWithoutResettingPadding(@DrawableRes backgroundResId: Int) {
    val paddingBottom = paddingBottom
    // Start and end are used instead of left and right, so the restored padding keeps its
    // direction in right-to-left layouts.
    val paddingStart = ViewCompat.getPaddingStart(this)
    val paddingEnd = ViewCompat.getPaddingEnd(this)
    val paddingTop = paddingTop
    setBackgroundResource(backgroundResId)
    ViewCompat.setPaddingRelative(
        this,
        paddingStart,
        paddingTop,
        paddingEnd,
        paddingBottom
    )
}

/**
 * Same padding save and restore as the resource-id overload, for a Drawable object.
 */
fun View.setViewBackgroundWithoutResettingPadding(background: Drawable) {
    val paddingBottom = paddingBottom
    val paddingStart = ViewCompat.getPaddingStart(this)
    val paddingEnd = ViewCompat.getPaddingEnd(this)
    val paddingTop = paddingTop
    ViewCompat.setBackground(this, background)
    ViewCompat.setPaddingRelative(
        this,
        paddingStart,
        paddingTop,
        paddingEnd,
        paddingBottom
    )
}

const val HALF_ALPHA = 0.5f
const val FULL_ALPHA = 1f

/**
 * Maps true to FULL_ALPHA (1f) and false to HALF_ALPHA (0.5f).
 */
fun Boolean.toAlpha() = if (this) FULL_ALPHA else HALF_ALPHA
