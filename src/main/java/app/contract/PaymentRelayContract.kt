/*
 * Starts PaymentRelayActivity with relay arguments and turns its result back into
 * PaymentRelayArgs.
 */
package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.stripe.android.view.PaymentRelayActivity
import relay.PaymentRelayArgs

internal class PaymentRelayContract : ActivityResultContract<RecipientNoticeComposables.Input, PaymentRelayArgs>() {
    override fun createIntent(context: Context, input: RecipientNoticeComposables.Input): Intent {
        // When the input yields no relay args, the activity still receives the bundle of an empty
        // PaymentRelayArgs.
        return Intent(context, PaymentRelayActivity::class.java)
            .putExtras((input.toRelayArgs() ?: PaymentRelayArgs()).toBundle())
    }

    /**
     * resultCode is ignored; a missing intent or missing "extra_args" extra gives empty args,
     * never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PaymentRelayArgs {
        return intent?.getParcelableExtra<PaymentRelayArgs>("extra_args")
            ?: PaymentRelayArgs()
    }
}
