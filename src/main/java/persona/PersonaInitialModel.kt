/*
 * Epoxy model for the opening persona screen. It inflates layout_persona_initial, fills the title
 * from a string resource and routes the start button to the callback passed in at construction.
 */
package persona

import android.view.ViewParent
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import ui.epoxy.BaseEpoxyHolder.Companion.bindView

internal class PersonaInitialModel(private val onStartClick: () -> Unit) :
    EpoxyModelWithHolder<PersonaInitialModel.PersonaInitialHolder>() {
    override fun getDefaultLayout(): Int = R.layout.layout_persona_initial

    override fun createNewHolder(parent: ViewParent): PersonaInitialHolder =
        PersonaInitialHolder()

    override fun bind(holder: PersonaInitialHolder) {
        holder.tvTitle.setText(R.string.persona_title_text)
        // Each bind sets a fresh listener, so a recycled holder calls this model's callback rather
        // than an earlier model's.
        holder.btnStartVerification.setOnClickListener { onStartClick() }
    }

    class PersonaInitialHolder : BaseEpoxyHolder() {
        val tvTitle: TextView by bindView(R.id.tvTitle)
        val tvBody: TextView by bindView(R.id.tvBody)
        val btnStartVerification: Button by bindView(R.id.btnStartVerification)
    }
}
