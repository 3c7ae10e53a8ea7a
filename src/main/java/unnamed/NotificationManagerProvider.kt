/*
 * Looks up the notification manager from the given service each time invoke is called.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import com.Aldevan.TopVMaker.service.RunFFmpegService

class NotificationManagerProvider(val service: RunFFmpegService) : Function0<NotificationManager> {

    override fun invoke(): NotificationManager {
        return service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

}
