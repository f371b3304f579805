/*
 * Resolves a string resource by id and fills its format arguments, resolving any nested resolvable
 * strings first through resolveArgs.
 */
package app.resolvable

import android.content.Context
import com.stripe.android.core.strings.ResolvableString
import androidx.annotation.StringRes
import com.stripe.android.core.strings.transformations.TransformOperation

data class IdentifierResolvableString(
    @StringRes val id: Int,
    val args: List<Any>,
    val transformations: List<TransformOperation>
) : ResolvableString {

    /**
     * The transformations run in list order, and each one receives the output of the previous one.
     */
    override fun resolve(context: Context): String =
        context.getString(
            id,
            *resolveArgs(context = context, args = args)
        ).let { initial ->
            transformations.fold(initial) { value, next -> next.transform(value) }
        }
}
