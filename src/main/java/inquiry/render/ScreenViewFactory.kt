/*
 * Turns a UiScreen's component list into Android views and lays them out in ConstraintLayouts.
 * buildScreenViews inflates the main container and has createComponentViews map each component to
 * a view. That call recurses into stacks and records every built view with its component.
 * buildScreenViews then links the top-level views vertically, builds an optional footer whose
 * children are stacked one under another by constrainBelow, and returns a StepViewHolder. The
 * holder carries a map from each component's key to its RenderedView. renderScreen calls
 * buildScreenViews, places the body and footer into a GenericUiStepScreenBinding, hands the map to
 * an optional callback, then applies the step style's colors and background. Much per-component
 * styling is not done at creation; stylers are registered through
 * ViewDecorator.doOnApplyWindowInsets instead.
 */
package inquiry.render

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.viewbinding.ViewBindings

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.UiScreen
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.`StyleElements$DPSize`
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.`StyleElements$PositionType`

import support.ub_2

import units.DpUtils

import viewext.ViewDecorator

import app.imagefactory.AddressCityListener
import app.imagefactory.AddressFieldStyleAction
import app.imagefactory.AddressLabelStyleAction
import app.imagefactory.AddressSubdivisionListener
import app.imagefactory.AddressSuiteStyleAction
import app.imagefactory.BackspaceKeyListener
import app.imagefactory.ButtonFactory
import app.imagefactory.CheckboxCheckedListener
import uicomponents.CheckboxCheckedListenerBox
import app.imagefactory.CheckboxStyleAction
import app.imagefactory.ConfirmationCodeStyler
import app.imagefactory.ConfirmationCodeTextWatcher
import app.imagefactory.DateDayStyler
import app.imagefactory.DateErrorLabelStyler
import app.imagefactory.DateInputErrorStyler
import app.imagefactory.DateInputMarginBinder
import app.imagefactory.DateLabelStyler
import app.imagefactory.DateMonthStyler
import app.imagefactory.ESignatureViewFactory
import app.imagefactory.FocusBorderListener
import app.imagefactory.FocusRequestAction
import app.imagefactory.ImageComponentFactory
import app.imagefactory.ImagePreviewLayoutBinder
import app.imagefactory.MaskedTextStyler
import app.imagefactory.MaskedTextWatcher
import app.imagefactory.MaxLengthFilter
import app.imagefactory.MultiSelectStyleAction
import app.imagefactory.NumberInputStyler
import app.imagefactory.PhoneInputStyler
import app.imagefactory.PostalCodeStyleAction
import app.imagefactory.QrCodeStyleAction
import app.imagefactory.RadioGroupLabelStyler
import app.imagefactory.RadioGroupMarginBinder
import app.imagefactory.RadioGroupSelectionListener
import app.imagefactory.SelectStyleAction
import app.imagefactory.SpacerHeightUpdate
import app.imagefactory.StackLayouts
import app.imagefactory.TextInputStyleAction
import app.imagefactory.TextViewFactory

import fieldstyle.FieldStyler

import uiutils.ConfirmationWatcher
import uiutils.StatusBarColors
import uiutils.ThemeColors
import sharedholders.CheckboxHolder
import holders.RadioButtonHolder
import holders.ConfirmationHolder
import holders.AddressHolder
import holders.DateField
import holders.NumberHolder
import holders.PhoneHolder
import holders.RadioGroupHolder
import holders.InputTextHolder
import holders.SelectHolder
import holders.MaskedTextHolder
import adapters.DateListAdapter
import screenbinding.GenericUiStepScreenBinding
import screenbinding.CombinedPreviewBinding

/**
 * Holds no state of its own: every call inflates fresh views, so the results of separate calls
 * share no views.
 */
object ScreenViewFactory {

