/*
 * Renders the autocomplete panel as a full-width column. The column holds a horizontally padded
 * box with a search field bound to the view model's query controller, followed by content picked
 * from the loading flag, the query and the prediction list. While isLoading is true, only a
 * loading indicator follows the field. With a non-blank query and a non-null list, each prediction
 * becomes a padded column showing its primary text, with the query words in bold, and its
 * secondary text. An attribution image follows when a resource id is supplied, and a blank query
 * adds nothing below the field.
 */
package app.autocomplete

import android.text.SpannableString
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import c2.c4_2
import c2.y3_2
import c2.z2_2
import f1.h0_2
import h1.u0_2
import html.HtmlText
import kotlin.jvm.internal.Lambda
import l3.k5_2
import loading.LoadingIndicators
import app.button.d0_2
import model.Prediction
import search.SearchFieldComposables
import t2.s_2
import theme.ThemeLocals
import v1.fb_2
import v1.q2_2
import v1.q4_2
import v1.w2_2

// Compose UI content for the suggestion list
class SuggestionListContent(
    val query: y3_2<String>,
    val viewModel: AutocompleteViewModel,
    val focusRequester: s_2,
    val isLoading: y3_2<Boolean>,
    val predictions: y3_2<List<Prediction>?>,
    val attributionIconRes: Int?
) : Lambda<Unit>(3), (l1.t_2, c2.l_2, Int) -> Unit {
    // Composable body of the suggestion list
    override fun invoke(scope: l1.t_2, c: c2.l_2, n: Int) {
        // When this check on n and c.t() fails, the whole body is bypassed and only c.y() runs.
        if ((n and 81) != 16 || !c.t()) {
            // Every modifier below starts again from this base rather than from its parent's
            // modifier, so padding added at one level does not carry into the next.
            val modifier = androidx.compose.ui.e_2.a_2.b
            val columnModifier = g_2.g(modifier)
            c.e(-483455358)
            // The same arrangement and alignment are reused for the prediction list column, so the
            // list is laid out like the outer column.
            val arrangement = l1.d_2.c
            val alignment = p2.b_2.a_2.m
            val columnPolicy = l1.r_2.a(arrangement, alignment, c)
            c.e(-1323940314)
            val columnKey = c.D()
            val columnLocals = c.A()
            val nodeFactory = k3.e_2.a_2.b_5
            val columnContent = i3.u_2.a(columnModifier)
            // The box, the list column and each item repeat this same sequence: check c.u(), call
            // c.s(), choose c.v or c.B by c.n(), apply the policy and locals, compare keys, then
            // invoke the content. Keep that order when adding another layout.
            if (c.u() !is c2.e_2) {
                c2.i_2.b()
            }
            c.s()
            if (c.n()) {
                c.v(nodeFactory)
            } else {
                c.B()
            }
            val setMeasurePolicy = k3.e_2.a_2.f_4
            c4_2.a(c, columnPolicy, setMeasurePolicy)
            val setLocals = k3.e_2.a_2.e_4
            c4_2.a(c, columnLocals, setLocals)
            val setCompositeKey = k3.e_2.a_2.i
            if (c.n() || c.h() != columnKey) {
                h0_2.b(columnKey, c, columnKey, setCompositeKey)
            }
            columnContent.invoke(z2_2(c), c, 0)
            c.e(2058660585)
            val boxWidth = g_2.g(modifier)
            // The value 16 is the horizontal inset for the search box, the item rows and the
            // q2_2.a after each row, and it is the inset on both axes around the attribution
            // image. Changing it moves all of them together.
            val horizontalPadding = 16.0f
            val boxModifier = f_2.h(boxWidth, horizontalPadding, 0.0f, 2)
            c.e(733328855)
            val boxPolicy = l1.k_2.c(p2.b_2.a_2.a, false, c)
            c.e(-1323940314)
            val boxKey = c.D()
            val boxLocals = c.A()
            val boxContent = i3.u_2.a(boxModifier)
            if (c.u() !is c2.e_2) {
                c2.i_2.b()
            }
            c.s()
            if (c.n()) {
                c.v(nodeFactory)
            } else {
                c.B()
            }
            // Here w2_2.a takes the policy and locals in one call, where the outer column used two
            // c4_2.a calls. Both forms are followed by the same key comparison.
            if (w2_2.a(c, boxPolicy, setMeasurePolicy, c, boxLocals, setLocals) || c.h() != boxKey) {
                h0_2.b(boxKey, c, boxKey, setCompositeKey)
            }
            v1.b_2.a(0, boxContent, z2_2(c), c, 2058660585)
            // The focusRequester from the constructor goes into the field's modifier. The field
            // edits viewModel.queryController, the same controller that ClearQueryAction empties.
            SearchFieldComposables.SearchField(
                androidx.compose.ui.focus.d_2.a(g_2.g(modifier), focusRequester),
                viewModel.queryController,
                7,
                true,
                false,
                null,
                null,
                c,
                3520,
                112
            )
            f0.e_2.b(c)
            // Loading is checked first, so while isLoading is true the rows and the attribution
            // image stay hidden, whatever the query or predictions hold.
            if (isLoading.value) {
                c.e(78720547)
                LoadingIndicators.LoadingIndicator(g_2.g(modifier), 0L, c, 6, 2)
                c.G()
            } else if (!query.value.isBlank()) {
                c.e(78720721)
                val predictionResult: List<Prediction>? = predictions.value
                // A null list and an empty list behave differently. A null list shows nothing,
                // which is what ClearQueryAction leaves behind. An empty list skips the rows but
                // still reaches the attribution image.
                if (predictionResult != null) {
                    c.e(78720786)
                    if (!predictionResult.isEmpty()) {
                        val verticalPadding = 8.0f
                        // One q2_2.a call with 8 of vertical padding sits above the rows, and
                        // another with 16 of horizontal padding follows every row, including the
                        // last.
                        q2_2.a(f_2.h(modifier, 0.0f, verticalPadding, 1), 0L, 0.0f, 0.0f, c, 6, 14)
                        val listModifier = g_2.g(modifier)
                        c.e(-483455358)
                        val listPolicy = l1.r_2.a(arrangement, alignment, c)
                        c.e(-1323940314)
                        val listKey = c.D()
                        val listLocals = c.A()
                        val listContent = i3.u_2.a(listModifier)
                        if (c.u() !is c2.e_2) {
                            c2.i_2.b()
                        }
                        c.s()
                        if (c.n()) {
                            c.v(nodeFactory)
                        } else {
                            c.B()
                        }
                        if (w2_2.a(c, listPolicy, setMeasurePolicy, c, listLocals, setLocals) || c.h() != listKey) {
                            h0_2.b(listKey, c, listKey, setCompositeKey)
                        }
                        listContent.invoke(z2_2(c), c, 0)
                        c.e(2058660585)
                        c.e(-1024813052)
                        // Rows appear in list order, and each row gets its own
                        // SelectionUpdateHandler built from the view model and that prediction.
                        for (prediction in predictionResult) {
                            val primaryText: SpannableString = prediction.primaryText
                            val itemModifier = f_2.g(
                                androidx.compose.foundation.f_2.c(
                                    g_2.g(modifier),
                                    false,
                                    null,
                                    SelectionUpdateHandler(viewModel, prediction),
                                    7
                                ),
                                horizontalPadding,
                                verticalPadding
                            )
                            c.e(-483455358)
                            val itemPolicy = l1.r_2.a(l1.d_2.c, alignment, c)
                            c.e(-1323940314)
                            val itemKey = c.D()
                            val itemLocals = c.A()
                            val itemNodeFactory = k3.e_2.a_2.b_5
                            val itemContent = i3.u_2.a(itemModifier)
                            if (c.u() !is c2.e_2) {
                                c2.i_2.b()
                            }
                            c.s()
                            if (c.n()) {
                                c.v(itemNodeFactory)
                            } else {
                                c.B()
                            }
                            c4_2.a(c, itemPolicy, k3.e_2.a_2.f_4)
                            c4_2.a(c, itemLocals, k3.e_2.a_2.e_4)
                            val itemSetCompositeKey = k3.e_2.a_2.i
                            if (c.n() || c.h() != itemKey) {
                                h0_2.b(itemKey, c, itemKey, itemSetCompositeKey)
                            }
                            itemContent.invoke(z2_2(c), c, 0)
                            c.e(2058660585)
                            // Each query word (matched case-insensitively) found in the prediction text
                            val queryWords: List<String> =
                                Regex(
                                    query.value.split(" ").joinToString("|") { Regex.escape(it) },
                                    RegexOption.IGNORE_CASE
                                )
                                    .findAll(primaryText)
                                    .toList()
                                    .map { match -> match.value }
                                    .filter { word -> !word.isBlank() }
                            // Wrap every matched word in bold tags
                            var highlightedText: String = primaryText.toString()
                            // Consecutive spaces in the query leave an empty alternative, which
                            // matches empty strings. The blank filter above drops those matches,
                            // and if nothing is left, the text stays unchanged.
                            if (queryWords.isNotEmpty()) {
                                // The second pattern is case-sensitive but is built from the
                                // spellings actually found, so the bold tags keep the text's own
                                // casing. For example, query "new yo" on "New York, New Jersey"
                                // finds New, Yo and New. After distinct, the pattern is New|Yo,
                                // and the result is <b>New</b> <b>Yo</b>rk, <b>New</b> Jersey.
                                // Escaping keeps characters such as a dot literal in both
                                // patterns.
                                highlightedText = Regex(queryWords.distinct().joinToString("|") { Regex.escape(it) })
                                    .replace(highlightedText) { m -> "<b>" + m.value + "</b>" }
                            }
                            // The tagged string goes to HtmlText.annotatedString, and its result
                            // becomes the row's first text.
                            val annotatedTitle = HtmlText.annotatedString(highlightedText, null, null, c, 0, 6)
                            val colorsLocal = ThemeLocals.LocalColors
                            fb_2.c(
                                annotatedTitle,
                                null,
                                c.g(colorsLocal).textColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                q4_2.c(c).i,
                                c,
                                0,
                                0,
                                131066
                            )
                            // The secondary text is passed as a plain String, so it gets no
                            // highlighting, and any spans on the SpannableString are dropped by
                            // toString().
                            fb_2.b(
                                prediction.secondaryText.toString(),
                                null,
                                c.g(colorsLocal).textColor,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                q4_2.c(c).i,
                                c,
                                0,
                                0,
                                65530
                            )
                            // The item's calls end with this fixed sequence before the trailing
                            // q2_2.a, so new row content belongs above it.
                            c.G()
                            c.H()
                            c.G()
                            c.G()
                            q2_2.a(f_2.h(modifier, horizontalPadding, 0.0f, 2), 0L, 0.0f, 0.0f, c, 6, 14)
                        }
                        d0_2.b(c)
                    }
                    c.G()
                    c.e(78723707)
                    // The image is drawn for any non-null list, including an empty one, when a
                    // resource id was given. The modifier is padded 16 on both axes and carries
                    // the string AutocompleteAttributionDrawable.
                    attributionIconRes?.let { iconRes ->
                        u0_2.a(
                            p3.d_2.a(iconRes, c),
                            null,
                            k5_2.a(
                                f_2.g(modifier, horizontalPadding, horizontalPadding),
                                "AutocompleteAttributionDrawable"
                            ),
                            null,
                            null,
                            0.0f,
                            null,
                            c,
                            56,
                            120
                        )
                    }
                    c.G()
                }
                c.G()
            } else {
                c.e(78724387)
                c.G()
            }
            // f0.e_2.b(c) is called once before the state-dependent part and once here after it,
            // so every branch sits between the same two calls.
            f0.e_2.b(c)
            return
        }
        c.y()
    }
}
