/*
 * Renders a confirmation screen for passport data read over NFC, using the generic step screen
 * layout. The view factory inflates the binding and asks ScreenViewFactory to build the screen's
 * components, passing initialRendering as a setup callback. It then wraps showRendering in a
 * BoundRendering, so later renderings reuse the same binding and view map. Components are looked
 * up by the keys the page supplies. Any key that is missing, or whose view has another type, is
 * skipped.
 */
package app.inquiry.generic

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import coil.ImageLoader
import coil.request.ImageRequest
import com.gardarel.js.R
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding
import com.jalrador.sdk2.inquiry.steps.ui.UiScreen
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import app.governmentid.PassportNfcConfirmDetailsPage
import java.text.DateFormat
import nfc.PassportInfo
import inquiry.render.RenderedView
import inquiry.render.ScreenViewFactory
import uistate.PassportNfcConfirmDetailsState
import util.toFile

@OptIn(WorkflowUiExperimentalApi::class)
internal class PassportNfcConfirmDetailsView(
    val screen: UiScreen,
    val page: PassportNfcConfirmDetailsPage,
    val canGoBack: Boolean,
    val onBack: () -> Unit,
    val canSubmit: Boolean,
    val onConfirm: () -> Unit,
    val onEdit: () -> Unit,
    val onRetry: () -> Unit,
    val passportInfo: PassportInfo,
    val imageLoader: ImageLoader,
) : AndroidViewRendering<PassportNfcConfirmDetailsView> {

    /**
     * The binding lambda runs once for each inflated view. It creates the holder and the runner
     * that every later rendering on that view goes through.
     */
    override val viewFactory: ViewFactory<PassportNfcConfirmDetailsView>
        get() = LayoutRunner.bind(Pi2GenericUiStepScreenBinding::inflate) { binding ->
            val holder = ScreenViewFactory.bindScreen(binding, screen, ::initialRendering)
            BoundRendering(::showRendering, binding, holder)
        }

    /**
     * If the view is not an ImageView, nothing changes. A component that is not a
     * CombinedStepImagePreview is treated the same as one without styles.
     */
    private fun initialRendering(
        binding: Pi2GenericUiStepScreenBinding,
        views: Map<Any, RenderedView>
    ) {
        val context = binding.root.context
        val renderedImage = views[page.imageKey]
        val btnCaptureImage = renderedImage?.view as? ImageView
        val imageComponent = renderedImage?.component as? UiComponent.CombinedStepImagePreview
        // Without a configured style the preview gets a fixed height and a plain background
        if (imageComponent?.styles == null) {
            btnCaptureImage?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = context.resources.getDimensionPixelSize(R.dimen.pi2_passport_nfc_image_preview_height)
            }
            btnCaptureImage?.background = ColorDrawable(context.getColor(R.color.pi2_review_upload_background))
        }
    }

    private fun showRendering(
        binding: Pi2GenericUiStepScreenBinding,
        rendering: PassportNfcConfirmDetailsView,
        viewEnvironment: ViewEnvironment,
        views: Map<Any, RenderedView>
    ) {
        val context = binding.root.context
        // This shadows the property. The function bound into the runner belongs to the instance
        // whose factory was used, so the current page must come from the rendering argument.
        val page = rendering.page
        val imageView = views[page.imageKey]?.view as? ImageView
        val nameTextView = views[page.nameKey]?.view as? TextView
        val birthDateTextView = views[page.birthDateKey]?.view as? TextView
        val expirationDateTextView = views[page.expirationDateKey]?.view as? TextView
        val documentNumberTextView = views[page.documentNumberKey]?.view as? TextView
        val issuingCountryTextView = views[page.issuingCountryKey]?.view as? TextView
        val nationalityTextView = views[page.nationalityKey]?.view as? TextView
        val sexTextView = views[page.sexKey]?.view as? TextView
        val addressTextView = views[page.addressKey]?.view as? TextView
        val personalNumberTextView = views[page.personalNumberKey]?.view as? TextView
        val backBtn = views[page.backKey]?.view
        val nextBtn = views[page.nextKey]?.view

        // This formatter uses the default locale in the default (medium) style and is shared by
        // both date fields.
        val dateFormat = DateFormat.getDateInstance()
        val passportInfo = rendering.passportInfo
        val dob = passportInfo.dateOfBirth

        // Loads the passport photo asynchronously into the image view, using the rendering's image
        // loader.
        if (imageView != null) {
            val file = passportInfo.photoPath.toFile()
            val options = BitmapFactory.Options()
            // A bounds-only decode reads the photo's pixel width and height into options without
            // allocating a bitmap.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)
            val request = ImageRequest.Builder(imageView.context)
                .data(file)
                .target(imageView)
                .placeholder(
                    GradientDrawable().apply {
                        setShape(GradientDrawable.RECTANGLE)
                        setSize(options.outWidth, options.outHeight)
                        setColor(Color.TRANSPARENT)
                    }
                )
                .build()
            rendering.imageLoader.enqueue(request)
        }

        // Only the first name is shown in the name field.
        nameTextView?.text = passportInfo.firstName
        // A missing date shows the shared unknown text. The personal number does the same below,
        // while the other fields are set exactly as given.
        birthDateTextView?.text = if (dob != null) {
            dateFormat.format(dob)
        } else {
            context.getString(R.string.pi2_passport_nfc_field_unknown)
        }
        if (expirationDateTextView != null) {
            val expirationDate = passportInfo.expirationDate
            expirationDateTextView.text = if (expirationDate != null) {
                dateFormat.format(expirationDate)
            } else {
                context.getString(R.string.pi2_passport_nfc_field_unknown)
            }
        }
        documentNumberTextView?.text = passportInfo.documentNumber
        issuingCountryTextView?.text = passportInfo.issuingCountry
        nationalityTextView?.text = passportInfo.nationality
        sexTextView?.text = passportInfo.sex
        addressTextView?.text = passportInfo.address
        personalNumberTextView?.text = passportInfo.personalNumber ?: context.getString(R.string.pi2_passport_nfc_field_unknown)

        // Listeners are replaced on each rendering, so clicks call the latest rendering's
        // callbacks.
        backBtn?.setOnClickListener {
            rendering.onEdit()
        }
        nextBtn?.setOnClickListener {
            rendering.onRetry()
        }

        // The lambdas make the details view call this rendering's back and confirm callbacks.
        val state = PassportNfcConfirmDetailsState(
            canGoBack = rendering.canGoBack,
            onBack = { rendering.onBack() },
            canSubmit = rendering.canSubmit,
            onConfirm = { rendering.onConfirm() }
        )
        binding.detailsView.setState(state)
    }
}