    /**
     * Builds the body and optional footer for one screen. isDisabled only sets the loading state
     * of primary buttons in the footer; body buttons from createComponentViews never receive it.
     * The returned footer is null when the screen has no Footer component.
     */
    fun buildScreenViews(
        context: Context,
        uiScreen: UiScreen,
        isDisabled: Boolean
    ): StepViewHolder {
        // Keyed by each component's M() value. A later entry with the same key replaces an earlier
        // one, so footer components overwrite body entries that share a key.
        val map: MutableMap<String, RenderedView> = mutableMapOf()
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the body root's layout params are not applied here;
        // renderScreen later adds the body to the binding's content frame.
        val container = inflater.inflate(R.layout.pi2_ui_main_view_container, null, false)
            ?: throw NullPointerException("rootView")

        val root = container as ConstraintLayout
        // A null component list renders an empty body, and the footer lookup below also reads this
        // value, so a null list gives no footer either.
        val screenComponents = uiScreen.b
        val components: List<UiComponent> = screenComponents ?: emptyList()
        val renderedViews = ArrayList<RenderedView>()
        // renderedViews gets an entry for every built view, including children of stacks, while
        // views holds only the top-level views in order. Components that produce no view are
        // absent from both.
        val views = createComponentViews(components, context, isDisabled, renderedViews)

        // Constrain every view to the parent's start and end
        val rootConstraints = ConstraintSet()
        // Cloned before the new views are added, so the set starts from the container's existing
        // children and gains entries only through the calls in this method.
        rootConstraints.clone(root)
        for (view in views) {
            // The id is set before addView and before any connect call, because the ConstraintSet
            // refers to views only by id.
            view.id = View.generateViewId()
            root.addView(view)
            rootConstraints.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            rootConstraints.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            rootConstraints.h(view.id).d.c = -2
            rootConstraints.h(view.id).d.X = 0
            rootConstraints.h(view.id).d.x = 0.5f
        }
        // Nested children come before their stack in this list, because createComponentViews adds
        // a stack only after its recursive call for the children returns.
        for (renderedView in renderedViews) {
            map[renderedView.component.M()] = renderedView
        }
        // With one view, or none, no vertical connections are made and the margin loop is skipped,
        // so a single component is constrained only horizontally.
        if (views.size > 1) {
            // Chain the views vertically between the parent's top and bottom
            val chain = views.map { view -> view.id }.toIntArray()
            if (chain.size < 2) {
                throw IllegalArgumentException("must have 2 or more widgets in a chain")
            }
            rootConstraints.h(chain[0]).d.W = 3
            rootConstraints.d(chain[0], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Walks adjacent pairs (i - 1, i) and passes each pair in both orders; with three
            // views the loop runs for i = 1 and i = 2.
            for (i in 1 until chain.size) {
                rootConstraints.d(chain[i], ConstraintSet.TOP, chain[i - 1], ConstraintSet.BOTTOM)
                rootConstraints.d(chain[i - 1], ConstraintSet.BOTTOM, chain[i], ConstraintSet.TOP)
            }
            rootConstraints.d(chain[chain.size - 1], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // Without a step style, every item except spacers and the last one gets a 16dp bottom margin
            for ((index, component) in components.withIndex()) {
                if (component !is UiComponent.Spacer && uiScreen.c == null) {
                    val renderedView = map[component.M()]
                    if (renderedView != null) {
                        val view = renderedView.view
                        if (index != components.lastIndex) {
                            // dpToPx's result is truncated by toInt to whole pixels, here and for
                            // the 24dp bottom padding below.
                            rootConstraints.h(view.id).d.I = DpUtils.dpToPx(16.0).toInt()
                        }
                    }
                }
            }
        }

        // Only the bottom padding is replaced; left, top and right keep the layout's values.
        root.setPadding(
            root.paddingLeft,
            root.paddingTop,
            root.paddingRight,
            DpUtils.dpToPx(24.0).toInt()
        )
        // Applied once, after all views, connections and margins are set, so the container's
        // children get the combined constraints in one step.
        rootConstraints.a(root)

        // Focus the first text field unless accessibility services are enabled
        val rootContext = root.context
        val a11yManager = rootContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The lookup runs on the freshly built tree. It takes the first EditText among the
        // focusable views in forward focus order, so an EditText nested inside an input layout
        // counts.
        if (!a11yManager.isEnabled) {
            val textInput = root.getFocusables(View.FOCUS_FORWARD).firstOrNull { view ->
                view is EditText
            }

            textInput?.apply {
                requestFocus()
                // requestFocus runs at once, and PostFocusRunnable is queued on the same view to
                // run later.
                post(PostFocusRunnable(this))
            }
        }

        // Only the first Footer component is used; any others in the list are ignored.
        val footer = screenComponents?.filterIsInstance<UiComponent.Footer>()?.firstOrNull()
        val footerView: ConstraintLayout? = run {
            if (footer == null) {
                return@run null
            }

            val footerLayout = inflater.inflate(R.layout.pi2_ui_footer, null, false)
            // missingId tracks the next required view to check: begin guideline, then end
            // guideline, then the hairline. Each successful lookup advances it. Only when all
            // three exist does the block return; otherwise control falls through to the throw at
            // the end, which names the first view that was missing.
            var missingId = R.id.footer_begin_margin
            if (ViewBindings.findChildViewById<Guideline>(footerLayout, R.id.footer_begin_margin) != null) {
                val footerRoot = footerLayout as ConstraintLayout
                missingId = R.id.footer_end_margin
                if (ViewBindings.findChildViewById<Guideline>(footerLayout, R.id.footer_end_margin) != null) {
                    missingId = R.id.hairline
                    val emptySpace = ViewBindings.findChildViewById<View>(footerLayout, R.id.hairline)
                    if (emptySpace != null) {
                        val footerStyle = footer.e
                        // A background color is set only when every link of this style chain is
                        // non-null; otherwise the layout's own background stays.
                        footerStyle?.b?.b?.b?.b?.let { backgroundColor ->
                            footerRoot.setBackgroundColor(backgroundColor.toInt())
                        }
                        // Horizontal padding never drops below the startEndMargin dimension. If
                        // that dimension is 48px, a side value that converts to 16px becomes 48,
                        // one that converts to 60px stays 60, and a missing side also uses 48. Top
                        // and bottom have no floor and default to 0.
                        footerStyle?.c?.b?.b?.let { padding ->
                            val original = context.resources.getDimensionPixelOffset(R.dimen.startEndMargin)
                            val left = padding.d?.c?.let { pixelMeasurement -> DpUtils.dpToPx(pixelMeasurement).toInt() }?.takeIf { it >= original } ?: original
                            val right = padding.e?.c?.let { pixelMeasurement -> DpUtils.dpToPx(pixelMeasurement).toInt() }?.takeIf { it >= original } ?: original
                            val top = padding.b?.c?.let { pixelMeasurement -> DpUtils.dpToPx(pixelMeasurement).toInt() } ?: 0
                            val bottom = padding.c?.c?.let { pixelMeasurement -> DpUtils.dpToPx(pixelMeasurement).toInt() } ?: 0
                            footerRoot.setPadding(left, top, right, bottom)
                        }
                        // The hairline height follows the style. A border style whose measurement
                        // is null gives height 0, which hides the line; no border style at all
                        // gives 1dp.
                        val borderWidth = footerStyle?.d?.b?.b
                        if (borderWidth != null) {
                            val lp = emptySpace.layoutParams as ViewGroup.LayoutParams
                            lp.height = borderWidth.b?.c?.let { measurement -> DpUtils.dpToPx(measurement).toInt() } ?: 0
                            emptySpace.layoutParams = lp
                        } else {
                            val lp = emptySpace.layoutParams as ViewGroup.LayoutParams
                            lp.height = DpUtils.dpToPx(1.0).toInt()
                            emptySpace.layoutParams = lp
                        }

                        // A separate set for the footer, cloned after inflation so the hairline
                        // and guidelines keep their constraints from the layout.
                        val rootConstraintsFooter = ConstraintSet()
                        rootConstraintsFooter.clone(footerRoot)
                        // The hairline anchors the first footer child. prevView then moves to each
                        // view that gets built, so every child sits below the one before it.
                        var prevView: View = emptySpace
                        for (comp in footer.d?.b ?: emptyList<UiComponent>()) {
                            val view: View? = when (comp) {
                                is UiComponent.Button -> {
                                    // Submit, action and combined-step buttons get the primary
                                    // button, whose loading state follows isDisabled; every other
                                    // Button subtype gets the plain button.
                                    if (comp !is UiComponent.SubmitButton &&
                                        comp !is UiComponent.ActionButton &&
                                        comp !is UiComponent.CombinedStepButton
                                    ) {
                                        val buttonView = ButtonFactory.button(context, comp)
                                        constrainBelow(footerRoot, buttonView, rootConstraintsFooter, prevView, 0)
                                        buttonView
                                    } else {
                                        val buttonView = ButtonFactory.primaryButton(context, comp)
                                        buttonView.setIsLoading(isDisabled)
                                        constrainBelow(footerRoot, buttonView, rootConstraintsFooter, prevView, 0)
                                        buttonView
                                    }
                                }
                                is UiComponent.Branding -> {
                                    // When d.b is true no branding view is built, so prevView
                                    // stays on the previous child.
                                    if (comp.d?.b == true) {
                                        null
                                    } else {
                                        ShapeableImageView(context, null, 0).apply {
                                            setImageResource(R.drawable.pi2_inquiry_persona_branding)
                                            this.adjustViewBounds = true

                                            // The startEndMargin dimension, truncated to an int,
                                            // replaces left and right padding, while top and
                                            // bottom keep their values.
                                            val pixelOffset = context.resources.getDimension(R.dimen.startEndMargin).toInt()
                                            setPadding(pixelOffset, paddingTop, pixelOffset, paddingBottom)
                                        }.also { imageView ->
                                            constrainBelow(footerRoot, imageView, rootConstraintsFooter, prevView, 1)
                                            rootConstraintsFooter.h(imageView.id).d.w = 1f
                                        }
                                    }
                                }
                                is UiComponent.PrivacyPolicy -> {
                                    val textView = TextViewFactory.PrivacyPolicyMessage(context, comp)
                                    constrainBelow(footerRoot, textView, rootConstraintsFooter, prevView, 0)
                                    textView
                                }
                                is UiComponent.Text -> {
                                    val textView = TextViewFactory.BodyMessage(context, comp)
                                    constrainBelow(footerRoot, textView, rootConstraintsFooter, prevView, 0)
                                    textView
                                }
                                is UiComponent.Title -> {
                                    val textView = TextViewFactory.TitleMessage(context, comp)
                                    constrainBelow(footerRoot, textView, rootConstraintsFooter, prevView, 0)
                                    textView
                                }
                                is UiComponent.ClickableStack -> {
                                    // Children of a footer stack are recorded only in this local
                                    // list, so unlike the children of body stacks they do not
                                    // reach the returned map; only the stack itself is added
                                    // below.
                                    val views = ArrayList<RenderedView>()
                                    StackLayouts.ClickableVStack(context, views, createComponentViews(comp.d?.b ?: emptyList(), context, isDisabled, views), comp.e).also {
                                        constrainBelow(footerRoot, it, rootConstraintsFooter, prevView, 0)
                                    }
                                }
                                is UiComponent.HorizontalStack -> {
                                    val views = ArrayList<RenderedView>()
                                    StackLayouts.HStack(context, views, createComponentViews(comp.d?.b ?: emptyList(), context, isDisabled, views), comp.e).also {
                                        constrainBelow(footerRoot, it, rootConstraintsFooter, prevView, 0)
                                    }
                                }
                                is UiComponent.Spacer -> {
                                    // The spacer's height is set later by SpacerHeightUpdate when
                                    // insets are applied, not here.
                                    View(context).also { v ->
                                        ViewDecorator.doOnApplyWindowInsets(v, SpacerHeightUpdate(v, comp))
                                        constrainBelow(footerRoot, v, rootConstraintsFooter, prevView, 1)
                                    }
                                }
                                is UiComponent.LocalImage -> {
                                    // createLocalImage may return null, in which case nothing is
                                    // added and the previous anchor stays in place.
                                    ImageComponentFactory.createLocalImage(context, comp)?.also {
                                        constrainBelow(footerRoot, it, rootConstraintsFooter, prevView, 0)
                                    }
                                }
                                is UiComponent.RemoteImage -> {
                                    ImageComponentFactory.createRemoteImage(context, comp).also {
                                        constrainBelow(footerRoot, it, rootConstraintsFooter, prevView, 0)
                                    }
                                }
                                else -> null
                            }

                            // If we have a view built, add to the view map.
                            if (view != null) {
                                // Only built views enter the map and become the next anchor;
                                // components that fall to the else branch are dropped without a
                                // trace.
                                map[comp.M()] = RenderedView(comp, view)
                                prevView = view
                            }
                        }
                        // Constrain the last built view to the parent.
                        rootConstraintsFooter.connect(prevView.id, ConstraintSet.BOTTOM, footerRoot.id, ConstraintSet.BOTTOM)

                        // Apply constraints to the footer.
                        rootConstraintsFooter.a(footerRoot)

                        // The footer itself is keyed by footer.c rather than by M(), and maps to
                        // the whole footer layout.
                        map[footer.c] = RenderedView(footer, footerRoot)
                        return@run footerRoot
                    }
                }
            }
            // Reached only when one of the three required views is missing from the footer layout;
            // missingId then holds the id whose lookup failed.
            throw NullPointerException("Missing required view with ID: " + footerLayout.resources.getResourceName(missingId))
        }

        // ScreenViews wraps the same map instance that both the body loop and the footer code
        // wrote into.
        return StepViewHolder(ScreenViews(map), root, footerView)
    }

    /**
     * Maps each component to a view in list order and drops components that give null. It appends
     * a RenderedView for every built view to renderedViews, which the caller owns and which nested
     * stacks share. Stacks recurse with the same list, so a stack's children are appended before
     * the stack. isDisabled is only passed down to that recursion.
     */
    private fun createComponentViews(
        components: List<UiComponent>,
        context: Context,
        isDisabled: Boolean,
        renderedViews: MutableList<RenderedView>
    ): List<View> {
        val inflater = LayoutInflater.from(context)
        return components.mapNotNull { comp ->
            val view: View? = when (comp) {
                is UiComponent.Text -> TextViewFactory.BodyMessage(context, comp)
                is UiComponent.Title -> TextViewFactory.TitleMessage(context, comp)
                is UiComponent.PrivacyPolicy -> TextViewFactory.PrivacyPolicyMessage(context, comp)
                is UiComponent.LocalImage -> ImageComponentFactory.createLocalImage(context, comp)
                is UiComponent.RemoteImage -> ImageComponentFactory.createRemoteImage(context, comp)
                is UiComponent.CompleteButton -> {
                    // CompleteButton and CancelButton get the plain button, while submit, action
                    // and combined-step buttons get the primary button; no loading state is set on
                    // any body button.
                    ButtonFactory.button(context, comp)
                }
                is UiComponent.SubmitButton -> {
                    ButtonFactory.primaryButton(context, comp)
                }
                is UiComponent.ActionButton -> {
                    ButtonFactory.primaryButton(context, comp)
                }
                is UiComponent.CancelButton -> {
                    ButtonFactory.button(context, comp)
                }
                is UiComponent.CombinedStepButton -> {
                    ButtonFactory.primaryButton(context, comp)
                }
                is UiComponent.InputMaskedText -> {
                    // The returned view is the TextInputLayout. Its inner EditText is reached
                    // through editText, which can be null, so each use below is null-safe.
                    val rootView = (inflater.inflate(R.layout.pi2_ui_secure_text, null, false)
                        ?: throw NullPointerException("rootView")) as TextInputLayout
                    val viewHolder = MaskedTextHolder(rootView)
                    val attributes = comp.e
                    if (attributes != null) {
                        attributes.c?.also { p ->
                            rootView.editText?.setText(p)
                        }
                        attributes.f?.also { l ->
                            rootView.hint = l
                        }
                        attributes.g?.also { l ->
                            rootView.placeholderText = l
                        }
                    }
                    // The password toggle and the hidden-text transformation apply only when e is
                    // exactly true; a null attributes object or a null e leaves the text visible.
                    if (attributes?.e == true) {
                        rootView.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                        rootView.endIconContentDescription = "show text"

                        rootView.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // setFilters replaces any filters from the layout with a length cap equal to
                    // the mask's length, so an 11-character mask allows at most 11 characters.
                    // MaskedTextWatcher receives the same mask string.
                    attributes?.d?.also { mask ->
                        rootView.editText?.setFilters(arrayOf(InputFilter.LengthFilter(mask.length)))
                        rootView.editText?.addTextChangedListener(MaskedTextWatcher(mask))
                    }

                    // Styling runs even when attributes is null, unlike InputText and InputNumber,
                    // which style only inside their attributes check.
                    rootView.editText?.let { editText ->
                        FieldStyler.style(comp.f, editText)
                    }

                    // MaskedTextStyler gets both the component and the holder, and runs when
                    // insets are applied rather than now.
                    ViewDecorator.doOnApplyWindowInsets(rootView, MaskedTextStyler(comp, viewHolder))
                    rootView
                }
                is UiComponent.InputText -> {
                    val textField = (inflater.inflate(R.layout.pi2_ui_input_text, null, false)
                        ?: throw NullPointerException("rootView")) as TextInputLayout
                    val viewHolder = InputTextHolder(textField, textField)
                    val attributes = comp.d
                    if (attributes != null) {
                        // The !! makes a layout without an EditText throw here.
                        FieldStyler.style(comp.f, textField.editText!!)
                        attributes.d?.also { p ->
                            textField.hint = p
                        }
                        attributes.e?.also { p ->
                            textField.placeholderText = p
                        }
                        // The when has no else branch, so every InputType value must be listed.
                        // EMAIL combines the text class with the email-address variation flag.
                        val inputType = when (attributes.f) {
                            UiComponent.InputText.InputType.TEXT -> InputType.TYPE_CLASS_TEXT
                            UiComponent.InputText.InputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            UiComponent.InputText.InputType.NUMBER_PAD -> InputType.TYPE_CLASS_NUMBER
                        }
                        textField.editText?.inputType = inputType
                        // setAutofillHints exists only from API 26 (O), so older devices get no
                        // hint; a null g leaves hintStringRes null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val hintStringRes = when (attributes.g) {
                                null -> null
                                UiComponent.InputText.AutofillHint.NAME -> "personName"
                                UiComponent.InputText.AutofillHint.NAME_FIRST -> "personGivenName"
                                UiComponent.InputText.AutofillHint.NAME_MIDDLE -> "personMiddleName"
                                UiComponent.InputText.AutofillHint.NAME_LAST -> "personFamilyName"
                                UiComponent.InputText.AutofillHint.EMAIL -> "emailAddress"
                                UiComponent.InputText.AutofillHint.ADDRESS_LINE_1 -> "streetAddress"
                                UiComponent.InputText.AutofillHint.ADDRESS_LINE_2 -> "extendedAddress"
                                UiComponent.InputText.AutofillHint.CITY -> "addressLocality"
                                UiComponent.InputText.AutofillHint.COUNTRY -> "addressCountry"
                                UiComponent.InputText.AutofillHint.POSTAL_CODE -> "postalCode"
                            }
                            textField.setAutofillHints(hintStringRes)
                        }
                    }
                    ViewDecorator.doOnApplyWindowInsets(textField, TextInputStyleAction(comp, viewHolder))
                    textField
                }
                is UiComponent.InputPhoneNumber -> {
                    val textField = (inflater.inflate(R.layout.pi2_ui_input_phone_number, null, false)
                        ?: throw NullPointerException("rootView")) as TextInputLayout
                    val viewHolder = PhoneHolder(textField, textField)
                    val attributes = comp.e
                    if (attributes != null) {
                        attributes.c?.also { p ->
                            textField.editText?.setText(p)
                        }
                        attributes.d?.also { p ->
                            textField.hint = p
                        }
                        attributes.e?.also { p ->
                            textField.placeholderText = p
                        }
                        // The prefilled text is set before the formatting watcher is attached, so
                        // the prefill is not run through that watcher.
                        textField.editText?.let { editText ->
                            FieldStyler.style(comp.f, editText)
                            editText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
                        }
                    }
                    ViewDecorator.doOnApplyWindowInsets(textField, PhoneInputStyler(comp, viewHolder))
                    textField
                }
                is UiComponent.InputAddress -> {
                    // Each required child is looked up by id, and a missing one throws with its
                    // resource name. The progress indicator is only checked for presence and is
                    // not kept in the holder.
                    val contentView = inflater.inflate(R.layout.pi2_ui_address_field, null, false)
                    val cityField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.address_city)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.address_city))
                    val addressField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.address_field)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.address_field))
                    val container = contentView as ConstraintLayout
                    val addressLabel = ViewBindings.findChildViewById<TextView>(contentView, R.id.address_label)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.address_label))
                    val postalField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.address_postal_code)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.address_postal_code))
                    val provinceField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.address_subdivision)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.address_subdivision))
                    val aptField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.address_suite)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.address_suite))
                    if (ViewBindings.findChildViewById<CircularProgressIndicator>(contentView, R.id.progress_indicator) == null) {
                        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.progress_indicator))
                    }

                    val addressViewHolder = AddressHolder(
                        container,
                        cityField,
                        addressField,
                        addressLabel,
                        postalField,
                        provinceField,
                        aptField
                    )

                    val attributes = comp.e
                    if (attributes != null) {
                        // Each of the five fields gets its own style, f through j. These !! throw
                        // if a field's layout lacks an EditText, and all of this styling is
                        // skipped when attributes is null.
                        FieldStyler.style(comp.f, addressField.editText!!)
                        FieldStyler.style(comp.g, aptField.editText!!)
                        FieldStyler.style(comp.h, cityField.editText!!)
                        FieldStyler.style(comp.i, provinceField.editText!!)
                        FieldStyler.style(comp.j, postalField.editText!!)

                        attributes.e?.also { addressField.hint = it }
                        attributes.h?.also { aptField.hint = it }
                        attributes.k?.also { cityField.hint = it }

                        // When t equals "US", the subdivision and postal hints come from o and s;
                        // otherwise they come from n and r. Any of these may be null, which clears
                        // that hint.
                        val defaultBilling = attributes.t == "US"
                        provinceField.hint = if (defaultBilling) attributes.o else attributes.n
                        postalField.hint = if (defaultBilling) attributes.s else attributes.r
                        attributes.b?.also { addressLabel.text = it }
                    }
                    // The holder becomes the container's tag, reachable through getTag by anything
                    // that holds the view.
                    container.tag = addressViewHolder

                    // Each sub-view gets its own insets callback, and all of them share the one
                    // holder.
                    ViewDecorator.doOnApplyWindowInsets(addressLabel, AddressLabelStyleAction(comp, addressViewHolder))
                    ViewDecorator.doOnApplyWindowInsets(addressField, AddressFieldStyleAction(comp, addressViewHolder))
                    ViewDecorator.doOnApplyWindowInsets(aptField, AddressSuiteStyleAction(comp, addressViewHolder))
                    ViewDecorator.doOnApplyWindowInsets(cityField, AddressCityListener(comp, addressViewHolder))
                    ViewDecorator.doOnApplyWindowInsets(provinceField, AddressSubdivisionListener(comp, addressViewHolder))
                    ViewDecorator.doOnApplyWindowInsets(postalField, PostalCodeStyleAction(comp, addressViewHolder))
                    container.tag = addressViewHolder
                    container
                }
                is UiComponent.InputSelect -> {
                    // InputSelect and InputMultiSelect share the SelectHolder layout. The holder's
                    // root TextInputLayout is what gets returned and placed, while the insets
                    // styler is attached to listSelector.
                    val viewHolder: SelectHolder = SelectHolder.inflate(inflater)
                    val listSelector = viewHolder.listSelector
                    val textInputLayout = viewHolder.root
                    val attributes = comp.d
                    if (attributes != null) {
                        val placeholder = attributes.e
                        placeholder?.let {
                            textInputLayout.placeholderText = it
                        }
                        attributes.c?.let {
                            textInputLayout.editText?.setText(it)
                        }
                        attributes.d?.let {
                            textInputLayout.hint = it
                        }
                        textInputLayout.editText?.let { editText ->
                            FieldStyler.style(comp.i, editText)
                        }
                        // listSelector starts with the placeholder text, or an empty string when
                        // there is none. It is then overwritten with the first entry of j when j
                        // is non-empty. setText with filter false keeps the dropdown from
                        // filtering on that value.
                        listSelector.editText?.setText(placeholder ?: "")
                        val selectView = listSelector.editText as? AutoCompleteTextView
                        if (selectView != null && comp.j.isNotEmpty()) {
                            selectView.setText(comp.j.first(), false)
                        }
                    }
                    ViewDecorator.doOnApplyWindowInsets(listSelector, SelectStyleAction(comp, viewHolder))
                    textInputLayout
                }
                is UiComponent.InputMultiSelect -> {
                    val viewHolder: SelectHolder = SelectHolder.inflate(inflater)
                    val listSelector = viewHolder.listSelector
                    val textInputLayout = viewHolder.root
                    val attributes = comp.d
                    if (attributes != null) {
                        val placeholder = attributes.e
                        placeholder?.let {
                            textInputLayout.placeholderText = it
                        }
                        // Selected values are joined with newlines, so ["A", "B"] shows as two
                        // lines in both the root field and the selector. An empty k leaves the
                        // selector on its placeholder text.
                        val selectedValues = comp.k.joinToString("\n")
                        textInputLayout.editText?.setText(selectedValues)
                        attributes.d?.let {
                            textInputLayout.hint = it
                        }
                        textInputLayout.editText?.let { editText ->
                            FieldStyler.style(comp.j, editText)
                        }
                        listSelector.editText?.setText(placeholder ?: "")
                        val selectView = listSelector.editText as? AutoCompleteTextView
                        if (selectView != null && selectedValues.isNotEmpty()) {
                            selectView.setText(comp.k.joinToString("\n"), false)
                        }
                    }

                    ViewDecorator.doOnApplyWindowInsets(listSelector, MultiSelectStyleAction(comp, viewHolder))
                    textInputLayout
                }
                is UiComponent.InputRadioGroup -> {
                    val contentView = inflater.inflate(R.layout.pi2_ui_input_radio_group, null, false)
                    val radioGroup = ViewBindings.findChildViewById<RadioGroup>(contentView, R.id.radio_group)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.radio_group))
                    val errorView = ViewBindings.findChildViewById<TextView>(contentView, R.id.radio_group_error)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.radio_group_error))
                    val labelView = ViewBindings.findChildViewById<TextView>(contentView, R.id.radio_group_label)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.radio_group_label))
                    val viewHolder = RadioGroupHolder(
                        contentView as LinearLayout,
                        radioGroup,
                        errorView,
                        labelView
                    )
                    val attributes = comp.e
                    // A null attributes object or a null option list gives a group with no
                    // buttons; the label handling below still runs.
                    val radioOptions = attributes?.e ?: emptyList()
                    for (option in radioOptions) {
                        val defaultOrPrefill = attributes?.c
                        val rBtn = (inflater.inflate(R.layout.pi2_radio_button, null, false)
                            ?: throw NullPointerException("rootView")) as MaterialRadioButton
                        val radioButtonHolder = RadioButtonHolder(rBtn)
                        rBtn.text = option.b
                        ViewDecorator.doOnApplyWindowInsets(rBtn, RadioGroupSelectionListener(comp, radioButtonHolder, viewHolder))
                        viewHolder.radioGroup.addView(rBtn)
                        // A button starts checked only when the prefill is non-blank and equals
                        // the option's c value, while the button's text comes from b. The button
                        // is added to the group before it is checked, so the group keeps at most
                        // one selection.
                        if (defaultOrPrefill != null && defaultOrPrefill.isNotBlank() && option.c == defaultOrPrefill) {
                            rBtn.isChecked = true
                        }
                    }
                    // Set after the loop, so checking the prefilled button does not reach this
                    // listener.
                    viewHolder.radioGroup.setOnCheckedChangeListener(CheckboxCheckedListener(viewHolder, comp))
                    val label = attributes?.d
                    val group: ViewGroup = viewHolder.root
                    val groupLabel = viewHolder.label
                    // With a label, RadioGroupLabelStyler is registered on the group; without one
                    // the label view is GONE and no label styler is added. RadioGroupMarginBinder
                    // is registered in both cases.
                    if (label != null) {
                        groupLabel.visibility = View.VISIBLE
                        groupLabel.text = label
                        ViewDecorator.doOnApplyWindowInsets(group, RadioGroupLabelStyler(viewHolder, comp))
                    } else {
                        groupLabel.visibility = View.GONE
                    }
                    ViewDecorator.doOnApplyWindowInsets(group, RadioGroupMarginBinder(viewHolder, comp))
                    group
                }
                is UiComponent.InputCheckbox -> {
                    val checkbox = (inflater.inflate(R.layout.pi2_ui_input_checkbox, null, false)
                        ?: throw NullPointerException("rootView")) as MaterialCheckBox
                    val viewHolder = CheckboxHolder(checkbox, checkbox, 1)
                    val attributes = comp.e
                    checkbox.text = attributes?.d
                    // A null attributes object, or a null c, leaves the box unchecked and its text
                    // empty.
                    checkbox.isChecked = attributes?.c ?: false
                    // Set after isChecked, so the initial state does not fire this listener.
                    checkbox.setOnCheckedChangeListener(CheckboxCheckedListenerBox(comp))

                    comp.d?.h?.b?.b?.b?.let { color ->
                        val checkedColor = color.toInt()
                        val onSurfaceColor = ThemeColors.colorFromAttr(context, R.attr.colorOnSurface)
                        val disabledAlpha = ResourcesCompat.getFloat(context.resources, R.dimen.material_emphasis_disabled)
                        // ColorStateList uses the first state set that matches. A disabled box
                        // gets onSurface at the disabled alpha; for example, 0.38 × 255 truncated
                        // gives 96. An enabled unchecked box gets plain onSurface, and an enabled
                        // checked box gets the style color.
                        checkbox.buttonTintList = ColorStateList(
                            arrayOf(
                                intArrayOf(-android.R.attr.state_enabled),
                                intArrayOf(-android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_checked)
                            ),
                            intArrayOf(
                                ColorUtils.setAlphaComponent(onSurfaceColor, (disabledAlpha * 255).toInt()),
                                ThemeColors.colorFromAttr(context, R.attr.colorOnSurface),
                                checkedColor
                            )
                        )
                    }
                    ViewDecorator.doOnApplyWindowInsets(checkbox, CheckboxStyleAction(comp, viewHolder))
                    checkbox
                }
                is UiComponent.Spacer -> {
                    // The spacer's height is decided by SpacerHeightUpdate when insets are
                    // applied.
                    View(context)
                        .also { v ->
                            ViewDecorator.doOnApplyWindowInsets(v, SpacerHeightUpdate(v, comp))
                        }
                }
                is UiComponent.HorizontalStack -> {
                    // The recursion appends the children to renderedViews before HStack builds the
                    // row from them, and HStack receives renderedViews as well.
                    StackLayouts.HStack(context, renderedViews, createComponentViews(comp.d?.b ?: emptyList(), context, isDisabled, renderedViews), comp.e)
                }
                is UiComponent.ClickableStack -> {
                    StackLayouts.ClickableVStack(context, renderedViews, createComponentViews(comp.d?.b ?: emptyList(), context, isDisabled, renderedViews), comp.e)
                }
                is UiComponent.InputDate -> {
                    val contentView = inflater.inflate(R.layout.pi2_ui_date_field, null, false)
                    val labelView = ViewBindings.findChildViewById<TextView>(contentView, R.id.date_label)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.date_label))
                    val dayField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.day)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.day))
                    val errorLabelView = ViewBindings.findChildViewById<TextView>(contentView, R.id.error_label)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.error_label))
                    val monthField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.month)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.month))
                    val yearField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.year)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.year))
                    val root = contentView as ConstraintLayout
                    val dateField = DateField(
                        root,
                        labelView,
                        dayField,
                        errorLabelView,
                        monthField,
                        yearField
                    )

                    val attributes = comp.e
                    if (attributes != null) {
                        // The label takes d even when it is null, and months defaults to an empty
                        // list when h is null.
                        labelView.text = attributes.d
                        val months: List<String> = attributes.h ?: emptyList()
                        val style = comp.d
                        val dateAdapter = DateListAdapter(
                            context,
                            R.layout.pi2_ui_date_list_item,
                            months,
                            style?.b()?.d()
                        )

                        (monthField.editText as? AutoCompleteTextView)?.also {
                            it.setAdapter(dateAdapter)
                            // setText with filter false fills in the month without filtering the
                            // adapter's list.
                            it.setText(attributes.e, false)
                            style?.j?.c?.b?.b?.let { colorValue ->
                                it.setDropDownBackgroundDrawable(ColorDrawable(colorValue.toInt()))
                            }
                        }
                        dayField.hint = attributes.f
                        // Clearing transformationMethod makes day and year show plain text,
                        // whatever the layout sets.
                        dayField.editText?.transformationMethod = null

                        yearField.hint = attributes.g
                        yearField.editText?.transformationMethod = null

                        // The prefill is split on '-' into year, month number and day. For
                        // example, "1990-04-07" sets the year to "1990", picks months[3] (the
                        // month is 1-based) and sets the day to "07". It needs three parts and a
                        // month between 1 and the number of month labels.
                        val prefill = attributes.c?.takeIf { it.isNotEmpty() }
                        if (prefill != null) {
                            val parts = prefill.split('-')
                            yearField.editText?.setText(parts[0])
                            val month = months[parts[1].toInt() - 1]
                            (monthField.editText as? AutoCompleteTextView)?.setText(month, false)
                            dayField.editText?.setText(parts[2])
                        }
                        // These per-field stylers are registered only when attributes exist, while
                        // DateInputMarginBinder below is registered on the root in every case.
                        ViewDecorator.doOnApplyWindowInsets(labelView, DateLabelStyler(comp, dateField))
                        ViewDecorator.doOnApplyWindowInsets(errorLabelView, DateErrorLabelStyler(comp, dateField))
                        ViewDecorator.doOnApplyWindowInsets(monthField, DateMonthStyler(comp, dateField))
                        ViewDecorator.doOnApplyWindowInsets(dayField, DateDayStyler(comp, dateField))
                        ViewDecorator.doOnApplyWindowInsets(yearField, DateInputErrorStyler(comp, dateField))
                    }
                    ViewDecorator.doOnApplyWindowInsets(root, DateInputMarginBinder(comp, dateField))
                    root.tag = dateField
                    root
                }
                is UiComponent.InputConfirmationCode -> {
                    val contentView = inflater.inflate(R.layout.pi2_ui_2fa_auth, null, false)
                    val firstField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.first)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.first))
                    val fourthField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.fourth)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.fourth))
                    val secondField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.second)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.second))
                    val thirdField = ViewBindings.findChildViewById<TextInputLayout>(contentView, R.id.third)
                        ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.third))
                    val confirmationField = ConfirmationHolder(
                        contentView as ConstraintLayout,
                        firstField,
                        fourthField,
                        secondField,
                        thirdField
                    )

                    // The order here is first, second, third, fourth, which differs from the
                    // holder's constructor order. Neighbours come from this list, so index 0 has
                    // no previous field and index 3 has no next.
                    val fields = listOf(firstField.editText, secondField.editText, thirdField.editText, fourthField.editText)
                    for ((index, textField) in fields.withIndex()) {
                        val previousView = fields.getOrNull(index - 1)
                        val nextView = fields.getOrNull(index + 1)
                        if (textField != null) {
                            val onTextChanged = ConfirmationCodeTextWatcher(fields, textField, previousView, nextView, comp, confirmationField)
                            // Replace a watcher added earlier to this field
                            val previousWatcher = textField.getTag(R.id.text_changed_listener)
                            if (previousWatcher != null) {
                                textField.removeTextChangedListener(previousWatcher as TextWatcher)
                            }
                            // ConfirmationWatcher wraps the per-field logic. Storing it under the
                            // text_changed_listener tag lets a later pass find it and remove it.
                            val watcher = ConfirmationWatcher(onTextChanged)
                            textField.addTextChangedListener(watcher)
                            textField.setTag(R.id.text_changed_listener, watcher)
                        }
                        // Only fields that have a previous field get the backspace key listener,
                        // so the first field has none; FocusRequestAction targets the previous
                        // EditText.
                        if (previousView != null) {
                            val focusPrevious = FocusRequestAction(previousView)
                            if (textField != null) {
                                textField.setOnKeyListener(BackspaceKeyListener(textField, focusPrevious))
                            }
                        }
                        if (textField != null) {
                            textField.setOnFocusChangeListener(FocusBorderListener(textField))
                        }
                    }
                    val confirmationLayout = confirmationField.confirmationFieldLayout
                    // Stylers go on every direct TextInputLayout child of the confirmation layout,
                    // in child order, not only on the four fields looked up above.
                    confirmationLayout.children.filterIsInstance<TextInputLayout>().forEach {
                        ViewDecorator.doOnApplyWindowInsets(it, ConfirmationCodeStyler(comp, it))
                    }
                    confirmationLayout
                }
                is UiComponent.InputNumber -> {
                    val textField = (inflater.inflate(R.layout.pi2_ui_input_number, null, false)
                        ?: throw NullPointerException("rootView")) as TextInputLayout
                    val viewHolder = NumberHolder(textField, textField)
                    val attributes = comp.d
                    if (attributes != null) {
                        FieldStyler.style(comp.f, textField.editText!!)
                        attributes.d?.also { p ->
                            textField.hint = p
                        }
                        attributes.e?.also { p ->
                            textField.placeholderText = p
                        }
                        // The limit is converted with toInt and passed to MaxLengthFilter;
                        // setFilters replaces any filters the layout had set.
                        attributes.h?.let { limit ->
                            val maxLength = limit.toInt()
                            textField.editText?.setFilters(arrayOf(MaxLengthFilter(maxLength)))
                        }
                    }
                    ViewDecorator.doOnApplyWindowInsets(textField, NumberInputStyler(comp, viewHolder))
                    textField
                }
                is UiComponent.QRCode -> run qrCode@{
                    val url = comp.d?.b ?: return@qrCode null
                    val style = comp.e
                    // The side length defaults to 128dp unless the style gives a DPSize; any other
                    // size type also falls back to 128.
                    val dimensions = (style?.b?.b?.b as? `StyleElements$DPSize`)?.c ?: 128.0
                    val qrSize = DpUtils.dpToPx(dimensions).toInt()
                    val hints = HashMap<EncodeHintType, Any>()
                    // A MARGIN of 0 asks for no quiet zone around the code, so the pattern reaches
                    // the bitmap's edges.
                    hints[EncodeHintType.MARGIN] = 0
                    val result = try {
                        ub_2().a(url, BarcodeFormat.QR_CODE, qrSize, qrSize, hints)
                    } catch (_: WriterException) {
                        return@qrCode null
                    }
                    val foregroundColor = style?.e?.b?.b?.b?.toInt() ?: Color.BLACK
                    val backgroundColor = style?.f?.b?.b?.b?.toInt() ?: Color.WHITE
                    // RGB_565 stores no alpha, so translucent style colors lose their
                    // transparency. The loop below makes one setPixel call per pixel, for example
                    // 147,456 calls for a 384-pixel side.
                    val bitMap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.RGB_565)
                    for (x in 0 until qrSize) {
                        for (y in 0 until qrSize) {
                            // A true cell at (x, y) gets the foreground color and a false one the
                            // background; the defaults are black on white.
                            bitMap.setPixel(x, y, if (result[x, y]) foregroundColor else backgroundColor)
                        }
                    }
                    ImageView(context).also {
                        it.setImageBitmap(bitMap)
                        ViewDecorator.doOnApplyWindowInsets(it, QrCodeStyleAction(comp, it))
                    }
                }
                is UiComponent.CombinedStepImagePreview -> {
                    val previewBinding = CombinedPreviewBinding.inflate(inflater)
                    val imageView = previewBinding.imageView
                    // ImagePreviewLayoutBinder gets the whole binding but is registered on its
                    // imageView, and the binding's root is what gets placed.
                    ViewDecorator.doOnApplyWindowInsets(imageView, ImagePreviewLayoutBinder(previewBinding, comp))
                    previewBinding.root
                }
                is UiComponent.ESignature -> {
                    ESignatureViewFactory.create(context, comp)
                }
                else -> null
            }
            if (view != null) {
                // Every built view is recorded, top-level or nested, and so reaches the screen
                // map.
                renderedViews.add(RenderedView(comp, view))
            }
            return@mapNotNull view
        }
    }

    // Sets the child's id, adds it to the container and constrains it below bellowView
    private fun constrainBelow(
        container: ConstraintLayout,
        child: View,
        masterConstraintSet: ConstraintSet,
        bellowView: View,
        dimensionMode: Int
    ) {
        // Constrain view horizontally to match the parent
        child.id = View.generateViewId()
        // bellowView must already have an id. That holds for the hairline, which the footer lookup
        // found by id, and for views placed by earlier calls.
        container.addView(child)
        masterConstraintSet.connect(child.id, ConstraintSet.START, container.id, ConstraintSet.START)
        masterConstraintSet.connect(child.id, ConstraintSet.END, container.id, ConstraintSet.END)

        // Constrain view vertically under the bellowView
        masterConstraintSet.connect(child.id, ConstraintSet.TOP, bellowView.id, ConstraintSet.BOTTOM)
        // The anchor's bottom is also connected back to the child's top, so each pair is linked
        // both ways. The next call re-points this child's bottom to the following child, and the
        // caller finally connects the last child to the container's bottom.
        masterConstraintSet.connect(bellowView.id, ConstraintSet.BOTTOM, child.id, ConstraintSet.TOP)
        // Y is always 1, while X comes from dimensionMode: 0 for text, buttons, stacks and images,
        // and 1 for branding and spacers.
        masterConstraintSet.h(child.id).d.Y = 1
        masterConstraintSet.h(child.id).d.X = dimensionMode
    }

    /**
     * Builds the screen with isDisabled false, attaches the body and footer to the binding, then
     * styles the container. onComponentRendered, if given, runs after both are attached but before
     * the step colors and background are applied, and receives the same map the holder keeps.
     */
    fun renderScreen(
        binding: GenericUiStepScreenBinding,
        uiScreen: UiScreen,
        onComponentRendered: ((GenericUiStepScreenBinding, Map<String, RenderedView>) -> Unit)?,
    ): StepViewHolder {
        val container = binding.container
        val context = container.context

        val viewHolder = buildScreenViews(context, uiScreen, false)

        val stepStyle = uiScreen.c
        val alignment = stepStyle?.k?.b?.b
        val contentView = viewHolder.root
        // Only CENTER alignment changes the layout: the scroll view fills its viewport, and the
        // content, wrapped to its own height, is centered vertically within it. Other values leave
        // the content's layout params untouched.
        if (alignment == `StyleElements$PositionType`.CENTER) {
            binding.scrollView.isFillViewport = true
            // New FrameLayout params are created because the body was inflated without a parent;
            // gravity is then set on those params.
            contentView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val params = contentView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_VERTICAL
            contentView.layoutParams = params
        }

        binding.contentFrame.addView(contentView)
        val footerFrame = binding.footerFrame
        val footer = viewHolder.footer
        if (footer != null) {
            footerFrame.addView(footer)
        }
        onComponentRendered?.invoke(binding, viewHolder.views.map)

        // The step background color also goes to the status bar through StatusBarColors.
        stepStyle?.c?.b?.b?.b?.let { color ->
            val colorInt = color.toInt()
            container.setBackgroundColor(colorInt)
            StatusBarColors.update(context, colorInt)
        }
        // When e0 returns a background, it replaces the color set just above, and the footer frame
        // is made transparent.
        stepStyle?.e0(context)?.let { background ->
            container.background = background
            footerFrame.setBackgroundColor(Color.TRANSPARENT)
        }
        // The loading indicator's controls take this color only when every link of the style chain
        // is present.
        stepStyle?.b?.b?.b?.b?.let { color ->
            binding.loadingIndicator.setControlsColor(color.toInt())
        }

        return viewHolder
    }
}
