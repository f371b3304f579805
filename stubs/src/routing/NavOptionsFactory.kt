// Stand-in for the chat SDK's navigation options builder (the SDK core is not in the tree nor served).
package routing

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

object NavOptionsFactory {
    fun build(options: (NavOptionsBuilder) -> Unit): NavOptions = navOptions(options)
}
