/*
 * Hosts a two-page pager, with page 0 driven by FolderViewModel and page 1 by CalendarViewModel,
 * plus an instant-input card for adding tasks, a navigation drawer and a folder-picker title area.
 * View callbacks write the task being composed into mainViewModel.newTask and submit its text
 * through addTask. View-model streams update the toolbar title, the action-mode title, the drawer
 * header counts and the input card's configuration. Streams subscribed in onCreate are added to
 * disposablesOnDestroy, and the folder stream subscribed in onStart is added to disposablesOnStop.
 * The two property callbacks registered in onCreate are removed again in onDestroy, and lifecycle
 * events are forwarded to instantInput.
 */
package life.dots.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.databinding.Observable
import android.databinding.ObservableInt
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.view.ActionMode
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding2.support.v4.view.pageScrollStateChanges
import com.jakewharton.rxbinding2.support.v4.view.pageSelections
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import life.dots.R
import life.dots.Settings
import life.dots.api.DotsApiService
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.databinding.ActivityMainBinding
import life.dots.extension.localDateOf
import life.dots.extension.toJulianDay
import life.dots.extension.toast
import life.dots.ui.about.AboutActivity
import life.dots.ui.archive.ArchiveActivity
import life.dots.ui.base.BaseActivity
import life.dots.ui.base.BaseFragment
import life.dots.ui.binding.ObservableNewTask
import life.dots.ui.daysuntil.DaysUntilActivity
import life.dots.ui.foldermanagement.FolderManagementActivity
import life.dots.ui.logbook.LogbookActivity
import life.dots.ui.main.calendar.CalendarViewModel
import life.dots.ui.main.folder.FolderViewModel
import life.dots.ui.morning.MorningActivity
import life.dots.ui.onboarding.OnboardingActivity
import life.dots.ui.settings.SettingsActivity
import life.dots.ui.widget.FolderEditorDialogUtils
import life.dots.ui.widget.FolderListPopupWindow
import life.dots.ui.widget.InstantInputView
import life.dots.util.DateTimeUtils
import life.dots.util.hideKeyboard
import life.dots.util.keyboardVisibility
import life.dots.util.statusBarHeight
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import timber.log.Timber

