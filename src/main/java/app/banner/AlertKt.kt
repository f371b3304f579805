/*
 * Helpers for short-lived UI feedback: a LiveData debounce, showing and hiding the soft keyboard,
 * and two Alerter banners shown over an Activity. showComposeBanner inflates a custom banner
 * layout, makes its background transparent and fills its ComposeView with a bordered Card around
 * the caller's composable. showAlert uses the default alert layout, with text, icon and colors
 * that default to theme attributes. Each banner is built with Alerter.create and configured inside
 * apply, and show is called only after every setting.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import animation.resolveThemeAttr
import app.ui.theme.AppColorPalette
import app.ui.theme.borderColorOf
import app.ui.theme.ContentContainer
import com.gardarel.js.R
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounces this [LiveData] by [timeoutMillis]: every new value cancels the pending
 * job and launches a new one on [coroutineScope] that forwards the value to the
 * resulting [MediatorLiveData].
 */
fun <T> LiveData<T>.debounceLiveData(
    timeoutMillis: Long,
    coroutineScope: CoroutineScope
): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    // The lambda captures this variable, so it always holds the one pending emission for this
    // result.
    var job: Job? = null
    // Example: with timeoutMillis 300, values arriving at 0 ms and 100 ms leave only the second,
    // which reaches result at 400 ms because the first job was cancelled.
    val block = { value: T ->
        job?.cancel(null)
        job = coroutineScope.launch {
            delay(timeoutMillis)
            // Assigning value is a main-thread-only LiveData call, so coroutineScope must dispatch
            // on the main thread.
            result.value = value
        }
    }
    // A MediatorLiveData forwards source values only while it has an active observer, so nothing
    // is debounced until the returned LiveData is observed.
    result.addSource(this, block)
    return result
}

/**
 * Hides the soft keyboard shown for [view], using the input method service of [context].
 */
fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden through the view's window token, so the view must be attached to a
    // window.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Focuses this field first, then asks for the keyboard; SHOW_IMPLICIT marks the request as not
 * made explicitly by the user.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val inputMethodManager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Shows a five-second banner that the user can dismiss, whose body is the given composable inside
 * a full-width Card padded by 8 dp.
 */
fun Activity.showComposeBanner(
    content: @Composable () -> Unit
) {
    Alerter.create(this, R.layout.banner_layout)
        .apply {
            // With a transparent alert background, the Card's shape and border are the visible
            // edge of the banner.
            val transparent = ContextCompat.getColor(this@showComposeBanner, R.color.transparent)
            setBackgroundColorInt(transparent)
            setDuration(5000L)
            setDismissable(true)
            setOnHideListener(object : OnHideAlertListener {
                override fun onHide() {}
            })
            // If the layout container or the composeView id is not found, the safe calls skip
            // setContent and the banner is shown without content.
            getLayoutContainer()
                ?.findViewById<ComposeView?>(R.id.composeView)
                ?.setContent {
                    ContentContainer {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp)
                                .border(
                                    BorderStroke(1.dp, AppColorPalette.borderColorOf(MaterialTheme.colors)),
                                    MaterialTheme.shapes.small
                                ),
                            content = { content() }
                        )
                    }
                }
        }
        .show()
}


/**
 * With the defaults, the alert lasts one second, shows a check icon tinted colorOnPrimary on
 * colorPrimary, and these theme colors are resolved from this Activity.
 */
fun Activity.showAlert(
    body: String,
    title: String? = null,
    duration: Long = 1000L,
    @DrawableRes iconRes: Int = R.drawable.ic_check_circle,
    @ColorInt backgroundColor: Int = resolveThemeAttr(R.attr.colorPrimary),
    @ColorInt iconColor: Int = resolveThemeAttr(R.attr.colorOnPrimary),
    onHide: (() -> Unit)? = null
) {
    Alerter.create(this, R.layout.alerter_alert_default_layout)
        .apply {
            setText(body)
            setBackgroundColorInt(backgroundColor)
            setTextAppearance(R.style.AlertTextAppearance)
            setTitleAppearance(R.style.AlertTextAppearance_Title)
            setIcon(iconRes)
            enableIconPulse(false)
            setDuration(duration)
            setIconColorFilter(iconColor)
            // The caller's onHide, when given, runs each time this alert hides.
            setOnHideListener(object : OnHideAlertListener {
                override fun onHide() {
                    onHide?.invoke()
                }
            })
            if (title != null) setTitle(title)
        }
        .show()
}
