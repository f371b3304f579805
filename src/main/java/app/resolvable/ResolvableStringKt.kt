/*
 * Provides factory helpers that turn varargs into lists for both resolvable string types, plus the
 * argument resolution that both types share.
 */
package app.resolvable

import android.content.Context
import com.stripe.android.core.strings.ResolvableString
import androidx.annotation.StringRes

fun staticResolvableString(
    value: String,
    vararg args: Any
) = StaticResolvableString(value = value, args = args.toList())

fun identifierResolvableString(
    @StringRes resourceId: Int,
    vararg args: Any
) = IdentifierResolvableString(
    id = resourceId,
    args = args.toList(),
    transformations = emptyList()
)

/**
 * An argument that is itself a resolvable string is resolved to text, while every other argument
 * passes through unchanged and keeps its position.
 */
internal fun resolveArgs(context: Context, args: List<Any>): Array<Any?> {
    return args
        .map { arg ->
            when (arg) {
                is ResolvableString -> arg.resolve(context)
                else -> arg
            }
        }
        .toTypedArray()
}
