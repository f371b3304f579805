/*
 * Epoxy model for the persona success screen. It shows one action button whose label comes from a
 * string resource and whose click runs an optional callback through PersonaSuccessClickListener.
 */
package persona

import android.view.View
import android.view.ViewParent
import android.widget.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import ui.epoxy.BaseEpoxyHolder.Companion.bindView

class PersonaSuccessModel(
    private val buttonTextRes: Int = R.string.next,
    val onClickAction: (() -> Unit)? = null
) : EpoxyModelWithHolder<PersonaSuccessModel.PersonaSuccessHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_persona_success

    override fun createNewHolder(parent: ViewParent): PersonaSuccessHolder =
        PersonaSuccessHolder()

    override fun bind(holder: PersonaSuccessHolder) {
        with(holder) {
            view.resources
            // Without an action the button is set to GONE, so it takes no space in the layout.
            btnAction.visibility = if (onClickAction != null) View.VISIBLE else View.GONE
            btnAction.setText(buttonTextRes)
            btnAction.setOnClickListener(PersonaSuccessClickListener(this@PersonaSuccessModel))
        }
    }

    class PersonaSuccessHolder : BaseEpoxyHolder() {
        val btnAction: Button by bindView(R.id.btnAction)
    }
}
