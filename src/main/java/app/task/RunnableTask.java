/*
 * Unbindable whose unbind() passes the stored argument to ChartRenderer.render. Unbinding this
 * task therefore performs a render call each time it is invoked.
 */
package app.task;

import app.chart.ChartRenderer;

import effect.Unbindable;

public final class RunnableTask implements Unbindable {
    public final ChartRenderer callback;
    public final Object argument;

    public RunnableTask(ChartRenderer callback, Object argument) {
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void unbind() {
        this.callback.render(this.argument);
    }
}
