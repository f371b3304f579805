/*
 * Builds a MaterialButton or a LoadingButton from a UiComponent.Button. Both builders branch on
 * button.Q(): when it is non-null they build the view without a style attribute and apply that
 * value through ComponentStyler inside decorate. Otherwise they pass the theme attribute chosen by
 * resolveButtonStyle. In both branches the label comes from O_2()'s b, and it is left unset when
 * O_2() is null.
 */
package app.imagefactory

import android.content.Context
import app.ui.styling.ComponentStyler
import app.ui.views.decorate
import app.ui.widgets.LoadingButton
import com.google.android.material.button.MaterialButton
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent

object ButtonFactory {

    /**
     * Creates a [MaterialButton] and returns it.
     *
     * @param context Context
     * @param button Button
     */
    @JvmStatic
    fun createButton(
        context: Context,
        button: UiComponent.Button
    ): MaterialButton {
        val componentStyle = button.Q()
        // A non-null Q() result takes precedence over the PRIMARY/SECONDARY choice, so
        // resolveButtonStyle is never consulted on this path.
        if (componentStyle != null) {
            return MaterialButton(context, null).also { materialButton ->
                button.O_2()?.let { material ->
                    materialButton.text = material.b
                }

                // ComponentStyler.apply is handed to decorate as a lambda, so it runs when
                // decorate invokes it rather than at this point.
                materialButton.decorate {
                    ComponentStyler.apply(
                        materialButton,
                        componentStyle
                    )
                }
            }
        } else {
            // The third constructor argument is a default style attribute, so the button takes its
            // look from whichever theme attribute resolveButtonStyle returns.
            return MaterialButton(
                context,
                null,
                resolveButtonStyle(button)
            ).also { materialButton ->
                button.O_2()?.let { material ->
                    materialButton.text = material.b
                }
            }
        }
    }

    /**
     * Creates a [LoadingButton].
     *
     * @param context Context
     * @param button Button
     */
    @JvmStatic
    fun createCustomButton(
        context: Context,
        button: UiComponent.Button
    ): LoadingButton {
        val componentStyle = button.Q()
        if (componentStyle != null) {
            return LoadingButton(
                context = context,
                componentStyle = componentStyle
            ).also { loadingButton ->
                button.O_2()?.let { material ->
                    loadingButton.text = material.b
                }

                // Styling targets the inner loadingButton.button rather than the LoadingButton
                // wrapper itself.
                loadingButton.decorate {
                    ComponentStyler.apply(
                        loadingButton.button,
                        componentStyle
                    )
                }
            }
        } else {
            return LoadingButton(context, resolveButtonStyle(button)).also { loadingButton ->
                button.O_2()?.let { material ->
                    loadingButton.text = material.b
                }
            }
        }
    }

    /**
     * Resolves a button style from a [UiComponent.Button]. A `null` button type defaults to
     * [UiComponent.Button.ButtonType.PRIMARY]
     *
     * @param button Button
     */
    @JvmStatic
    fun resolveButtonStyle(button: UiComponent.Button): Int {
        // A null O_2() and a null c both fall into the first branch. For example, a button with no
        // O_2() value resolves to materialButtonStyle.
        return when (button.O_2()?.c) {
            UiComponent.Button.ButtonType.PRIMARY, null -> R.attr.materialButtonStyle
            UiComponent.Button.ButtonType.SECONDARY -> R.attr.materialButtonStyleSecondary
        }
    }
}
