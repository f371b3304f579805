/*
 * Kind 0 builds a b_2 from the value 3 and the argument surface and passes it to the target
 * consumer. Other kinds record one more attempt on a photo message holder, then reload the image
 * from the URL held in argument.
 */
package app.runnables

import android.view.Surface
import com.gardarel.chat.dialog.OtherUserPhotoMessageEpoxyModel.OtherUserPhotoMessageHolder
import functions.ValueConsumer

public class SurfaceOrPhotoRunnable
(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable
{
    override fun run()
    {
        when (kind)
        {
            0 ->
            {
                val consumer = this.target as ValueConsumer
                val surface = this.argument as Surface

                val result = androidx.camera.core.b_2(
                    3, surface
                )
                consumer.accept(result)
            }

            else ->
            {
                val holder = this.target as OtherUserPhotoMessageHolder
                val photoUrl = this.argument as String

                // The count rises before each load, so every load started here is counted.
                holder.attempts = holder.attempts + 1
                holder.loadImage(photoUrl)
            }
        }
    }
}
