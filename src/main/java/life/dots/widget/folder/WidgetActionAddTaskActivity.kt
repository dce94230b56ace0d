/*
 * Runs a quick-add screen, opened from a widget, that collects one task through an
 * InstantInputView and hands it to WidgetActionAddTaskViewModel. The input's callbacks write
 * priority, date, time, reminder and folder into the view model's shared draft, newTask. Pressing
 * enter saves the draft and closes the screen. The input reads its defaults and folder list
 * through dataCallback and follows later draft changes through its registered change callback.
 * Leaving the screen for any reason ends it.
 */
package life.dots.widget.folder

import android.os.Bundle
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import life.dots.R
import life.dots.database.DotsDatabase
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.databinding.ActivityWidgetActionAddTaskBinding
import life.dots.ui.base.BaseActivity
import life.dots.ui.binding.ObservableNewTask
import life.dots.ui.main.FolderAdapter
import life.dots.ui.widget.InstantInputView
import life.dots.util.DateTimeUtils
import life.dots.util.keyboardVisibility
import life.dots.widget.WidgetSettings
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class WidgetActionAddTaskActivity : BaseActivity<ActivityWidgetActionAddTaskBinding>() {

    @Inject
    lateinit var db: DotsDatabase

    @Inject
    lateinit var widgetSettings: WidgetSettings

    lateinit var viewModel: WidgetActionAddTaskViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBinding(R.layout.activity_widget_action_add_task)
        // Fade transition on opening; finish() applies the same pair when closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        viewModel = getViewModel(WidgetActionAddTaskViewModel::class)

        // The floating option menu follows the soft keyboard, and hiding the keyboard also drops
        // focus from the text field; the subscription is disposed on destroy.
        keyboardVisibility().subscribe { visible ->
            if (visible) {
                binding.instantInput.showFloatingMenu()
            } else {
                binding.instantInput.hideFloatingMenu()
                binding.instantInput.text.clearFocus()
            }
        }.addTo(disposablesOnDestroy)

        binding.instantInput.enterListener = object : InstantInputView.EnterListener {
            override fun onEnter(text: CharSequence) {
                // addTask returns false and saves nothing for a blank title, but the screen
                // finishes either way, so blank input just closes it.
                viewModel.addTask(text.toString())
                finish()
            }
        }

        binding.instantInput.optionChangeListener = object : InstantInputView.OptionChangeListener {
            override fun onPriorityChanged(priority: Task.Priority) {
                viewModel.newTask.priority = priority
            }

            override fun onDateChanged(date: LocalDate?) {
                viewModel.newTask.date = date
            }

            override fun onTimeChanged(time: LocalTime?) {
                viewModel.newTask.time = time
            }

            override fun onReminderChangedListener(reminder: Int?) {
                viewModel.newTask.reminder = reminder
            }
        }

        // Only picking a concrete folder changes the draft; the today, all and new-folder entries
        // do nothing here.
        binding.instantInput.folderClickListener = object : FolderAdapter.OnFolderClickListener {
            override fun onTodayClicked() {}
            override fun onAllClicked() {}
            override fun onNewFolderClicked() {}
            override fun onFolderClicked(folder: Folder) {
                viewModel.newTask.folder = folder
            }
        }

        binding.instantInput.createFolderCallback = object : InstantInputView.CreateFolderCallback {
            override fun create(color: Int, name: String) {
                // The folder is inserted on the database executor and then assigned to the draft,
                // so the input sees it only later.
                viewModel.createFolder(color, name)
            }
        }

        binding.instantInput.dataCallback = object : InstantInputView.DataCallback {
            override fun getDefaultDate(): LocalDate? {
                return viewModel.date.value
            }

            override fun getNewTask(): ObservableNewTask {
                return viewModel.newTask
            }

            // take(1) gives the input one snapshot of the folder list, delivered on the main
            // thread, instead of a live stream.
            override fun getFolders(): Flowable<List<Folder>> {
                return viewModel.folders
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }

        // The toolbar title changes only when the date subject emits a value.
        viewModel.date
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { date ->
                    supportActionBar?.setTitle(DateTimeUtils.medium(date))
                }
                .addTo(disposablesOnStop)

        // Registered before viewModel.onCreate so that the folder or date preset there also
        // reaches the input view.
        viewModel.newTask.addOnPropertyChangedCallback(binding.instantInput.newTaskChangeCallback)

        viewModel.onCreate(widgetSettings.folderId)
    }

    override fun onPause() {
        super.onPause()
        // Pausing, for example by switching apps, ends the activity and removes its task from
        // recents.
        finishAndRemoveTask()
    }

    override fun finish() {
        super.finish()
        // Also runs for the finish() call made after a task is entered.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

}
