/*
 * Draws one selectable option row in an Epoxy list from a SelectionOptionData. bind always runs
 * the same four steps in order: the container's selected state and click, the title and
 * description, the icon, and an optional free-text field. The Holder keeps the text watcher from
 * the last bind, so a reused row drops the old watcher before a new one is added. equals and
 * hashCode use only tagObject, name, isSelected and clickListener, so Epoxy's diffing treats
 * models that differ only in description, icon or entered text as unchanged.
 */
package com.gardarel.utils.ui.list

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewParent
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.SelectionListItemV2Binding
import com.gardarel.utils.toColorInt
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import com.gardarel.utils.ui.showKeyboard

/**
 * clickListener receives the option's tag and its entered text, and customTextChangedListener
 * receives the tag and the full current text on every edit.
 */
class SelectionItemEpoxyModelV2<T>(

  private val item: SelectionOptionData<T>,
  private val isSelected: Boolean,
  private val clickListener: (T, String) -> Unit,
  private val customTextChangedListener: ((T, String) -> Unit)? =null,
  private val onCustomTextBoxFocused:  ((T) -> Unit)? = null,
  private val titleCenter: Boolean = false
) : EpoxyModelWithHolder<SelectionItemEpoxyModelV2<T>.Holder>() {
  override fun bind(holder: Holder) {
    super.bind(holder)

    bindContainer(holder, item)
    bindText(holder, item, isSelected)
    bindIcon(holder, item, isSelected)
    bindCustomTextInput(holder, item)
  }

  /**
   * The text field shows only when the option accepts a custom answer and is selected, and it
   * stays hidden in every other case.
   */
  fun bindCustomTextInput(holder: Holder, item: SelectionOptionData<T>) {
    val showTextInput = item.typeCustomAnswer && isSelected
    // Holders are reused across items, so the watcher from the previous bind is removed first;
    // otherwise edits would also be reported under an earlier item's tag.
    holder.customTextChangeWatcher?.let { holder.binding.etCustomText.removeTextChangedListener(it) }
    holder.customTextChangeWatcher = null

    holder.binding.tilCustomText.isVisible = showTextInput
    if (showTextInput) {
      item.typeCustomAnswerHintRes?.let {
        holder.binding.tilCustomText.setHint(it)
      }
      holder.binding.etCustomText.showKeyboard()

      // The saved text is restored before the watcher is attached at the end of this method, so
      // filling the field does not report a change.
      holder.binding.etCustomText.setText(item.enteredCustomText)
      holder.binding.etCustomText.setOnFocusChangeListener { _, hasFocus ->
        if( hasFocus) {
          onCustomTextBoxFocused?.invoke(item.tagObject)
        }
      }
      val textChangeListener = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
        }
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          // A null text is reported as an empty string.
          customTextChangedListener?.invoke(item.tagObject, text?.toString() ?: "")
        }
      }
      holder.binding.etCustomText.addTextChangedListener(textChangeListener)
      holder.customTextChangeWatcher = textChangeListener
    }
  }
  /**
   * The icon shows if either a drawable resource or a URL is set. If both are set, both requests
   * are queued into the same view.
   */
  fun bindIcon(holder: Holder, item: SelectionOptionData<T>, isSelected: Boolean){
    val showIcon = item.iconRes != null || item.iconUrl != null

    val imgIcon = holder.binding.imgIcon
    imgIcon.isVisible = showIcon;
    if (!showIcon) {
      return;
    }

    // Selected icons are tinted blue, and all others are tinted black.
    val iconColor = if(isSelected) R.color.blue_70_dynamic else R.color.black_dynamic

    item.iconRes?.let {
      imgIcon.context.imageLoader.enqueue(ImageRequest.Builder(imgIcon.context)
          .data(it)
          .target(imgIcon)
          .build())
    }

    item.iconUrl?.let {
      imgIcon.context.imageLoader.enqueue(ImageRequest.Builder(imgIcon.context)
          .data(it)
          .target(imgIcon)
          .build())
    }

    // The tint is applied to whatever image the queued requests load, because the color filter
    // stays on the view.
    val color: Int? = iconColor.toColorInt(holder.binding.root.context)

    imgIcon.setColorFilter(color!!)
  }

  /**
   * Unselected titles use gray_90 and descriptions use gray_70, while selected rows use blue for
   * both.
   */
  fun bindText(holder: Holder, item: SelectionOptionData<T>, isSelected: Boolean){
    val binding = holder.binding
    // Text
    val mainColor = (if (isSelected) R.color.blue_70_dynamic else R.color.gray_90_dynamic).toColorInt(binding.root.context)
    binding.tvOptionName.text = item.name;
    binding.tvOptionName.setTextColor(mainColor)
    binding.tvOptionName.gravity = if(titleCenter) Gravity.CENTER_HORIZONTAL else Gravity.START

    // opt description text
    val desColor = (if (isSelected) R.color.blue_70_dynamic else R.color.gray_70_dynamic).toColorInt(binding.root.context)
    // A null or blank description hides its view, so the row shows only the title.
    binding.tvOptionDesc.isVisible = !item.desc.isNullOrBlank();
    binding.tvOptionDesc.text = item.desc;
    binding.tvOptionDesc.setTextColor(desColor);
  }

  fun bindContainer(holder: Holder, item: SelectionOptionData<T>) {
    // Highlight the selected item
    holder.binding.container.isSelected = isSelected
    // Handle option clicked
    holder.binding.container.setOnClickListener {
      // This passes the enteredCustomText stored in the item when the model was built, not the
      // text currently typed in the field.
      clickListener(item.tagObject, item.enteredCustomText)
    }
  }

  /**----------------------------  Override Methods  ---------------------------*/
  override fun getDefaultLayout(): Int = R.layout.selection_list_item_v2

  override fun createNewHolder(parent: ViewParent): Holder {
    // The holder starts empty, and its binding is created from its view on first access.
    return Holder()
  }

  /**----------------------------  equals, hashCode  ---------------------------*/
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as SelectionItemEpoxyModelV2<*>

    // Lambdas compare by identity unless they define equals, so a new clickListener instance on
    // each build makes the models unequal.
    if (item.tagObject != other.item.tagObject) return false
    if (item.name != other.item.name) return false
    if (isSelected != other.isSelected) return false
    if (clickListener != other.clickListener) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // This uses the same four fields as equals, which keeps equal models' hash codes equal.
    result = 31 * result + item.tagObject.hashCode()
    result = 31 * result + item.name.hashCode()
    result = 31 * result + isSelected.hashCode()
    result = 31 * result + clickListener.hashCode()
    return result
  }


  /**----------------------------  Classes  ---------------------------*/
  inner class Holder : KotlinEpoxyHolder() {
    /**
     * This is the watcher currently attached to etCustomText, kept so the next bind can detach it.
     */
    var customTextChangeWatcher: TextWatcher? = null
    val binding : SelectionListItemV2Binding by lazy { SelectionListItemV2Binding.bind(view) }
  }
}
