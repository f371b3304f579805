/*
 * Rendering for a generic UI step. It carries the UiScreen, named action callbacks, enabled and
 * cancel flags, and back and cancel handlers. It supplies its own view factory and can be written
 * to and rebuilt from a Parcel.
 */
package app.inquiry.steps

import android.os.Parcel
import android.os.Parcelable
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewBindingViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.steps.ui.UiScreen
import java.io.Serializable
import kotlin.Pair

class GenericUiScreen(
    val uiScreen: UiScreen,
    val actions: List<Pair<String, () -> Unit>>,
    val enabled: Boolean,
    val onBack: () -> Unit,
    val hasCancel: Boolean,
    val onCancel: () -> Unit
) : AndroidViewRendering<GenericUiScreen>, Parcelable {
    /**
     * Built per instance, so each rendering's view factory binds its own uiScreen and a renderer
     * wrapped around this object.
     */
    private val screenBinding = ViewBindingViewFactory(
        GenericUiScreen::class,
        BindingInflater,
        BindScreenFunction(
            screen = uiScreen,
            renderer = GenericUiScreenRenderer(this)
        )
    )

    override val viewFactory: ViewFactory<GenericUiScreen>
        get() = screenBinding

    override fun describeContents() = 0

    /**
     * The write order must match the reads in createFromParcel: screen, action count, each action,
     * enabled, onBack, hasCancel, onCancel. Booleans travel as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uiScreen, flags)
        out.writeInt(actions.size)
        actions.forEach(out::writeSerializable)
        out.writeInt(if (enabled) 1 else 0)
        out.writeSerializable(onBack as Serializable)
        out.writeInt(if (hasCancel) 1 else 0)
        out.writeSerializable(onCancel as Serializable)
    }

    class ParcelCreator : Parcelable.Creator<GenericUiScreen> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GenericUiScreen {
            val screen = parcel.readParcelable<UiScreen>(GenericUiScreen::class.java.classLoader)
            val size = parcel.readInt()
            val actions = ArrayList<Pair<String, () -> Unit>>(size)
            for (i in 0 until size) {
                actions.add(parcel.readSerializable() as Pair<String, () -> Unit>)
            }
            return GenericUiScreen(
                uiScreen = screen!!,
                actions = actions,
                enabled = parcel.readInt() != 0,
                onBack = parcel.readSerializable() as () -> Unit,
                hasCancel = parcel.readInt() != 0,
                onCancel = parcel.readSerializable() as () -> Unit
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<GenericUiScreen>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GenericUiScreen> = ParcelCreator()
    }
}
