/*
 * Runs a swipeable onboarding screen whose cards slide with the pager and whose start button
 * appears on the last page. Pressing start on a first run records today's Julian day, seeds a
 * tutorial folder with two tasks, and schedules the morning briefing if a time is set. Every press
 * then opens the main screen and finishes this one.
 */
package life.dots.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import javax.inject.Inject
import life.dots.R
import life.dots.Settings
import life.dots.alarm.AlarmStateHandler
import life.dots.database.DatabaseExecutor
import life.dots.database.DotsDatabase
import life.dots.database.model.Task
import life.dots.databinding.ActivityOnboardingBinding
import life.dots.extension.toJulianDay
import life.dots.ui.base.BaseActivity
import life.dots.ui.main.MainActivity
import org.threeten.bp.LocalDate

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>() {

    @Inject lateinit var db: DotsDatabase
    @Inject lateinit var settings: Settings

    /**
     * Holds each card's resting translationX at the same index as cards, so swipe offsets are
     * applied from that position and never build up.
     */
    lateinit var tXArray: Array<Float>
    lateinit var cards : Array<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(R.layout.activity_onboarding)
        cards = arrayOf(binding.cardHowToUse, binding.card1, binding.card2, binding.card3, binding.card4)
        tXArray = Array(cards.size, {0.0f})
        cards.forEachIndexed{i, v -> tXArray[i] = v.translationX}
        binding.pager.adapter = OnBoardingAdapter(this)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            // Page i moves card i. For example, from page 1 with 300 offset pixels, card 1 sits
            // 300 pixels left of its resting x.
            override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Shift the current card along with the swipe
                cards[position].translationX = tXArray[position] - positionOffsetPixels
            }

            override fun onPageSelected(position: Int) {
                when(position){
                    // Only index 4 reveals the start button, and nothing hides it again when
                    // swiping back.
                    4 -> {
                        binding.start.visibility = View.VISIBLE
                        binding.start.animate().alpha(1f).start()
                    }
                }
            }
        })

        binding.start.setOnClickListener {
            // Seeding and scheduling run only when isFirst() is true; otherwise the button just
            // opens MainActivity.
            if (settings.isFirst()) {
                settings.day = LocalDate.now().toJulianDay()

                // These inserts run on the database executor, and both tasks take the id of the
                // folder returned by the first insert.
                DatabaseExecutor.execute {
                    val tutorialFolder = db.folderDao.insert(
                            applicationContext.getColor(R.color.colorAccent),
                            applicationContext.getString(R.string.tutorial_folder))
                    db.taskDao.insert(Task().apply {
                        folderId = tutorialFolder.id
                        title = applicationContext.getString(R.string.tutorial_swipe_left_to_open_calendar)
                        priority = Task.Priority.Medium
                    })
                    db.taskDao.insert(Task().apply {
                        folderId = tutorialFolder.id
                        title = applicationContext.getString(R.string.tutorial_swipe_right_to_complete)
                        priority = Task.Priority.High
                    })
                }

                val time = settings.morningBriefingTime
                if (time != null) {
                    AlarmStateHandler.scheduleMorningBriefing(this, time)
                }
            }

            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
