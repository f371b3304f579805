/*
 * Renders the reservation confirmation screen from a Resource<State>. showState shows a spinner,
 * an error message or showContent, and showContent stacks a header, a "what happens now" list of
 * icon-and-text rows, and a move-in button. Each info row builds an AnnotatedString from string
 * resources, colours some spans and tags one clickable span with a string annotation.
 * ClickableText maps the tapped character offset back to that tag and invokes the matching
 * optional action on State. All rows share showIconText for their layout, and these functions only
 * read State.
 */
package app.format

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.ReservationInfoViewModel.State
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.button.drawButton
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.spToDp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.bodyEmphasized
import app.ui.theme.iconSuccess
import app.ui.theme.textSecondary
import com.gardarel.js.R
import theme.textBody
import theme.textHeading

/**
 * Builds the standard refund paragraph in this order: part1, the host's first name, part3, part4
 * emphasized in the secondary colour, part5, then part6 underlined in the secondary colour and
 * tagged "refund policy". A tap on part6 calls refundPolicyClickAction if it is set.
 */
@Composable
fun showRefundInfo(state: State) {
    val textColor = AppColorPalette.textPrimary(MaterialTheme.colors)
    val part1 = stringResource(id = R.string.renter_congrats_refund_info_part1)
    val part3 = stringResource(id = R.string.renter_congrats_refund_info_part3)
    val part4 = stringResource(id = R.string.renter_congrats_refund_info_part4)
    val part5 = stringResource(id = R.string.renter_congrats_refund_info_part5)
    val part6 = stringResource(id = R.string.renter_congrats_refund_info_part6)

    val linkColor = AppColorPalette.textSecondary(MaterialTheme.colors)

    // The outer withStyle gives the whole text the bodyMedium paragraph style. Each nested
    // withStyle closes its own span, so a highlight ends exactly where its block ends.
    val refundInfo = buildAnnotatedString {
        withStyle(Typography.bodyMedium.toParagraphStyle()) {
            withStyle(Typography.bodyMedium.toSpanStyle().copy(color = textColor)) {
                append(part1)

                append(state.hostFirstName)

                append(part3)

                withStyle(Typography.bodyEmphasized.copy(color = linkColor).toSpanStyle()) {
                    append(part4)
                }

                append(part5)

                // The tag and the annotation value are both "refund policy". The lookup in onClick
                // below uses the same literal, so the two must change together or taps never
                // match.
                pushStringAnnotation("refund policy", "refund policy")
                withStyle(
                    Typography.bodyMedium.copy(color = linkColor).toSpanStyle()
                        .copy(textDecoration = TextDecoration.Underline)
                ) {
                    append(part6)
                }
                // This pop closes only the annotation pushed above, so part6 is the only range
                // that carries the tag.
                pop()
            }
        }
    }

    showIconText(R.drawable.ic_clock_fast) {
        // onClick receives the index of the tapped character. Querying the range [offset, offset]
        // returns the annotations covering that character, so firstOrNull is null for taps outside
        // part6 and nothing runs. A null refundPolicyClickAction also makes the tap a no-op.
        ClickableText(
            text = refundInfo,
            onClick = { offset ->
                refundInfo.getStringAnnotations("refund policy", offset, offset)
                    .firstOrNull()?.let { state.refundPolicyClickAction?.invoke() }
            }
        )
    }

}

/**
 * Builds the renewal paragraph: the opening text chosen by isApproved, startDate emphasized,
 * part3, part4 emphasized, then part5. Emphasized spans use the secondary colour and the rest uses
 * body colour. The text has no annotations, so it is shown with plain Text rather than
 * ClickableText. For example, isApproved = false gives the pending opening followed by the date
 * and the remaining parts.
 */
