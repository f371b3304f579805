/*
 * Content card hooks that ignore the listener, which may be null: clicks always report false and
 * dismissals do nothing.
 */
package app.contentcards

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

internal fun IContentCardsActionListener?.handleCardClick(
    context: Context,
    card: Card,
    action: IAction?
): Boolean = false

internal fun IContentCardsActionListener?.handleCardDismiss(context: Context, card: Card) {}
