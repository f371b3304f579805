/*
 * Links per-field error LiveData to TextInputLayouts and installs click debouncing on views.
 * bindErrors observes each map entry for the owner's lifecycle. In the debounced branch the
 * messages are debounced on scope by delay milliseconds, and then ErrorMessageBinder writes them
 * into the matching layout.
 */
package app.banner

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope

fun bindErrors(
    owner: LifecycleOwner,
    liveData: Map<TextInputLayout, LiveData<String?>>,
    delay: Long,
    scope: CoroutineScope
) {
    liveData.forEach { (layout, liveDataErrorMessage) ->
        when {
            delay != null -> liveDataErrorMessage.debounceLiveData(
                timeoutMillis = delay,
                coroutineScope = scope
            ).observe(owner, ErrorMessageBinder(layout))

            else -> liveDataErrorMessage.observe(
                owner,
                StringErrorBinder(layout)
            )
        }
    }
}

fun setOnDebouncedClickListener(view: View, action: () -> Unit) {
    // Each call installs a new listener with a 600 ms window, which replaces any click listener
    // the view already had.
    view.setOnClickListener(
        DebouncedClickListener(
            intervalMillis = 600,
            action = action
        )
    )
}
