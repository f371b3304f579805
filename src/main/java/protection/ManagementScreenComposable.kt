/*
 * Draws PPManagementActivity.SelectionScreen, passing the activity, factory, reservation id,
 * navigator and selection callback through unchanged.
 */
package protection

import androidx.compose.runtime.Composable
import app.protection.ProtectionPlanViewModel
import com.gardarel.rentals.protection.management.PPManagementActivity
import app.navigation3.NavHostController

@Composable
fun ManagementScreenComposable(
  activity: PPManagementActivity,
  factory: ProtectionPlanViewModel.Factory,
  reservationId: Int,
  navigator: NavHostController,
  onSelected: (PPManagementDataBundle) -> Unit
) = PPManagementActivity.SelectionScreen(activity, factory, reservationId, navigator, onSelected)
