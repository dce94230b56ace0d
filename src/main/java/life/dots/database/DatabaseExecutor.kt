/*
 * Runs submitted blocks one at a time on RxJava's single-thread scheduler.
 */
package life.dots.database

import io.reactivex.schedulers.Schedulers

object DatabaseExecutor {
  fun execute(runnable: () -> Unit) {
    Schedulers.single().scheduleDirect { runnable() }
  }
}
