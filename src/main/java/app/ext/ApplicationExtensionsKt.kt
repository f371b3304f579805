package app.ext

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the [Application] held in `this` [CreationExtras].
 *
 * @return The application object stored under the application key.
 * @throws IllegalArgumentException if no application is present.
 */
fun CreationExtras.requireApplication(): Application =
    requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
