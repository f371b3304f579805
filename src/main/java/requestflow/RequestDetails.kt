package requestflow

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import com.gardarel.js.R
import theme.bodyTextColor

/**
 * What happens once the request is sent: the host's time to answer, and (for a request that the host still has to
 * approve) that the renter is told of the answer.
 */
@Composable
fun RequestDetails(askNotification: Boolean) {
    Text(stringResource(R.string.your_host_has_24_hours_to_approve_your_request), color = MaterialTheme.colors.bodyTextColor,
        style = Typography.bodyLarge)
    if (askNotification) {
        Text(stringResource(R.string.we_will_notify_you_of_the_host_s_answer), color = MaterialTheme.colors.bodyTextColor,
            style = Typography.bodySmall)
    }
}
