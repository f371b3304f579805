/*
 * Describes one generic UI step screen as a workflow rendering that builds its own Android view
 * and can be written to a Parcel. When the view is built, the inflater creates the screen binding.
 * BindingRenderingFactory then binds the UiScreen to that binding and wraps the result in a
 * BindingRenderer. Every rendering after that goes through ShowRenderingRef, which sets the click
 * listener and the step view state. The Parcel write and the ScreenCreator read must handle the
 * fields in the same order.
 */
package app.inquiry.generic

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.governmentid.nfc.PassportNfcConfirmDetailsState
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import com.jalrador.sdk2.inquiry.steps.ui.UiScreen
import inquiry.render.RenderedView
import inquiry.render.ScreenViewFactory
import java.io.Serializable

/**
 * Exposes the generated binding's inflate reference as a named Function3 object, so
 * LayoutRunner.bind can use it as the inflater.
 */
private object BindingInflater :
  Function3<LayoutInflater, ViewGroup?, Boolean, Pi2GenericUiStepScreenBinding> by Pi2GenericUiStepScreenBinding::inflate

internal class GenericUiStepRendering(
  internal val uiScreen: UiScreen,
  internal val key: String?,
  val isPrimary: Boolean,
  val onBack: () -> Unit,
  val isCancellable: Boolean,
  val onCancel: () -> Unit,
  val onNext: () -> Unit
) : AndroidViewRendering<GenericUiStepRendering>, Parcelable {

  /**
   * This uiScreen is bound once, when the view is built. ShowRenderingRef never reads uiScreen, so
   * later renderings change only the listener and the step state.
   */
  override val viewFactory: ViewFactory<GenericUiStepRendering> = LayoutRunner.bind(
      BindingInflater,
      BindingRenderingFactory(
          uiScreen,
          ShowRenderingRef()
      )
  )

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) = dest.run {
    // The field order here must match ScreenCreator.createFromParcel exactly: screen, key,
    // isPrimary, onBack, isCancellable, onCancel, onNext.
    writeParcelable(
        uiScreen,
        flags
    )
    writeString(key)
    // Booleans are written as 1 or 0 and are read back as true for any nonzero value.
    writeInt(if (isPrimary) 1 else 0)
    // Each callback goes through writeSerializable, so each cast requires the function object to
    // implement Serializable.
    writeSerializable(onBack as Serializable)
    writeInt(if (isCancellable) 1 else 0)
    writeSerializable(onCancel as Serializable)
    writeSerializable(onNext as Serializable)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<GenericUiStepRendering> = ScreenCreator()
  }

  /**
   * Runs on each showRendering and uses the rendering passed to that call, not the one the view
   * was first built from.
   */
  private class ShowRenderingRef : Function4<Pi2GenericUiStepScreenBinding, GenericUiStepRendering, ViewEnvironment,
      Map<String, RenderedView>, Unit> {

    override fun invoke(
      binding: Pi2GenericUiStepScreenBinding,
      rendering: GenericUiStepRendering,
      viewEnvironment: ViewEnvironment,
      map: Map<String, RenderedView>
    ) {
      // The view stored under the rendering's key gets a click listener built from this rendering.
      // If the map has no entry for that key, no listener is set.
      map[rendering.key]?.view?.setOnClickListener(
          AddressTypeErrorEpoxyModel(
              rendering
          )
      )
      // The wrappers read back and cancel from the rendering passed to this call.
      binding.stepView.setState(
          PassportNfcConfirmDetailsState(
              rendering.isPrimary,
              OnBackClick(rendering),
              rendering.isCancellable,
              OnCancelClick(rendering)
          )
      )
    }
  }

  private class BindingRenderingFactory(
    private val uiScreen: UiScreen,
    private val showRendering: ShowRenderingRef
  ) :
      Function1<Pi2GenericUiStepScreenBinding, BindingRenderer<GenericUiStepRendering>> {

    /**
     * Called once for each inflated binding. bindScreen returns the view holder whose
     * renderedViews map BindingRenderer reads on every render.
     */
    override fun invoke(binding: Pi2GenericUiStepScreenBinding): BindingRenderer<GenericUiStepRendering> {
      return BindingRenderer(
          showRendering,
          binding,
          ScreenViewFactory.bindScreen(
              binding,
              uiScreen,
              null
          )
      )
    }
  }

  private class ScreenCreator : Parcelable.Creator<GenericUiStepRendering> {

    /**
     * A missing UiScreen fails at the !! with a NullPointerException, while the key may come back
     * null.
     */
    override fun createFromParcel(source: Parcel) = GenericUiStepRendering(
        source.readParcelable<UiScreen>(GenericUiStepRendering::class.java.classLoader)!!,
        source.readString(),
        source.readInt() != 0,
        source.readSerializable() as () -> Unit,
        source.readInt() != 0,
        source.readSerializable() as () -> Unit,
        source.readSerializable() as () -> Unit
    )

    override fun newArray(size: Int) = arrayOfNulls<GenericUiStepRendering>(size)
  }
}
