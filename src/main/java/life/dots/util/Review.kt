/*
 * Asks for a store review, with each button's outcome stored in Settings. Positive stops future
 * requests and opens the store page, negative postpones for 30 days, and neutral postpones for 3
 * days.
 */
package life.dots.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import java.util.concurrent.TimeUnit
import life.dots.R
import life.dots.Settings
import timber.log.Timber

fun showReviewRequestDialog(context: Context, settings: Settings) {
	try {
		AlertDialog.Builder(context).apply {
			setView(R.layout.dialog_review_request)
			// The flag is saved before startActivity, so it persists even if launching fails.
			setPositiveButton(R.string.dialog_request_review_positive) { _, _ ->
				settings.allowedToAskForReview = false
				val intent = Intent(Intent.ACTION_VIEW).apply {
					data = Uri.parse("https://play.google.com/store/apps/details?id=life.dots")
				}
				context.startActivity(intent)
			}
			// Thirty days adds 2,592,000,000 ms to the current time.
			setNegativeButton(R.string.dialog_request_review_negative) { _, _ ->
				settings.reviewRequestPostponedTime =
						System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
			}
			// Three days adds 259,200,000 ms.
			setNeutralButton(R.string.dialog_request_review_neutral) { _, _ -> settings.reviewRequestPostponedTime =
					System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)
			}
		}.create().show()
	} catch (e: Exception) {
		// The try covers only building and showing the dialog; the button handlers run later,
		// outside it.
		Timber.e(e)
	}
}
