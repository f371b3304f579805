/*
 * Contract that builds a j_2 from a lifecycle, a nested config, a coroutine scope, an activity
 * result launcher and a boolean flag.
 */
package payment;

import androidx.lifecycle.a0_2;

import async.CoroutineScope;

import com.stripe.android.googlepaylauncher.j_2;

import results.ActivityResultLauncher;

public interface LauncherFactory {

    j_2 create(a0_2 lifecycle, j_2.b_2 config,
               CoroutineScope coroutineScope, ActivityResultLauncher activityResultLauncher, boolean flag);
}
