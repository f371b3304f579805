/*
 * Creates view models for ViewModelProvider by looking up the requested class in an injected map
 * of providers.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider as Lazy2
import java.util.NoSuchElementException

class ViewModelFactory(
    val viewModels: Map<Class<out ViewModel>, Lazy2<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact class as the key, so a class that is not itself a key throws
        // here.
        val viewModelCreator = viewModels[modelClass]?: throw NoSuchElementException("Did you add factory method for viewModel?")
        @Suppress("UNCHECKED_CAST")
        return viewModelCreator.get() as T
    }
}