@Composable
fun showRenewalInfo(startDate: String, isApproved: Boolean) {
    val textColor = MaterialTheme.colors.textBody
    val approvedRenewal = stringResource(id = R.string.renter_congrats_approved_renewal_part1)
    val pendingRenewal = stringResource(id = R.string.renter_congrats_renewal_part1)
    val highlightColor = AppColorPalette.textSecondary(MaterialTheme.colors)
    val part3 = stringResource(id = R.string.renter_congrats_renewal_part3)
    val part4 = stringResource(id = R.string.renter_congrats_renewal_part4)
    val part5 = stringResource(id = R.string.renter_congrats_renewal_part5)
    val renewalInfo = buildAnnotatedString {
        withStyle(Typography.bodyMedium.toParagraphStyle()) {
            withStyle(Typography.bodyMedium.toSpanStyle().copy(color = textColor)) {
                // Left open; it is popped together with the enclosing style.
                pushStyle(Typography.bodyMedium.copy(color = textColor).toSpanStyle())
                append(
                    if (isApproved)
                        approvedRenewal else
                        pendingRenewal
                )
                withStyle(Typography.bodyEmphasized.copy(color = highlightColor).toSpanStyle()) {
                    append(startDate)
                }
                append(part3)
                withStyle(Typography.bodyEmphasized.copy(color = highlightColor).toSpanStyle()) {
                    append(part4)
                }
                append(part5)
            }
        }
    }

    showIconText(R.drawable.ic_calendar) {
        Text(text = renewalInfo, color = highlightColor)
    }
}

/**
 * Uses explicit pushStyle/pop pairs instead of withStyle blocks, so the pushes and pops must
 * balance. The paragraph style is pushed first and the span style second. The annotation is pushed
 * and popped around part2 only, and the final two pops close the span style and then the paragraph
 * style. An extra push without a pop would carry its style to the end of the text.
 */
@Composable
fun showCancellationInfo(state: State) {
    val baseStyle = Typography.bodyMedium.copy(color = MaterialTheme.colors.textBody)
    val part1 = stringResource(id = R.string.renter_congrats_cancel_part1)
    val part2 = stringResource(id = R.string.renter_congrats_cancel_part2)
    val part3 = stringResource(id = R.string.renter_congrats_cancel_part3)
    val part4 = stringResource(id = R.string.renter_congrats_cancel_part4)
    val highlightColor = AppColorPalette.textSecondary(MaterialTheme.colors)
    val cancellationInfo = buildAnnotatedString {
        pushStyle(baseStyle.toParagraphStyle())
        pushStyle(baseStyle.toSpanStyle())
        append(part1)
        // Only the underlined part2 carries the "cancellation policy" tag. part3, which is
        // emphasized after the pop, is not clickable.
        pushStringAnnotation("cancellation policy", "cancellation policy")
        withStyle(Typography.bodyMedium.toSpanStyle().copy(textDecoration = TextDecoration.Underline)) {
            append(part2)
        }
        pop()
        withStyle(Typography.bodyEmphasized.copy(color = highlightColor).toSpanStyle()) {
            append(part3)
        }
        append(part4)
        pop()
        pop()
    }

    showIconText(R.drawable.ic_exclamation_triangle) {
        // A tap inside part2 calls cancellationPolicyClickAction if it is set. Taps elsewhere find
        // no annotation and do nothing.
        ClickableText(
            text = cancellationInfo,
            onClick = { offset ->
                cancellationInfo.getStringAnnotations("cancellation policy", offset, offset)
                    .firstOrNull()?.let { state.cancellationPolicyClickAction?.invoke() }
            },
        )
    }
}

/**
 * Builds the protection-plan photo paragraph: part1, part2 emphasized, part4, part5 emphasized,
 * part6 underlined and annotated, then part7. It uses the same balanced push/pop pattern as
 * showCancellationInfo. showContent calls it only when hasProtectionPlan is true, and a tap on
 * part6 calls protectionEmailClickAction.
 */
