package app.compose3

import androidx.compose.ui.Modifier
import c2.Composer
import kotlin.jvm.internal.Intrinsics

// Shared preamble: reads the number, null-checks the modifier under the given parameter name and opens a replaceable group.
fun startCheckedGroup(number: Number, modifier: Modifier?, parameterName: String, composer: Composer, key: Int) {
    number.toInt()
    // Throws on a null modifier before the group is opened, so no group is started in that case.
    Intrinsics.checkNotNullParameter(modifier, parameterName)
    composer.startReplaceableGroup(key)
}
