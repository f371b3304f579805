/*
 * Binds one option row of a selection list: the title, an optional description, an optional icon
 * and, when a custom-answer option is selected, a text field. When the row is selected, its
 * colours switch to the blue palette. Clicking the row, or focusing the custom field, reports the
 * option's tag and its stored custom text through clickListener. The holder keeps the last text
 * watcher, so each bind can detach it before deciding whether to attach a fresh one.
 */
package app.layout

import android.view.Gravity
import android.view.View
import android.view.ViewParent
import animation.resolveThemeColor
import app.banner.showKeyboard
import com.gardarel.js.databinding.SelectionListItemV2Binding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder

class SelectionItemEpoxyModelV2<T>(
    private val item: SelectionOptionData<T>,
    private val selected: Boolean,
    private val clickListener: (T, String) -> Unit,
    val onCustomValueChanged: ((T, String) -> Unit)?,
    private val centerIcon: Boolean
) : EpoxyModelWithHolder<SelectionItemEpoxyModelV2<T>.SelectionItemHolder>() {

    private val onItemClick: ((T) -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.selection_list_item_v2
    }

    /**
     * Every view property is set in both branches on each call, because Epoxy reuses views and
     * state left from another model would otherwise stay visible.
     */
    override fun bind(holder: SelectionItemHolder) {
        val binding = holder.binding
        val container = binding.formContainer

        container.isSelected = selected
        container.setOnClickListener {
            clickListener(item.tagObject, item.enteredCustomText)
            onItemClick?.invoke(item.tagObject)
        }

        val titleColorRes =
            if (selected) R.color.blue_70_dynamic else R.color.gray_90_dynamic

        binding.titleText.text = item.name
        binding.titleText.setTextColor(
            binding.root.context.resolveThemeColor(
                titleColorRes
            )
        )
        binding.titleText.gravity = getTextGravity()

        // description
        val descColorRes = if (selected) R.color.blue_70_dynamic else R.color.gray_70_dynamic
        val desc = item.desc
        // A null, empty or whitespace-only description hides the line; for example, " " gives
        // GONE.
        binding.tvOptionDesc.visibility = if (desc.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvOptionDesc.text = desc
        binding.tvOptionDesc.setTextColor(binding.root.context.resolveThemeColor(descColorRes))
        // icon
        val iconUrl = item.iconUrl
        val iconRes = item.iconRes
        // The icon shows if either a drawable resource or a URL is present, and the tint below
        // applies in both cases.
        val hasIcon = iconRes != null || iconUrl != null
        binding.imgIcon.isVisible = hasIcon
        if (hasIcon) {
            val iconColorRes: Int = if (selected) {
                R.color.blue_70_dynamic
            } else {
                R.color.black_dynamic
            }

            if (iconRes != null) {
                binding.imgIcon.load(iconRes)
            }
            if (iconUrl != null) {
                binding.imgIcon.load(iconUrl)
            }
            binding.imgIcon.setColorFilter(binding.root.context.resolveThemeColor(iconColorRes))
        }

        // update icon placement
        val optionImageLayoutParams =
            binding.imgIcon.layoutParams as ConstraintLayout.LayoutParams
        // Placement follows the item's own centerIcon flag, while title gravity follows the
        // constructor's centerIcon argument.
        if (getIconCenter()) {
            optionImageLayoutParams.topToTop = container.id
            optionImageLayoutParams.bottomToBottom = container.id
            optionImageLayoutParams.topMargin = 0
            optionImageLayoutParams.bottomMargin = 0
            binding.imgIcon.layoutParams = optionImageLayoutParams
        } else {
            optionImageLayoutParams.topToTop = binding.titleText.id
            // -1 is ConstraintLayout's UNSET value, which clears a bottom constraint that an
            // earlier centred bind may have left on this view.
            optionImageLayoutParams.bottomToBottom = -1
            // Converts 4dp to pixels and truncates; at density 2.625 this is 10.5, giving 10.
            optionImageLayoutParams.topMargin =
                (4 * holder.view.resources.displayMetrics.density).toInt()
            optionImageLayoutParams.bottomMargin = 0
            binding.imgIcon.layoutParams = optionImageLayoutParams
        }

        // custom option
        val showCustomText = item.typeCustomAnswer && selected
        // The watcher of this view's previous bind is detached first, so a hidden field reports
        // no edits and a shown one carries only the watcher added below.
        holder.textWatcher?.let { binding.etCustomText.removeTextChangedListener(it) }
        holder.textWatcher = null
        binding.tilCustomText.isVisible = showCustomText
        if (showCustomText) {
            item.typeCustomAnswerHintRes?.let {
                binding.tilCustomText.setHint(it)
            }
            binding.etCustomText.showKeyboard()
            binding.etCustomText.setText(item.enteredCustomText)
            // Focusing the field counts as choosing the option, and it passes the text stored in
            // the item, not what is currently typed.
            binding.etCustomText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        clickListener(item.tagObject, item.enteredCustomText)
                    }
                }
            val searchTextWatcher = SearchTextWatcher(this as SelectionItemEpoxyModelV2<Any?>, item)
            binding.etCustomText.addTextChangedListener(searchTextWatcher)
            holder.textWatcher = searchTextWatcher
        }

    }

    override fun createNewHolder(parent: ViewParent): SelectionItemHolder {
        return SelectionItemHolder()
    }

    /**
     * Only tag, name, selection and listener are compared, so a change to the description, icon or
     * entered text alone leaves two models equal and Epoxy will not rebind for it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectionItemEpoxyModelV2<*>

        if (item.tagObject != other.item.tagObject) return false
        if (item.name != other.item.name) return false
        if (selected != other.selected) return false
        if (clickListener != other.clickListener) return false

        return true
    }

    /**
     * Combines the same four fields as equals, so equal models produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.tagObject.hashCode()
        result = 31 * result + item.name.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + clickListener.hashCode()
        return result
    }

    private fun getIconCenter(): Boolean {
        return item.centerIcon
    }

    private fun getTextGravity(): Int =
        if (centerIcon) {
            Gravity.CENTER_HORIZONTAL
        } else {
            Gravity.START
        }

    inner class SelectionItemHolder : BaseEpoxyHolder() {
        /**
         * Holds the watcher added by the latest bind, or null when the field was hidden; the next
         * bind reads it to detach it.
         */
        var textWatcher: SearchTextWatcher? = null
        /**
         * Created from the holder's view on first access and reused afterwards.
         */
        val binding by lazy {
            SelectionListItemV2Binding.bind(view)
        }
    }
}
