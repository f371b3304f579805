/*
 * On accept, casts the input to ResultEvent, then hands the holder's value to the holder's
 * handler; an argument of any other type fails the cast with ClassCastException before the handler
 * runs.
 */
package consumer;

import functions.Consumer;
import results.ResultEvent;

public final class ResultConsumer<T> implements Consumer
{
    public final PayoutMenuItem holder;

    public ResultConsumer(final PayoutMenuItem holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(final Object o) {
        final ResultEvent event = (ResultEvent)o;
        final PayoutMenuItem holder = this.holder;
        holder.handler.handle(holder.value);
    }
}