@Composable
fun showPhotoInstructions(state: State) {
    val baseStyle = Typography.bodyMedium.copy(color = MaterialTheme.colors.textBody)
    val part1 = stringResource(id = R.string.to_be_eligible_for_reimbursement_under_your_property_protection_plan_your)
    val part2 = stringResource(id = R.string.storage_details_must_include)
    val part4 = stringResource(id = R.string.from_multiple_angles_once_you_have_moved_in)
    val part5 = stringResource(id = R.string.email_your_pictures_to)
    val part6 = stringResource(id = R.string.protection_plan_help_email_address)
    val part7 = stringResource(id = R.string.from_the_email_address_associated_with_your_neighbor_account)
    val highlightColor = AppColorPalette.textSecondary(MaterialTheme.colors)
    val propertyPhotoInstructions = buildAnnotatedString {
        pushStyle(baseStyle.toParagraphStyle())
        pushStyle(baseStyle.toSpanStyle())
        append(part1)
        withStyle(Typography.bodyEmphasized.copy(color = highlightColor).toSpanStyle()) {
            append(part2)
        }
        append(part4)
        withStyle(Typography.bodyEmphasized.copy(color = highlightColor).toSpanStyle()) {
            append(part5)
        }
        // This literal serves as both tag and value, and the getStringAnnotations call in onClick
        // repeats it. Both places must stay identical.
        pushStringAnnotation("protection@support.example", "protection@support.example")
        withStyle(Typography.bodyMedium.toSpanStyle().copy(textDecoration = TextDecoration.Underline)) {
            append(part6)
        }
        pop()

        append(part7)
        pop()
        pop()
    }

    showIconText(R.drawable.ic_camera) {
        ClickableText(
            text = propertyPhotoInstructions,
            onClick = { offset ->
                propertyPhotoInstructions.getStringAnnotations("protection@support.example", offset, offset)
                    .firstOrNull()?.let { state.protectionEmailClickAction?.invoke() }
            }
        )
    }
}

/**
 * Lays out a Row with 24dp horizontal and 8dp vertical padding: a 24dp icon tinted in the
 * secondary colour, a 12dp gap, then the caller's content. Every info row passes through here, so
 * their icons line up in one column. A null contentDescription marks the icon as decorative for
 * accessibility.
 */
@Composable
fun showIconText(
    icon: Int,
    textContent: @Composable () -> Unit
) {
    Row(
        Modifier.padding(
            horizontal = 24.dp, vertical = 8.dp
        )
    ) {
        Icon(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.textSecondary(MaterialTheme.colors)
        )
        HorizontalSpacer(12.dp)

        textContent()
    }
}

/**
 * Fills the available space inside the given padding and stacks a refresh icon above
 * error.message, styled titleMedium in onSurface colour.
 */
@Composable
fun showError(
    error: ErrorResource<State>,
    padding: PaddingValues = PaddingValues(0.dp)
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
    ) {
        Column {
            Icon(
                painterResource(R.drawable.ic_refresh),
                "Retry"
            )

            Text(
                text = error.message,
                color = MaterialTheme.colors.onSurface,
                style = Typography.titleMedium
            )
        }
    }
}

/**
 * Draws a divider, then a full-width button. Its label depends on showViewMoveInInstructionButton,
 * but both labels invoke messageHostClickAction. showContent places it after the scrolling column
 * rather than inside it.
 */
@Composable
fun showMoveInButton(state: State) {
    Column {
        Divider()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // When showViewMoveInInstructionButton is true the label is the view-instructions
            // text; when false it is the coordinate-a-date text.
            val label =
                if (state.showViewMoveInInstructionButton)
                    stringResource(R.string.view_move_in_instructions) else
                    stringResource(R.string.coordinate_a_move_in_date)
            drawButton(
                { state.messageHostClickAction.invoke() },
                label,
                Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                Typography.titleMedium
            )
        }
    }
}

/**
 * Builds the QMI refund paragraph: part1, part2 emphasized, part3, then part4 underlined and
 * tagged "refund policy". Taps on part4 reach the same refundPolicyClickAction as in
 * showRefundInfo. showContent uses this row instead of showRefundInfo whenever isQMI is true.
 */
