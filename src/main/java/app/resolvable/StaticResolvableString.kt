/*
 * Resolves by formatting a literal format string with its arguments, after resolveArgs turns any
 * nested resolvable strings into text.
 */
package app.resolvable

import android.content.Context
import com.stripe.android.core.strings.ResolvableString

data class StaticResolvableString(
    val value: String,
    val args: List<Any>
) : ResolvableString {

    override fun resolve(context: Context): String =
        String.format(
            value,
            *resolveArgs(context = context, args = args)
        )
}
