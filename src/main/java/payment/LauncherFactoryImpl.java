/*
 * Implements LauncherFactory by passing the caller's five arguments straight through and filling
 * j_2's remaining four arguments from providers held in an n_2.
 */
package payment;

import androidx.lifecycle.a0_2;

import async.CoroutineScope;

import com.stripe.android.googlepaylauncher.j_2;
import com.stripe.android.googlepaylauncher.n_2;

import results.ActivityResultLauncher;

public final class LauncherFactoryImpl implements LauncherFactory {

    public final n_2 dependencies;

    public LauncherFactoryImpl(n_2 launcherDependencies) {
        dependencies = launcherDependencies;
    }

    @Override
    public final j_2 create(a0_2 lifecycle, j_2.b_2 config,
                            CoroutineScope coroutineScope, ActivityResultLauncher activityResultLauncher, boolean flag) {

        n_2 dependencies = this.dependencies;

        // Each create asks providers a, b, c and d again, in that order, which must match j_2's
        // constructor parameter order.
        return new j_2(lifecycle, config, coroutineScope, activityResultLauncher, flag,
                dependencies.a.get(),
                dependencies.b.get(),
                dependencies.c.get(),
                dependencies.d.get()
        );
    }
}
