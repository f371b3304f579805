/*
 * Draws PPManagementActivity.ConfirmationScreen for one data bundle, passing the activity and
 * PlanChangeViewModel factory through unchanged.
 */
package protection

import androidx.compose.runtime.Composable
import app.payment.screens.PlanChangeViewModel
import com.gardarel.rentals.protection.management.PPManagementActivity

@Composable
fun ManagementScreenLambda(
  activity: PPManagementActivity,
  factory: PlanChangeViewModel.Factory,
  dataBundle: PPManagementDataBundle
) =
  PPManagementActivity.ConfirmationScreen(activity, factory, dataBundle)
