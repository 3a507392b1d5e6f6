/*
 * Re-arms the next reminder alarm from stored state whenever this unbound service starts, is
 * destroyed or loses its task, using a fresh AlarmReceiver each time. scheduleNextAlarm replaces
 * the same pending alarm, so these repeated calls do not pile up alarms.
 */
package com.zalrarix.incyte.util

import android.app.Service
import android.content.Intent
import android.os.IBinder

class NotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AlarmReceiver().scheduleNextAlarm(this)
        // With START_NOT_STICKY, the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        AlarmReceiver().scheduleNextAlarm(this)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        AlarmReceiver().scheduleNextAlarm(this)
        super.onTaskRemoved(rootIntent)
    }
}
