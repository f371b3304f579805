package app.chat.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Fails with the caller's expression text when the activity has no default factory.
fun Fragment.viewModelFactory(expression: String): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException when the fragment is detached, before any null
    // check.
    val factory: ViewModelProvider.Factory? = requireActivity().defaultViewModelProviderFactory
    return factory ?: throw NullPointerException("$expression must not be null")
}
