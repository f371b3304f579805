/*
 * Shows a rental's storage inventory as one row in an Epoxy list. The model binds an XML layout
 * through a view binding and sends taps on the edit area to the fragment's click delegate. It also
 * hosts a Compose block in that layout. The block appears only when the item asks for it, and
 * reports taps on its email span back through the item's callback. Equality and hashing depend on
 * the item, so model comparisons track changes in the item data.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.appresources.AppTheme
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.LayoutRentalItemsBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.gray80
import com.gardarel.appresources.neighborBlue

class RentalItemsEpoxyModel(
    private val item: RentalListItem.RentalStorageItems,
    private val clickDelegate: RentalDetailFragmentClickDelegate,
) : EpoxyModelWithHolder<RentalItemsEpoxyModel.ViewHolder>() {
    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Created on the first access from bind() and reused for every later bind of the same
         * holder.
         */
        val binding by lazy { LayoutRentalItemsBinding.bind(view) }
    }

    override fun bind(holder: ViewHolder) {
        holder.binding.apply {
            clEditClickArea.setOnClickListener { clickDelegate.onClickEditStorage() }
            tvStorageItems.setText(item.inventory)
            // Each bind replaces the earlier composed content. When showProtectionPlanText is
            // false, the theme wraps nothing and the compose area stays empty.
            composeView.setContent {
                AppTheme {
                    if (item.showProtectionPlanText) {
                        DidYouMakeUpdateBlock(item.onProtectionEmailClicked)
                    }
                }
            }
        }
    }

    /**
     * The clickDelegate is not compared, so two models that differ only in their delegate are
     * treated as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalItemsEpoxyModel) return false
        if (!super.equals(other)) return false

        if (item != other.item) return false

        return true
    }

    /**
     * Combines the same state that equals checks, so equal models always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.layout_rental_items

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()
}


@Composable
fun DidYouMakeUpdateBlock(
    onProtectionEmailClicked: () -> Unit,
) {
    val textStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.gray80)
    val paragraphStyle = textStyle.toParagraphStyle()
    val spanStyle = textStyle.toSpanStyle()
    val spanStyleSubHead = NeighborTypography.subhead3.copy(color = MaterialTheme.colors.black)
    val blueSpanStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.neighborBlue)
    // Builds a subhead-styled first part, then plain gray text, then the blue email address. Only
    // the email address carries the string annotation.
    val text = buildAnnotatedString {
        pushStyle(paragraphStyle)
        withStyle(style = spanStyle) {
            withStyle(style = spanStyleSubHead.toSpanStyle()) {
                append(stringResource(R.string.protection_item_reminder_part1))
            }
            append(stringResource(R.string.protection_item_reminder_part2))
            // The annotation covers only the email text, because pop() closes it right after the
            // address is appended.
            pushStringAnnotation(
                tag = "protectionSupportEmail",
                annotation = "protectionSupportEmail"
            )
            withStyle(blueSpanStyle.toSpanStyle()) {
                append(stringResource(R.string.protection_plan_help_email_address))
            }
            pop()
        }
        // Closes the paragraph style pushed at the start. The string annotation was already closed
        // by the earlier pop(), so no pushed style or annotation is left open.
        pop()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Only clicks on the annotated email span trigger the callback
        ClickableText(text = text, onClick = { offset ->
            text.getStringAnnotations(
                tag = "protectionSupportEmail",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                // With start and end both set to the tap offset, only annotations whose range
                // contains that offset are returned. A tap on the gray text yields an empty list,
                // so the callback is skipped.
                onProtectionEmailClicked()
            }
        })
    }
}

@Preview(group = "ComposeRentalDetailsEpoxyModel")
@Composable
fun PreviewDidYouMakeUpdateBlock(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    // Renders once for each theme flag that DarkThemePreviewParamProvider supplies, using a click
    // handler that does nothing.
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
        DidYouMakeUpdateBlock(
            onProtectionEmailClicked = { },
        )
    }
}
