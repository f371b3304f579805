/*
 * Inflates the signature field layout, collects its five required children into an
 * ESignatureViewHolder, and passes ViewDecorator.decorate a block for the preview image. That
 * block loads the component's image URL, when present, into the preview and applies any present
 * style values to the label, card, icon, error text and root. The holder is then stored as the
 * root's tag.
 */
package app.imagefactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import bindings.ESignatureViewHolder
import com.google.android.material.card.MaterialCardView
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import decorators.ViewDecorator
import kotlin.math.ceil
import app.ui.styling.TextViewStyler
import units.DpConverter
import viewstyling.ViewStyleApplier

/**
 * Factory for creating and binding views for [com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent.ESignature] components.
 */
object ESignatureViewFactory {

  fun inflate(
    context: Context,
    component: UiComponent.ESignature,
  ): ConstraintLayout {
    // With a null parent and attachToRoot false the layout root comes back unattached, and the
    // ConstraintLayout cast below relies on that root type.
    val view = LayoutInflater.from(context)
      .inflate(R.layout.pi2_ui_signature_field, null, false)

    // Looks up a required child view and fails with its resource name when it is missing.
    fun <T : View> requireChild(id: Int): T =
      ViewBindings.findChildViewById<T>(view, id)
        ?: throw NullPointerException(
          "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )

    val holder =
      ESignatureViewHolder(
        root = view as ConstraintLayout,
        addSignatureLabel = requireChild<TextView>(R.id.add_signature_label),
        editSignatureIcon = requireChild<ImageView>(R.id.edit_signature_icon),
        errorLabel = requireChild<TextView>(R.id.error_label),
        signatureContainer = requireChild<MaterialCardView>(R.id.signature_container),
        signaturePreview = requireChild<ImageView>(R.id.signature_preview),
      )

    ViewDecorator.decorate(holder.signaturePreview) {
      // No loader or request is built unless component.d and its j value are both non-null.
      component.d?.j?.let { url ->
        holder.signaturePreview.context.let { context ->
          val imageLoaderBuilder = h8.h_2.a_2(context)
          imageLoaderBuilder.b(100)
          imageLoaderBuilder.b(100)
          val imageLoader = imageLoaderBuilder.a()

          val requestBuilder = s8.h_2.a_2(holder.signaturePreview.context)
          requestBuilder.c = url
          requestBuilder.d = InquiryState(holder, holder, component, holder)
          requestBuilder.d()
          imageLoader.c(requestBuilder.a())
        }
      }

      // Everything below is skipped when component.e is null, and each nested value is
      // null-checked so absent entries keep the layout's defaults.
      component.e?.let { style ->
        TextViewStyler.apply(
          holder.addSignatureLabel,
          style.b().i(),
        )

        style.e?.c?.b?.b?.let { backgroundColor ->
          holder.signatureContainer.setCardBackgroundColor(backgroundColor.toInt())
        }

        // mutate() gives the icon its own drawable state so the tint does not reach other views
        // sharing that drawable; a missing drawable is skipped.
        style.d?.b?.b?.b?.let { fillColor ->
          holder.editSignatureIcon.drawable?.mutate().apply {
            this?.setTint(fillColor.toInt())
          }
        }

        TextViewStyler.apply(
          holder.errorLabel,
          style.b().g(),
        )

        style.o?.b?.b?.let {
          ViewStyleApplier.apply(holder.root, it)
        }

        style.b().l?.b?.d()?.let { strokeColor ->
          holder.signatureContainer.setStrokeColor(strokeColor.toInt())
        }

        // The dp width is converted to pixels and rounded up, so 2.25 pixels becomes a stroke of
        // 3.
        style.b().e()?.let { width ->
          holder.signatureContainer.strokeWidth =
              ceil(DpConverter.toPixels(width.toDouble())).toInt()
        }

        // Unlike the stroke width, the corner radius is not rounded, since radius takes a float.
        style.b().d()?.let { cornerSize ->
          holder.signatureContainer.radius = DpConverter.toPixels(cornerSize.toDouble()).toFloat()
        }
      }
    }

    // The tag lets code holding only the returned layout reach the bound child views.
    view.setTag(holder)

    return view
  }
}