@Composable
fun showQmiRefundInfo(state: State) {
    val part1 = stringResource(id = R.string.renter_congrats_qmi_refund_part1)
    val part2 = stringResource(id = R.string.renter_congrats_qmi_refund_part2)
    val part3 = stringResource(id = R.string.renter_congrats_qmi_refund_part3)
    val part4 = stringResource(id = R.string.renter_congrats_qmi_refund_part4)
    val textColor = MaterialTheme.colors.textBody
    val highlightColor = AppColorPalette.textSecondary(MaterialTheme.colors)
    val refundInfo = buildAnnotatedString {
        withStyle(Typography.bodyMedium.toParagraphStyle()) {
            withStyle(Typography.bodyMedium.toSpanStyle().copy(color = textColor)) {
                append(part1)
                withStyle(Typography.bodyEmphasized.copy(color = highlightColor).toSpanStyle()) {
                    append(part2)
                }
                append(part3)

                pushStringAnnotation("refund policy", "refund policy")
                withStyle(Typography.bodyMedium.copy(textDecoration = TextDecoration.Underline).toSpanStyle()) {
                    append(part4)
                }
                pop()
            }
        }
    }

    showIconText(R.drawable.ic_clock_fast) {
        ClickableText(
            text = refundInfo,
            onClick = { offset ->
                refundInfo.getStringAnnotations("refund policy", offset, offset)
                    .firstOrNull()?.let { state.refundPolicyClickAction?.invoke() }
            }
        )
    }
}

/**
 * The outer column fills the screen with the surface colour. The inner column scrolls and applies
 * the caller's padding and the navigation-bar insets. showMoveInButton is a sibling of the inner
 * column, so it is not part of the scrolled content.
 */
@Composable
fun showContent(state: State, padding: PaddingValues = PaddingValues(0.dp)) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .verticalScroll(rememberScrollState())
                .padding(padding)
                .navigationBarsPadding()
        ) {
            VerticalSpacer(16.dp)
            showHeader(state)
            Divider(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 8.dp, bottom = 16.dp)
            )
            Text(
                text = stringResource(R.string.what_happens_now),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = MaterialTheme.colors.textBody,
                style = Typography.titleLarge
            )
            VerticalSpacer(8.dp)

            // Choosing the refund row: isQMI true shows the QMI text whatever the approval status.
            // isQMI false with isAlreadyApproved false shows the standard text. isQMI false with
            // isAlreadyApproved true shows no refund row.
            if (state.isQMI) {
                showQmiRefundInfo(state)
            } else if (!state.isAlreadyApproved) {
                showRefundInfo(state)
            }

            // The renewal and cancellation rows appear in every case. isAlreadyApproved selects
            // the renewal wording.
            showRenewalInfo(state.readableReservationStartDate, state.isAlreadyApproved)
            showCancellationInfo(state)

            if (state.hasProtectionPlan)
                showPhotoInstructions(state)
        }

        showMoveInButton(state)
    }
}

/**
 * Loading shows a bare spinner without the padding. ErrorResource goes to showError and Success
 * unwraps data into showContent, both with the padding. Any other Resource subtype renders
 * nothing.
 */
@Composable
fun showState(state: Resource<State>, padding: PaddingValues) {
    when (state) {
        is Loading -> CircularProgressIndicator()
        is ErrorResource -> showError(state, padding)
        is Success -> showContent(state.data, padding)
        else -> {}
    }
}

/**
 * The header text depends on isQMI. A success icon follows it, sized from 24.sp through spToDp in
 * both dimensions, and the edit-reservation button sits at the end of the row and calls
 * manageReservationClickAction.
 */
@Composable
fun showHeader(state: State) {
    Row(
        Modifier
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val header = stringResource(
            if (state.isQMI) R.string.youre_booked_exclamation else R.string.renter_congrats_header
        )

        Text(
            text = header,
            color = MaterialTheme.colors.textHeading,
            style = Typography.displaySmall
        )
        HorizontalSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_check_circle_fill_bold),
            contentDescription = null,
            modifier = Modifier.size(spToDp(24.sp), spToDp(24.sp)),
            tint = AppColorPalette.iconSuccess(MaterialTheme.colors)
        )
        // weight(1f) takes up the remaining width, which pushes the TextButton to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        TextButton({ state.manageReservationClickAction.invoke() }) {
            Text(stringResource(id = R.string.edit_reservation), style = Typography.bodyMedium)
        }
    }
}
