/*
 * Kind 0 shuts down an executor service: tasks already submitted still finish, but new ones are
 * refused. Other kinds act on the chat dialog's view binding.
 */
package app.runnables

import android.view.View
import com.gardarel.chat.dialog.ChatDialogFragment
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
            0 ->
            {
                (target as ExecutorService).shutdown();
            }

            else ->
            {
                // Any kind other than 0 hides the profanity alert card.
                val dialogFragment = this.target as ChatDialogFragment
                // GONE also removes the card from the layout, so it takes up no space.
                dialogFragment.binding.profanity.root.setVisibility(View.GONE)
            }
        }
    }
}
