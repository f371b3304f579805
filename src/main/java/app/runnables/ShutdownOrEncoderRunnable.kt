package app.runnables

import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment
import encoder.MediaEncoder
import util.Ordinals
import java.util.concurrent.ExecutorService

public class ShutdownOrEncoderRunnable
(
    val target: Any,
    val kind: Int,
) : Runnable
{
    override fun run()
    {
        when (kind)
        {
            // shutdown refuses new tasks but lets queued ones finish; it does not wait for them.
            0 ->
            {
                (target as ExecutorService).shutdown();
            }

            1 ->
            {
                val encoder = this.target as MediaEncoder
                // Only ordinals 1, 6 and 8 are handled; any other state does nothing.
                when (Ordinals.ordinal(encoder.state))
                {
                    1 ->
                    {
                        encoder.handleRequest()
                    }

                    // Ordinals 6 and 8 raise the same released error.
                    6 ->
                    {
                        throw IllegalStateException("Encoder is released")
                    }

                    8 ->
                    {
                        throw IllegalStateException("Encoder is released")
                    }
                }
            }

            else ->
            {
                // Any kind other than 0 or 1 hides the profanity alert card.
                val dialogFragment = this.target as ChatDialogFragment
                val profanityCard = dialogFragment.binding.profanityAlert
                profanityCard.profanityAlertCard.setVisibility(View.GONE)
            }
        }
    }
}