/**
 * Also acts as the drawer's item listener: it is registered on navView in onCreate and handled by
 * onNavigationItemSelected.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
        NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Compared in onActivityResult, where an OK result with this code clears the composed
         * task.
         */
        private const val RC_TASK_EDITOR = 1000
        /**
         * Checked by processIntent, both for the launch intent and for intents delivered to
         * onNewIntent.
         */
        const val ACTION_MORNING = "life.dots.action.MORNING"
    }

    @Inject lateinit var api: DotsApiService
    @Inject lateinit var settings: Settings
    @Inject lateinit var pagerAdapter: MainPagerAdapter

    /**
     * Assigned in onCreate through getViewModel; every listener and subscription below reads
     * these, so they must be set before any of them can fire.
     */
    private lateinit var mainViewModel: MainViewModel
    private lateinit var folderViewModel: FolderViewModel
    private lateinit var calendarViewModel: CalendarViewModel

    /**
     * Set by startActionMode and reset to null in onDestroyActionMode, so the null-safe calls
     * elsewhere do nothing while no action mode is showing.
     */
    var actionMode: ActionMode? = null

    /**
     * Per-page source of input-card visibility and action-mode title, each held as a
     * BehaviorSubject.
     */
    interface PageItemDelegate {

        val inputCardVisibility: BehaviorSubject<Int>

        val actionModeTitle: BehaviorSubject<CharSequence>
    }

    /**
     * Runs on each change of inputCardVisibility. Only View.VISIBLE counts as shown, so INVISIBLE
     * and GONE both hide the card, and the current keyboard state is passed along with it. The
     * cast assumes the callback is registered only on an ObservableInt, as onCreate does.
     */
    private val inputAreaVisibilityCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, fieldId: Int) {
            val visible = (sender as ObservableInt).get() == View.VISIBLE
            binding.instantInput.show(
                    visible,
                    mainViewModel.keyboardOpenned.get())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, since every later step reads binding.
        setBinding(R.layout.activity_main)
        setSupportActionBar(binding.toolbar)
        // Left blank so the custom title area or the calendar title supplies the visible text.
        supportActionBar?.setTitle("")

        mainViewModel = getViewModel(MainViewModel::class)
        folderViewModel = getViewModel(FolderViewModel::class)
        calendarViewModel = getViewModel(CalendarViewModel::class)

        // Paired with the removals in onDestroy; leaving them registered would keep the view
        // models pointing at this activity's views.
        mainViewModel.newTask.addOnPropertyChangedCallback(binding.instantInput.newTaskChangeCallback)
        mainViewModel.inputCardVisibility.addOnPropertyChangedCallback(inputAreaVisibilityCallback)

        // Moved to the main thread because the toolbar may only be changed there.
        calendarViewModel.title.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.toolbar.title = it
        }.addTo(disposablesOnDestroy)

        mainViewModel.actionModeTitle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    actionMode?.title = it
                }
                .addTo(disposablesOnDestroy)

        // Page 0 shows the folder title area; page 1 hides it, hides the keyboard and marks new
        // input as starting from today. Any other index throws, so the adapter must supply exactly
        // these two pages. For example, selecting page 1 sets the title area to GONE and calls
        // setPage(1, calendarViewModel).
        binding.container.pageSelections().subscribe {
            Timber.i("pageSelection $it")
            binding.customTitleArea.visibility = if (it != 0) View.GONE else View.VISIBLE

            if (it == 1) hideKeyboard(currentFocus)

            mainViewModel.setPage(it!!, when (it) {
                0 -> folderViewModel
                1 -> calendarViewModel
                else -> throw IllegalStateException()
            })

            binding.instantInput.fromToday = it == 1
        }.addTo(disposablesOnDestroy)

        // Any scroll-state change, including the start of a drag, ends the current selection mode
        // so it does not carry over to the other page.
        binding.container.pageScrollStateChanges().subscribe {
            actionMode?.finish()
        }.addTo(disposablesOnDestroy)

        binding.container.pageMargin = resources.getDimensionPixelSize(R.dimen.edge_margin)
        binding.container.adapter = pagerAdapter

        // Pressing enter in the input passes its text to addTask.
        binding.instantInput.enterListener = object : InstantInputView.EnterListener {
            override fun onEnter(text: CharSequence) {
                mainViewModel.addTask(text.toString())
            }
        }

        // Each popup choice pushes a folder into folderViewModel.folder, which the onStart
        // subscription turns into a title and input settings, and clears any selection made under
        // the previous folder.
        binding.customTitleArea.setOnClickListener {
            val popupWindow = FolderListPopupWindow(
                    this@MainActivity,
                    settings,
                    it,
                    Gravity.BOTTOM,
                    FolderListPopupWindow.USE_ALL or FolderListPopupWindow.USE_TODAY or FolderListPopupWindow.USE_INBOX,
                    5,
                    object : FolderAdapter.OnFolderClickListener {
                        override fun onAllClicked() {
                            folderViewModel.folder.onNext(Folder.ALL)
                            folderViewModel.clearSelection()
                        }

                        override fun onTodayClicked() {
                            folderViewModel.folder.onNext(Folder.TODAY)
                            folderViewModel.clearSelection()
                        }

                        override fun onFolderClicked(folder: Folder) {
                            folderViewModel.folder.onNext(folder)
                            folderViewModel.clearSelection()
                        }

                        override fun onNewFolderClicked() {
                            showCreateFolderDialogForActionBar()
                            folderViewModel.clearSelection()
                        }
                    })
            // On dismiss, the arrow turns on from 180 to 360 and is then reset to 0, so it keeps
            // turning one way and the next open starts from 0 again. The opening animation below
            // calls setListener(null) because the animator keeps its listener, and a leftover
            // reset would otherwise snap the arrow back at the end of the opening turn.
            popupWindow.setOnDismissListener {
                binding.customTitleArrow
                        .animate()
                        .rotation(360f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                binding.customTitleArrow.rotation = 0f
                            }
                        })
                        .start()
            }
            popupWindow.show(mainViewModel.folders)

            binding.customTitleArrow
                    .animate()
                    .rotation(180f)
                    .setListener(null)
                    .start()
        }

        // Stores keyboard state for inputAreaVisibilityCallback. The floating menu shows only when
        // the keyboard is open and the card is visible; otherwise it is hidden and the text field
        // loses focus.
        keyboardVisibility().subscribe { opened ->
            mainViewModel.keyboardOpenned.set(opened)

            if (opened && mainViewModel.inputCardVisibility.get() == View.VISIBLE) {
                binding.instantInput.showFloatingMenu()
            } else {
                binding.instantInput.hideFloatingMenu()
                binding.instantInput.text.clearFocus()
            }
        }.addTo(disposablesOnDestroy)

        // Each option picked in the input is written straight into newTask.
        binding.instantInput.optionChangeListener = object : InstantInputView.OptionChangeListener {
            override fun onPriorityChanged(priority: Task.Priority) {
                mainViewModel.newTask.priority = priority
            }

            override fun onDateChanged(date: LocalDate?) {
                mainViewModel.newTask.date = date
            }

            override fun onTimeChanged(time: LocalTime?) {
                mainViewModel.newTask.time = time
            }

            override fun onReminderChangedListener(minutes: Int?) {
                mainViewModel.newTask.reminder = minutes
            }
        }

        // "All" means no folder, so null is stored; the Today and new-folder entries are ignored
        // for a new task.
        binding.instantInput.folderClickListener = object : FolderAdapter.OnFolderClickListener {
            override fun onFolderClicked(folder: Folder) {
                mainViewModel.newTask.folder = folder
            }

            override fun onAllClicked() {
                mainViewModel.newTask.folder = null
            }

            override fun onTodayClicked() {}

            override fun onNewFolderClicked() {}
        }
        // Folders created from the input go through mainViewModel, whereas the title-bar dialog
        // uses folderViewModel.
        binding.instantInput.createFolderCallback = object : InstantInputView.CreateFolderCallback {
            override fun create(color: Int, name: String) {
                mainViewModel.createFolder(color, name)
            }
        }
        binding.instantInput.dataCallback = object : InstantInputView.DataCallback {
            override fun getDefaultDate(): LocalDate? = LocalDate.now()

            override fun getNewTask(): ObservableNewTask = mainViewModel.newTask

            // take(1) hands out one snapshot of the folder list and then completes; it is
            // delivered on the main thread for the UI.
            override fun getFolders(): Flowable<List<Folder>>
                    = mainViewModel.folders.take(1).observeOn(AndroidSchedulers.mainThread())
        }

        // The toggle is added as a drawer listener so its icon follows the drawer, and syncState
        // matches the icon to the drawer's current state.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            // Counts are reloaded on every opening, and the results arrive through the
            // achievements stream below.
            override fun onDrawerOpened(drawerView: View) {
                mainViewModel.loadAchievements()
            }
        })

        // The triple's three values go, in order, to the weekly, monthly and yearly count views.
        mainViewModel.achievements
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (first, second, third) ->
                    val headerView = binding.navView.getHeaderView(0)
                    headerView.findViewById<TextView>(R.id.weekly_count).text = first.toString()
                    headerView.findViewById<TextView>(R.id.monthly_count).text = second.toString()
                    headerView.findViewById<TextView>(R.id.yearly_count).text = third.toString()
                }
                .addTo(disposablesOnDestroy)
        binding.navView.setNavigationItemSelectedListener(this)
        // Pushes the header content below the status bar.
        binding.navView.getHeaderView(0).setPadding(0, statusBarHeight(), 0, 0)

        binding.instantInput.onCreate()

        // Handles the launch intent here; later intents go through onNewIntent.
        processIntent(intent)

        // On first launch the onboarding screen replaces this one. Setup has already run, so
        // everything added above is still released in onDestroy.
        if (settings.isFirst()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.instantInput.onResume()
    }

    /**
     * The input is paused before the activity's own pause.
     */
    override fun onPause() {
        binding.instantInput.onPause()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent(intent)
    }

    /**
     * A null intent is ignored. For ACTION_MORNING, today's Julian day is stored in settings.day,
     * which the Today view reads as its date. The folder switches to TODAY after 500 ms on the
     * main thread and the morning screen opens. setIntent(null) makes later reads of intent on
     * this instance return null.
     */
    private fun processIntent(intent: Intent?) {
        intent ?: return

        when (intent.action) {
            ACTION_MORNING -> {
                settings.day = LocalDate.now().toJulianDay()
                AndroidSchedulers.mainThread().scheduleDirect({
                    folderViewModel.folder.onNext(Folder.TODAY)
                }, 500, TimeUnit.MILLISECONDS)
                startActivity(Intent(this, MorningActivity::class.java))
                setIntent(null)
            }
        }
    }

    /**
     * Teardown mirrors onCreate: the input is released and both property callbacks are removed
     * before super.
     */
    override fun onDestroy() {
        binding.instantInput.onDestroy()
        mainViewModel.inputCardVisibility.removeOnPropertyChangedCallback(inputAreaVisibilityCallback)
        mainViewModel.newTask.removeOnPropertyChangedCallback(binding.instantInput.newTaskChangeCallback)
        super.onDestroy()
    }

    /**
     * Re-subscribed on every start and disposed on stop. All clears the folder and date and allows
     * both pickers. Today takes its date from settings.day, shows it as the subtitle, disables the
     * date picker and leaves newTask.folder unchanged. Inbox disables the folder picker and clears
     * both fields. Any other folder becomes the title and is fixed into newTask.folder, with the
     * folder picker off.
     */
    override fun onStart() {
        super.onStart()
        folderViewModel.folder.observeOn(AndroidSchedulers.mainThread()).subscribe { folder ->
            if (folder.isAll()) {
                binding.customTitle.text = getString(R.string.folder_all)
                binding.customSubtitle.visibility = View.GONE
                binding.instantInput.useFolder = true
                binding.instantInput.useDate = true
                mainViewModel.newTask.folder = null
                mainViewModel.newTask.date = null
            } else if (folder.isToday()) {
                val date = localDateOf(settings.day)
                binding.customTitle.text = getString(R.string.to_do_today)
                binding.customSubtitle.visibility = View.VISIBLE
                binding.customSubtitle.text = DateTimeUtils.date(date)
                binding.instantInput.useFolder = true
                binding.instantInput.useDate = false
                mainViewModel.newTask.date = date
            } else if (folder.isInbox()) {
                binding.customTitle.text = getString(R.string.folder_inbox)
                binding.customSubtitle.visibility = View.GONE
                binding.instantInput.useFolder = false
                binding.instantInput.useDate = true
                mainViewModel.newTask.folder = null
                mainViewModel.newTask.date = null
            } else {
                binding.customTitle.text = folder.name
                binding.customSubtitle.visibility = View.GONE
                binding.instantInput.useFolder = false
                binding.instantInput.useDate = true
                mainViewModel.newTask.folder = folder
                mainViewModel.newTask.date = null
            }
        }.addTo(disposablesOnStop)
    }

    override fun onStop() {
        // Closed without animation, so the drawer is shut when the user returns.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        super.onStop()
    }

    /**
     * Builds a mail intent whose body lists the OS release, SDK level, device model and the
     * default locale's display language. The leading blank lines leave room for the user's
     * message. Any exception from startActivity, such as no mail app being installed, shows a
     * toast instead.
     */
    private fun sendFeedback() {
        val versionCode = Build.VERSION.RELEASE
        val version = Build.VERSION.SDK_INT
        val model = Build.MODEL
        val locale = Locale.getDefault()
        val displayLang = locale.displayLanguage

        val body = "\n\n\nOS : $versionCode ($version)" +
                "\nModel : $model" +
                "\nLanguage : $displayLang" +
                "\n"

        val uri = Uri.parse("mailto:support@app.example")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Dots - 1.2.8")
        intent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            toast(R.string.toast_email_client_does_not_exists)
        }
    }

    /**
     * The visible fragment gets the first chance: a BaseFragment returning true consumes the
     * press. Otherwise an open drawer closes; if neither applies, the default back handling runs.
     */
    override fun onBackPressed() {
        pagerAdapter.primaryFragment.apply {
            if (this is BaseFragment<*> && onBackPressed()) {
                return
            }
        }
        if (binding.drawerLayout.isDrawerOpen(binding.navView)) {
            binding.drawerLayout.closeDrawer(binding.navView)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only an OK result from the task editor clears the input text and the composed task.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_TASK_EDITOR && resultCode == Activity.RESULT_OK) {
            binding.instantInput.text.setText("")
            mainViewModel.newTask.clear()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun finishActionMode() {
        actionMode?.finish()
    }

    /**
     * Starts an action mode without menu items: create returns true so the mode appears, while
     * prepare and item clicks report nothing handled. onDestroyActionMode clears actionMode and
     * runs destroyCallback, so callers learn the mode ended whether it was closed by finish, back
     * or a page scroll.
     */
    fun startActionMode(destroyCallback: () -> Unit) {
        actionMode = startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: android.view.Menu?): Boolean {
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: android.view.Menu?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                actionMode = null
                destroyCallback()
            }

            override fun onActionItemClicked(mode: ActionMode?, item: android.view.MenuItem?): Boolean {
                return false
            }
        })
    }

    /**
     * Dialog results create the folder through folderViewModel.
     */
    internal fun showCreateFolderDialogForActionBar() {
        FolderEditorDialogUtils.showCreateFolderDialog(this, { color, name ->
            folderViewModel.createFolder(color, name)
        })
    }

    /**
     * Returns true for every item, including ids not listed, so each selection is reported as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_days_until -> startActivity(Intent(this, DaysUntilActivity::class.java))
            R.id.action_folder_management -> startActivity(Intent(this, FolderManagementActivity::class.java))
            R.id.action_logbook -> startActivity(Intent(this, LogbookActivity::class.java))
            R.id.action_archive -> startActivity(Intent(this, ArchiveActivity::class.java))
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.action_feedback -> sendFeedback()
            R.id.action_about -> startActivity(Intent(this, AboutActivity::class.java))
        }
        return true
    }
}
