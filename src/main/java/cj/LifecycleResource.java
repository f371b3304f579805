/*
 * Combines Closeable with a lifecycle observer, so close() runs when an observed lifecycle reaches
 * ON_DESTROY, and adds observeState for events.
 */
package cj;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import dc.FeatureSupport;

import java.io.Closeable;

import vd.j0_2;

public interface LifecycleResource extends Closeable, LifecycleObserver, FeatureSupport {

    /**
     * Takes effect only after the implementation is registered as an observer on a Lifecycle;
     * close() is then invoked automatically on destroy.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    j0_2 observeState(gj.InputData event);
}
