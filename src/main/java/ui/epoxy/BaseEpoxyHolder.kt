package ui.epoxy

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Provides a basic implementation of EpoxyHolder that makes view binding easier for extending classes
 */
open class BaseEpoxyHolder : EpoxyHolder() {
    /**
     * Assigned only in bindView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: View
        private set

    lateinit var context: Context
        private set

    override fun bindView(itemView: View) {
        this.view = itemView
        this.context = itemView.context
    }

    /**
     * a delegate that ensures the boiler plate view binding is only done once
     */
    @Suppress("UNCHECKED_CAST")
    class ViewBindingProperty<out V>(private val initializer: (BaseEpoxyHolder, KProperty<*>) -> V) : ReadOnlyProperty<BaseEpoxyHolder, V> {
        /**
         * Sentinel that tells "not computed yet" apart from a computed null, so a null result is
         * also cached.
         */
        private object UnsetValue

        private var value: Any? = UnsetValue

        override operator fun getValue(thisRef: BaseEpoxyHolder, property: KProperty<*>): V {
            // The initializer runs on the first read only; later reads return the stored value.
            if (this.value == UnsetValue) {
                value = initializer(thisRef, property)
            }
            return value as V
        }
    }

    /**
     * Lookups run on first property read, so they must come after bindView has set view.
     */
    companion object {
        /**
         * find a view with the given [viewId]
         */
        fun <V : View> bindView(@IdRes viewId: Int) =
            ViewBindingProperty(initializer = { holder, prop ->
                holder.view.findViewById<V>(viewId) ?: throw IllegalStateException(
                    "View ID $viewId for '${prop.name}' not found."
                )
            })

    }

}
