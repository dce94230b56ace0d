package life.dots.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.PowerManager

/**
 * 알람 처리 중 CPU를 깨워 두기 위한 partial wake lock 관리
 */
object WakeLockManager {
  private var wakeLock: PowerManager.WakeLock? = null

  /**
   * One lock is created lazily and reused. Wake locks count references by default, so each hold
   * needs one matching release.
   */
  @SuppressLint("WakelockTimeout")
  fun holdWakeLock(context: Context) {
    if (wakeLock == null) {
      val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
      wakeLock = pm.newWakeLock(
          PowerManager.PARTIAL_WAKE_LOCK,
          "dots:AlarmWakeLock"
      )
    }
    wakeLock?.acquire() // 타임아웃 없음
  }

  fun releaseWakeLock() {
    wakeLock?.release()
  }
}
