/*
 * A suspend block that finds which app would handle an SMS-to intent and, if one resolves, stores
 * that app's icon in the contract's appIcon state.
 */
package referral.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.referral2.ReferralV3Contract
import com.gardarel.referralv3.ReferralV3Activity
import kotlinx.coroutines.CoroutineScope

class ReferralAppIconCoroutine(
  private val activity: ReferralV3Activity,
  private val packageManager: PackageManager,
  private val iconState: ReferralV3Contract
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // A bare smsto: URI with no recipient is enough to resolve the SMS handler, and
    // MATCH_DEFAULT_ONLY counts only activities that accept the default category.
    val info = Intent(
        Intent.ACTION_SENDTO,
        Uri.parse("smsto:")
      ).resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY)
    // Only show an icon when some app can handle SMS
    if (info != null) {
      iconState.appIcon.value = packageManager.getApplicationIcon(info.packageName)
    }
  }
}
