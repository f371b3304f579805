package app.resolvable

import android.content.Context
import androidx.annotation.StringRes
import app.transformation.ResolvableStringTransformation

data class IdentifierResolvableString(
    @StringRes val id: Int,
    val args: List<Any>,
    val transformations: List<ResolvableStringTransformation>
) : ResolvableString {

    /**
     * Arguments that are themselves ResolvableString are resolved before getString formats them.
     */
    override fun resolve(context: Context): String =
        context.getString(
            id,
            *resolveArgs(context = context, args = args)
        ).let { initial ->
            transformations.fold(initial) { _, next -> next.transform() }
        }
}
