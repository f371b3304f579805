/*
 * Lets a ToastOnSaveFailure function be registered as a LiveData Observer: onChanged passes each
 * emitted value, null included, straight to the function.
 */
package com.gardarel.profile.edit.notificationprefrences

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity.ToastOnSaveFailure
import kotlin.jvm.internal.FunctionAdapter

/** Observer wrapping a function; equality follows the wrapped function. */
class LiveDataObserverAdapter(
    private val function: ToastOnSaveFailure
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(anything: Any?) {
        function.invoke(anything)
    }

    override fun equals(other: Any?): Boolean {
        // This matches any observer that is also a FunctionAdapter with an equal delegate, not
        // only another instance of this class.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
