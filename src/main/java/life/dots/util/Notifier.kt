/*
 * Shows short centered toasts and posts two kinds of system notifications: a morning briefing and
 * per-task reminders. On Android O and later, init must run before either notify method, because
 * it registers the "morning" and "reminder" channels those builders target. Below O the channel ID
 * is ignored, and each builder's priority, sound and vibration take effect instead. Tapping either
 * notification opens MainActivity through a PendingIntent with a fixed request code. The briefing
 * always reuses one notification ID, so a new one replaces the last, while reminder IDs come from
 * the task.
 */
package life.dots.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.widget.Toast
import life.dots.App
import life.dots.R
import life.dots.database.model.Task
import life.dots.ui.main.MainActivity

class Notifier {

  companion object {
    /**
     * Uses the application context from App.get(), so it can be called without an activity.
     */
    fun toast(resId: Int) {
      val context = App.get()
      val toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)
      toast.setGravity(Gravity.CENTER, 0, 0)
      toast.show()
    }

    fun toast(text: String) {
      val context = App.get()
      val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
      toast.setGravity(Gravity.CENTER, 0, 0)
      toast.show()
    }


    /**
     * Recreating a channel with an existing ID does not change its importance or sound, so edits
     * to the channel methods reach installed apps only after the channel is deleted.
     */
    fun init(context: Context) {
      val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // 아침 브리핑 → 높은 중요도
        createMorningChannel(context, mgr)
        // 알림(리마인더) → 스케줄 알림
        createReminderChannel(context, mgr)
      }
    }


    /** 아침 브리핑 채널: 별개 알림, 헤드업(대형 배너) 지원 */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMorningChannel(context: Context, mgr: NotificationManager) {
      val id = CHANNEL_MORNING
      val name = context.getString(R.string.noti_ch_morning)
      // IMPORTANCE_HIGH lets the briefing appear as a heads-up banner; badge and lights are off.
      val ch = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        setShowBadge(false)
        enableVibration(true)
        enableLights(false)
        // On O and later this channel sound overrides the builder's setSound.
        setSound(Uri.parse("android.resource://life.dots/${R.raw.notification}"),
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()
        )
      }
      mgr.createNotificationChannel(ch)
    }

    /** 리마인더 채널: 기본 중요도 + 소리/진동 */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createReminderChannel(context: Context, mgr: NotificationManager) {
      val id = CHANNEL_REMINDER
      val name = context.getString(R.string.noti_ch_reminder)
      // Default importance plays sound but gives no heads-up; badge and lights are on.
      val ch = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        setShowBadge(true)
        enableVibration(true)
        enableLights(true)
        setSound(Uri.parse("android.resource://life.dots/${R.raw.notification}"),
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                .build()
        )
      }
      mgr.createNotificationChannel(ch)
    }


    /**
     * These IDs tie the created channels to the builders; renaming one creates a new channel and
     * leaves the old one in system settings.
     */
    const val CHANNEL_MORNING = "morning"
    const val CHANNEL_REMINDER = "reminder"

    /**
     * With FLAG_UPDATE_CURRENT, a later call with the same request code updates the existing
     * PendingIntent instead of adding another.
     */
    const val RC_MORNING_BRIEFING = 1000

    /**
     * Reminder IDs are task.id % Int.MAX_VALUE, which for non-negative IDs ranges from 0 to
     * Int.MAX_VALUE - 1, so they never equal this ID.
     */
    const val NOTI_ID_MORNING = Int.MAX_VALUE

    const val RC_REMINDER = 2000


    /**
     * A blank bigText falls back to the ticker string so the expanded view is never empty.
     */
    fun notifyMorningBriefing(context: Context, title: CharSequence, bigText: CharSequence) {
      // 큰 텍스트로 펼쳐보기 지원
      val style = NotificationCompat.BigTextStyle()
          .setBigContentTitle("🌅 $title")
          .bigText(if (bigText.isBlank()) context.getString(R.string.noti_morning_ticket) else bigText)
      val sound = Uri.parse("android.resource://life.dots/${R.raw.notification}")
      // Priority, sound and vibrate matter only below O. The pattern waits 100 ms, vibrates 200
      // ms, pauses 100 ms, then vibrates 200 ms.
      val n = NotificationCompat.Builder(context, CHANNEL_MORNING)
          .setStyle(style)
          .setAutoCancel(true)
          .setSmallIcon(R.drawable.ic_notification)
          .setContentTitle("🌅 $title")
          .setTicker(context.getString(R.string.noti_morning_ticket))
          .setContentText(context.getString(R.string.noti_morning_ticket))
          .setColor(ContextCompat.getColor(context, R.color.colorAccent))
          .setOngoing(false)
          .setSound(sound, AudioManager.STREAM_NOTIFICATION)
          .setVibrate(longArrayOf(100, 200, 100, 200))
          .setPriority(NotificationCompat.PRIORITY_HIGH)
          .setCategory(NotificationCompat.CATEGORY_REMINDER)
          .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
          .setLocalOnly(true)
          .apply {
            val intent = Intent(context, MainActivity::class.java).apply {
              // The action lets MainActivity tell a briefing tap from a plain launch.
              action = "life.dots.action.MORNING"
            }
            val pending = PendingIntent.getActivity(context, RC_MORNING_BRIEFING, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            setContentIntent(pending)
          }

      val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      mgr.notify(NOTI_ID_MORNING, n.build())
    }

    fun notifyReminder(context: Context, task: Task, onTime: Long) {
      // For example, ID 5 gives 5, and 2147483648 wraps to 1. A null ID gives 0, so all such tasks
      // share one notification.
      val notificationId = ((task.id ?: 0L) % Int.MAX_VALUE).toInt()
      val title = task.title
      val contentText = DateTimeUtils.datetime(onTime)
      val sound = Uri.parse("android.resource://life.dots/${R.raw.notification}")
      val n = NotificationCompat.Builder(context, CHANNEL_REMINDER)
          .setAutoCancel(true)
          .setSmallIcon(R.drawable.ic_notification)
          .setContentTitle(title)
          .setTicker(title)
          .setContentText(contentText)
          .setColor(ContextCompat.getColor(context, R.color.colorAccent))
          .setOngoing(false)
          .setPriority(NotificationCompat.PRIORITY_HIGH)
          .setCategory(NotificationCompat.CATEGORY_REMINDER)
          .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
          .setSound(sound, AudioManager.STREAM_NOTIFICATION)
          .setVibrate(longArrayOf(100, 200, 100, 200))
          .setLocalOnly(true)
          .apply {
            // Every reminder uses the same request code and an identical intent, so all reminders
            // share one PendingIntent that carries no task data.
            setContentIntent(PendingIntent.getActivity(context, RC_REMINDER,
                Intent(context, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT));
          }

      val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      // Posting again with the same ID replaces that task's earlier reminder.
      nm.notify(notificationId, n.build())
    }
  }
}
