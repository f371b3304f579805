package app.imagefactory

import android.content.Context
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.bindings.PrivacyPolicyHolder
import app.ui.bindings.TextHolder
import app.ui.bindings.TitleHolder
import app.ui.spans.CustomSpan
import app.ui.styling.TextViewStyler
import app.ui.text.createConfiguredBuilder
import app.ui.views.decorate
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

/**
 * Inflates text views from layouts and renders their markup. Each layout root must be a TextView,
 * or the cast throws.
 */
object TextViewFactory {

    /**
     * Creates a [TextView] and returns it.
     *
     * @param context Context
     * @param text UiComponent TextView.
     */
    @JvmStatic
    fun createTextView(context: Context, text: UiComponent.Text): TextView {
        // With a null parent and attachToRoot false, inflate returns the layout root unattached;
        // the caller supplies layout params.
        val rootView = (LayoutInflater.from(context).inflate(R.layout.pi2_ui_text, null, false)
            ?: throw NullPointerException("rootView")) as TextView
        val viewHolder = TextHolder(rootView, rootView)

        // With no d, the text is neither bound nor styled, even if e is set.
        text.d?.let { textData ->
            rootView.bindText(textData.b)

            // bindText runs first, so the decorate styling acts on text that is already rendered.
            rootView.decorate {
                text.e?.let { style ->
                    TextViewStyler.apply(
                        textView = viewHolder.textView,
                        style = style
                    )
                }
            }
        }

        return rootView
    }

    /**
     * Creates a [TextView] and returns it.
     *
     * @param context Context
     * @param privacyPolicy UiComponent PrivacyPolicy.
     */
    @JvmStatic
    fun createPrivacyPolicyView(
        context: Context,
        privacyPolicy: UiComponent.PrivacyPolicy
    ): TextView {
        // Same sequence as createTextView, using the privacy policy layout.
        val rootView = (LayoutInflater.from(context).inflate(R.layout.pi2_ui_privacy_policy, null, false)
            ?: throw NullPointerException("rootView")) as TextView
        val viewHolder = PrivacyPolicyHolder(rootView, rootView)

        privacyPolicy.d?.let { textData ->
            rootView.bindText(textData.b)

            rootView.decorate {
                privacyPolicy.e?.let { style ->
                    TextViewStyler.apply(viewHolder.textView, style)
                }
            }
        }

        return rootView
    }

    /**
     * Renders the [text] into the [TextView]. If the text contains neither a CustomSpan nor a
     * URLSpan, the [TextView]'s movement method is cleared.
     *
     * @param text The raw string to render in the [TextView]
     */
    @JvmStatic
    fun TextView.bindText(text: String) {
        // A fresh builder is made on each call, configured from this view's context.
        val renderer = context.createConfiguredBuilder()
        val renderedText = renderer.render(text)
        renderer.applyToView(this, renderedText)
        // Spans anywhere between 0 and the text length count.
        val hasCustomSpan = renderedText.getSpans(0, renderedText.length, CustomSpan::class.java).isNotEmpty()
        val hasUrlSpan = renderedText.getSpans(0, renderedText.length, URLSpan::class.java).isNotEmpty()

        // The movement method stays only when CustomSpan or URLSpan spans exist to act on.
        // Otherwise it is cleared, whatever applyToView set.
        if (!hasCustomSpan && !hasUrlSpan) {
            movementMethod = null
        }
    }

    /**
     * Creates a [TextView] and returns it.
     *
     * @param context Context
     * @param title UiComponent Title.
     */
    @JvmStatic
    fun createTitleView(context: Context, title: UiComponent.Title): TextView {
        // Same sequence as createTextView, using the title layout.
        val rootView = (LayoutInflater.from(context).inflate(R.layout.pi2_ui_title, null, false)
            ?: throw NullPointerException("rootView")) as TextView
        val viewHolder = TitleHolder(rootView, rootView)

        title.d?.let { textData ->
            rootView.bindText(textData.b)

            rootView.decorate {
                title.e?.let { style ->
                    TextViewStyler.apply(viewHolder.textView, style)
                }
            }
        }

        return rootView
    }
}
