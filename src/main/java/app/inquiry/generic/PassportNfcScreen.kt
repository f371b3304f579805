/*
 * The rendering for the passport NFC step screen. It carries the UI screen definition, an optional
 * view id, the skip-MRZ flag, the cancel permission, and back, cancel and next callbacks. Its
 * ViewFactoryImpl inflates GenericUiStepScreenBinding through BindingInflater, and
 * BindingToRendering wraps each binding in a RenderingBinder. For every rendering shown,
 * RenderingFunction sets a click listener on the view keyed by viewId and sets the navigation bar
 * state. The screen is also Parcelable, writing its callbacks as Serializable objects and reading
 * them back in the same order.
 */
package app.inquiry.generic

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalrador.sdk2.inquiry.steps.ui.UiScreen
import inquiry.render.RenderedView
import components.bindScreen
import databinding.GenericUiStepScreenBinding
import java.io.Serializable
import app.chat.callbacks.ChatDialogMessageClickListener
import navigation.PassportNfcConfirmDetailsState
import workflowui.Renderable
import workflowui.ViewBinding
import workflowui.ViewEnvironment
import workflowui.ViewFactoryImpl

class PassportNfcScreen (
    val uiScreen: UiScreen,
    val viewId: String?,
    val skipMrzScan: Boolean,
    val onBack: () -> Unit,
    val canCancel: Boolean,
    val onCancel: () -> Unit,
    val onNext: () -> Unit,

) : Renderable<PassportNfcScreen>, Parcelable {

    /**
     * A stateless inflater given to ViewFactoryImpl; it passes the parent and the attach flag
     * straight to the generated binding's inflate.
     */
    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GenericUiStepScreenBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): GenericUiStepScreenBinding = GenericUiStepScreenBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
    }

    /**
     * This keeps the screen it was created with apart from the rendering passed to invoke. The
     * click listener is built from the captured screen, while the navigation bar flags and
     * callbacks come from the rendering being shown.
     */
    class RenderingFunction(
        private val screen: PassportNfcScreen
    ) : (GenericUiStepScreenBinding, PassportNfcScreen, ViewEnvironment, Map<String, RenderedView?>) -> Unit {
        override fun invoke(
            binding: GenericUiStepScreenBinding,
            rendering: PassportNfcScreen,
            viewEnvironment: ViewEnvironment,
            viewRenderings: Map<String, RenderedView?>
        ) {
            // When no entry for viewId holds a view, no click listener is set.
            viewRenderings.get(screen.viewId)
                ?.view
                ?.setOnClickListener(ChatDialogMessageClickListener(screen, 1))

            val onBackAction = OnBackLambda(rendering)
            val panKeyAction = OnCancelLambda(rendering)
            // The navigation bar gets, in order, skipMrzScan, the back action, canCancel and the
            // cancel action, each taken from the current rendering.
            binding.navigationBar.setState(
                PassportNfcConfirmDetailsState(
                    rendering.skipMrzScan,
                    onBackAction,
                    rendering.canCancel,
                    panKeyAction
                )
            )
        }
    }

    /**
     * Turns a freshly inflated binding into a RenderingBinder by pairing it with the rendering
     * function and the view holder that bindScreen builds for the UI screen.
     */
    class BindingToRendering(
        private val screen: UiScreen,
        private val rendering: (GenericUiStepScreenBinding, PassportNfcScreen, ViewEnvironment, Map<String, RenderedView?>) -> Unit
    ) : (GenericUiStepScreenBinding) -> RenderingBinder<PassportNfcScreen> {
        override fun invoke(binding: GenericUiStepScreenBinding): RenderingBinder<PassportNfcScreen> {
            return RenderingBinder(
                rendering,
                binding,
                bindScreen(binding, screen, null)
            )
        }
    }

    /**
     * Created once for each screen instance while it is being constructed, with RenderingFunction
     * capturing this instance; binding() returns this same factory on every call.
     */
    val workflowState = ViewFactoryImpl(
        PassportNfcScreen::class,
        PassportNfcScreen.BindingInflater,
        PassportNfcScreen.BindingToRendering(uiScreen, RenderingFunction(this))
    )

    override fun binding(): ViewBinding<PassportNfcScreen> {
        return workflowState
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is screen, view id, skip flag, onBack, cancel flag, onCancel, onNext, and
     * createFromParcel must read in exactly this order. The casts throw ClassCastException for any
     * callback that is not Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(
            uiScreen,
            flags
        )
        parcel.writeString(viewId)
        parcel.writeInt((if (skipMrzScan) 1 else 0))
        parcel.writeSerializable(onBack as Serializable)
        parcel.writeInt((if (canCancel) 1 else 0))
        parcel.writeSerializable(onCancel as Serializable)
        parcel.writeSerializable(onNext as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<PassportNfcScreen> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PassportNfcScreen {
            // readParcelable uses this class's loader, and !! throws if the parcel held a null
            // screen. The unchecked casts turn the deserialized objects back into () -> Unit.
            return PassportNfcScreen(
                parcel.readParcelable<UiScreen>(PassportNfcScreen::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as () -> Unit,
                parcel.readInt() != 0,
                parcel.readSerializable() as () -> Unit,
                parcel.readSerializable() as () -> Unit,
            )
        }

        override fun newArray(size: Int): Array<PassportNfcScreen?> {
            return arrayOfNulls(size)
        }
    }
}
