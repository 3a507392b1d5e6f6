/*
 * Posts a chain of reminder notifications, one per alarm, and arms the alarm for the next one.
 * Each alarm broadcast reaches onReceive carrying a NotificationId; if it is one of the multiples
 * of 7 from 7 to 63, showNotification posts the matching text, advances the stored
 * "NotificationIdToSend" counter by 7 and calls scheduleNextAlarm. That method sets a single alarm
 * at 08:00, that many days after the stored "LastOpenedDate". The counter and the date live in
 * storage through ViewUtils rather than in this object, so any instance sees the same state,
 * including the fresh ones NotificationService creates.
 */
package com.zalrarix.incyte.util

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.IncyteApplication
import com.zalrarix.incyte.ui.SplashActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.util.ViewUtils

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Shared by the builder in showNotification and the channel it creates; the two must match,
     * because on Android 8 and later a notification is only shown on an existing channel.
     */
    val channelId = "NotificationChannel"
    /**
     * Working copy of the stored "NotificationIdToSend" counter; both methods reload it from
     * storage before using it, so a fresh instance's starting value of 0 is never relied on.
     */
    var notificationIdSend = 0

    /**
     * Requires an intent with extras, since a null intent or bundle makes the !! throw. A missing
     * NotificationId reads as 0, which, like any value outside the nine branches, posts nothing
     * and schedules nothing, ending the chain; e.g. after 63 the counter becomes 70, the alarm
     * fires with 70 and no branch matches.
     */
    override fun onReceive(context: Context, intent: Intent?) {

        context.let { nContext ->

            // Retrieve ID from the intent

            intent?.extras!!.let { bundle ->

                val notificationId = bundle.getInt("NotificationId")

                // show notification
                when (notificationId) {
                    // Every branch builds the same kind of tap intent and differs only in the
                    // title and body string resources it picks.
                    7 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        // With CLEAR_TOP and SINGLE_TOP together, an existing SplashActivity has
                        // the activities above it cleared and receives this intent instead of a
                        // new instance being stacked.
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.seven_notification_head)
                        val contentText = nContext.getString(R.string.seven_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    14 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.fourteen_notification_head)
                        val contentText = nContext.getString(R.string.fourteen_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    21 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.twenty_one_notification_head)
                        val contentText = nContext.getString(R.string.twenty_one_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    28 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.twenty_eight_notification_head)
                        val contentText = nContext.getString(R.string.twenty_eight_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    35 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.thirty_five_notification_head)
                        val contentText = nContext.getString(R.string.thirty_five_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    42 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.forty_two_notification_head)
                        val contentText = nContext.getString(R.string.forty_two_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    49 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.forty_nine_notification_head)
                        val contentText = nContext.getString(R.string.forty_nine_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    56 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.fifty_six_notification_head)
                        val contentText = nContext.getString(R.string.fifty_six_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                    // 63 is the last id with text; after it the stored counter moves to 70 and the
                    // chain stops.
                    63 -> {
                        val pushIntent = Intent(nContext, SplashActivity::class.java)
                        pushIntent.putExtra("NotificationId", notificationId)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val contentTitle = nContext.getString(R.string.sixty_three_notification_head)
                        val contentText = nContext.getString(R.string.sixty_three_notification_content)
                        showNotification(
                            nContext,
                            contentTitle,
                            contentText,
                            pushIntent,
                            notificationId
                        )
                    }
                }
            }
        }
    }

    /**
     * Posts under the id read from storage, not the notificationId argument, which only sets the
     * PendingIntent request code; then it advances the stored counter by 7 and schedules the next
     * alarm. E.g. with 14 stored, the notification posts as id 14, 21 is stored and the next alarm
     * targets day 21.
     */
    fun showNotification(
        context: Context,
        title: String,
        messageBody: String,
        intent: Intent,
        notificationId: Int
    ){

        // The cast requires incyte_logo to resolve to a bitmap drawable; any other drawable type
        // throws here.
        val icon:Bitmap = (context.resources.getDrawable(R.drawable.incyte_logo, null) as BitmapDrawable).bitmap

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Auto-cancel removes the notification once tapped; the sound and vibrate defaults take
        // effect below Android 8, while on later versions the channel's settings govern.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_voice_of_mpn_logo)
            .setLargeIcon(icon)
            .setColor(ContextCompat.getColor(context, R.color.accentColor))
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setContentTitle(title)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 12 and later require a mutability flag. FLAG_UPDATE_CURRENT
                        // refreshes the extras of a matching PendingIntent, and because the
                        // request code is notificationId, each reminder keeps its own tap intent.
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
            )

        // Creating a channel that already exists leaves its importance unchanged, so this runs on
        // every post and ensures the channel exists before notify.
        val notificationChannel = NotificationChannel(channelId,"Incyte Notification", NotificationManager.IMPORTANCE_HIGH)
        notificationManager.createNotificationChannel(notificationChannel)

        // The !! requires the counter to have been stored before the first alarm. Distinct stored
        // ids give notifications that stay side by side, while a repeated id replaces the earlier
        // one.
        notificationIdSend = ViewUtils.getStoredInt(
            IncyteApplication.networkSettings.getContext(),
            "NotificationIdToSend"
        )!!
        val builtNotification: Notification = notificationBuilder.build()
        notificationManager.notify(
            notificationIdSend,
            builtNotification
        )

        // The id doubles as the day offset of the next notification
        notificationIdSend += 7
        // The advanced value must be stored before scheduleNextAlarm, because that method re-reads
        // storage to pick the next id and day.
        ViewUtils.storeInt(
            IncyteApplication.networkSettings.getContext(), notificationIdSend,
            "NotificationIdToSend"
        )
        scheduleNextAlarm(context)
    }

    /**
     * Builds the alarm from storage alone, so calling it again with unchanged storage targets the
     * same time. The request code is fixed at 1, so each call's PendingIntent matches the previous
     * one and AlarmManager replaces the pending alarm instead of adding a second one; this method
     * keeps at most one alarm outstanding.
     */
    fun scheduleNextAlarm(context: Context) {
        notificationIdSend = ViewUtils.getStoredInt(
            IncyteApplication.networkSettings.getContext(),
            "NotificationIdToSend"
        )!!
        val secondAlarmIntent = Intent(context, AlarmReceiver::class.java)
        secondAlarmIntent.putExtra("NotificationId", notificationIdSend)
        // FLAG_UPDATE_CURRENT puts the new NotificationId extra into the existing PendingIntent,
        // so the replacing alarm delivers the new id.
        val pendingIntent = PendingIntent.getBroadcast(context, 1, secondAlarmIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                })
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Format for dates stored in storage
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Last opened date in storage saved format
        val storageDate = ViewUtils.getStoredString(
            IncyteApplication.networkSettings.getContext(),
            "LastOpenedDate"
        )!!
        // Parsed date for calculation
        val date = dateFormat.parse(storageDate)
        // Move ahead by as many days as the notification id, at 8 am
        val calendar = Calendar.getInstance()
        // The stored text must be in yyyy-MM-dd form or parse throws; the parsed date is midnight
        // of that day in the default time zone. E.g. with id 21 the alarm lands on the 21st day
        // after the last opened date. A trigger time already in the past fires as soon as it is
        // set.
        calendar.time = date
        calendar.add(Calendar.DATE, notificationIdSend)
        // Setting every field below the day pins the trigger to exactly 08:00:00.000 local time.
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val calendarTimeInMillis = calendar.timeInMillis

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later, exact alarms need a user-granted permission, and without it
            // setExactAndAllowWhileIdle throws a SecurityException. The fallback setRepeating is
            // inexact and repeats every 7 days with the same id until the next scheduleNextAlarm
            // call replaces it.
            if (alarmManager.canScheduleExactAlarms()) {
                // user has granted permission to show exact alarm
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendarTimeInMillis, pendingIntent
                )
            } else {
                // user has denied permission to show exact alarm
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendarTimeInMillis,
                    AlarmManager.INTERVAL_DAY * 7,
                    pendingIntent
                )
            }
        } else {
            // Alarm permission is not required for lower versions
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, calendarTimeInMillis, pendingIntent
            )
        }
    }
}
