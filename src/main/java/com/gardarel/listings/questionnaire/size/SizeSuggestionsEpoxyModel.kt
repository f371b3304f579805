/*
 * Renders a SizeSuggestionsRow inside an Epoxy row by hosting Jetpack Compose content in the
 * inflated layout's composeView. The holder binds the layout lazily, and each bind replaces the
 * Compose content with the current item. The content is a divider, a title and one button per
 * suggestion, laid out either as a wrapping flow or a horizontally scrolling row. equals and
 * hashCode include item, so Epoxy sees a changed row as a different model.
 */
package com.gardarel.listings.questionnaire.size

import android.view.ViewParent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import button.Button
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.accompanist.flowlayout.FlowRow
import com.gardarel.js.R
import com.gardarel.js.databinding.RowSizeSuggestionBinding
import ui.epoxy.BaseEpoxyHolder
import app.ui.theme.AppColorPalette
import app.ui.theme.optionTextColor
import app.ui.theme.titleTextColor
import app.ui.theme.ContentContainer
import app.ui.theme.Typography

class SizeSuggestionsEpoxyModel(
    val item: SizeScreenState.SizeSuggestionsRow,
) : EpoxyModelWithHolder<SizeSuggestionsEpoxyModel.SizeSuggestionsHolder>() {

    /**
     * The inflated layout must contain the composeView that RowSizeSuggestionBinding exposes.
     */
    override fun getDefaultLayout() = R.layout.row_size_suggestion

    override fun createNewHolder(parent: ViewParent) =
        SizeSuggestionsHolder()

    override fun bind(holder: SizeSuggestionsHolder) {
        val resources = holder.view.resources

        // Setting the content on every bind means a recycled holder always shows this model's
        // item, not the one it showed before.
        holder.binding.composeView.setContent {
            ContentContainer {
                renderRow(item)
            }
        }
    }

    /**
     * Epoxy compares models to decide whether to rebind. item is compared with data-class
     * equality, so callbacks that are new lambda instances make the model unequal even when the
     * displayed text is unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SizeSuggestionsEpoxyModel

        if (item != other.item) return false

        return true
    }

    /**
     * Kept consistent with equals. The base hash is folded with item's hash using the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    @Composable
    fun renderRow(item: SizeScreenState.SizeSuggestionsRow) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Divider(modifier = Modifier.padding(horizontal = 16.dp))

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = item.title,
                style = Typography.bodyLarge,
                color = AppColorPalette.titleTextColor(MaterialTheme.colors),
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            // V2 wraps the options onto several lines; otherwise they scroll horizontally
            if (item.showCommonSizesV2) {
                // Options wrap onto new lines with 8dp between them on both axes. The 16dp side
                // padding applies to the whole flow.
                FlowRow(
                    mainAxisSpacing = 8.dp,
                    crossAxisSpacing = 8.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    item.sizeSuggestions.forEach {
                        // Each button passes its own option's sizeSuggestion back to that option's
                        // onClick. Only this branch sets the text style and the option text
                        // colour.
                        Button(
                            text = it.text,
                            onClick = { it.onClick(it.sizeSuggestion) },
                            enabled = it.enabled,
                            textStyle = Typography.bodyLarge,
                            textColor = AppColorPalette.optionTextColor(MaterialTheme.colors),
                        )
                    }
                }
            } else {
                // contentPadding, unlike modifier padding, insets the first and last buttons while
                // still letting scrolled content run to the row's edges.
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // No key is given, so buttons are identified by their position in
                    // sizeSuggestions.
                    items(item.sizeSuggestions) {
                        Button(
                            text = it.text,
                            onClick = { it.onClick(it.sizeSuggestion) },
                            enabled = it.enabled,
                        )
                    }
                }
            }
        }
    }

    class SizeSuggestionsHolder : BaseEpoxyHolder() {
        /**
         * The binding is created on first access from the holder's view and then reused on every
         * later bind.
         */
        val binding by lazy { RowSizeSuggestionBinding.bind(view) }
    }
}
