package com.Aldevan.TopVMaker.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The service whose notification manager NotificationManagerProvider hands out. */
class RunFFmpegService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
