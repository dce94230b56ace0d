/*
 * Builds a bottom input bar for composing a task: a text field with a send button, plus option
 * buttons for priority, folder, date, time and reminder that are shown while the keyboard is open.
 * The view keeps no task state of its own. Every click reads the current task from dataCallback
 * and reports the choice through optionChangeListener, folderClickListener, createFolderCallback
 * or enterListener. The host registers newTaskChangeCallback on its ObservableNewTask, and that
 * callback repaints tints, refreshes the hint and clears time and reminder when the option they
 * depend on is cleared. Time works only once a date is set and reminder only once a time is set;
 * showFloatingMenu, hideFloatingMenu and isActive decide which buttons are visible.
 */
package life.dots.ui.widget

import android.animation.LayoutTransition
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.databinding.Observable
import android.graphics.Rect
import android.support.constraint.ConstraintLayout
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatImageButton
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import io.reactivex.Flowable

import life.dots.App
import life.dots.R
import life.dots.database.model.Folder
import life.dots.database.model.Task
import life.dots.ui.binding.BindingAdapters
import life.dots.ui.binding.ObservableNewTask
import life.dots.ui.editor.ReminderAdapter
import life.dots.ui.main.FolderAdapter
import life.dots.ui.main.RecyclerPriorityAdapter
import life.dots.util.DateTimeUtils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class InstantInputView : ConstraintLayout {

    /**
     * Receives each option change made through the buttons and dialogs. Date, time and reminder
     * arrive as null when cleared, and a cleared priority arrives as Task.Priority.None.
     */
    interface OptionChangeListener {
        fun onPriorityChanged(priority: Task.Priority)
        fun onDateChanged(date: LocalDate?)
        fun onTimeChanged(time: LocalTime?)
        fun onReminderChangedListener(reminder: Int?)
    }

    /**
     * Source of the task being composed. Handlers call getNewTask() again on every click rather
     * than caching the result. getDefaultDate() feeds both the date long press and the date
     * picker's starting day.
     */
    interface DataCallback {
        fun getNewTask(): ObservableNewTask
        fun getFolders(): Flowable<List<Folder>>
        fun getDefaultDate(): LocalDate?
    }

    /**
     * Receives the text as typed, untrimmed; the view empties the field right after this call
     * returns.
     */
    interface EnterListener {
        fun onEnter(text: CharSequence)
    }

    /**
     * Receives the colour and name entered in the create-folder dialog opened from the folder
     * popup.
     */
    interface CreateFolderCallback {
        fun create(color: Int, name: String)
    }

    /**
     * These five callbacks are lateinit, so a click or a showFloatingMenu call before the host
     * assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var dataCallback: DataCallback
    lateinit var enterListener: EnterListener
    lateinit var optionChangeListener: OptionChangeListener
    lateinit var createFolderCallback: CreateFolderCallback
    lateinit var folderClickListener: FolderAdapter.OnFolderClickListener


    /**
     * Switches the folder button on or off. The setter changes visibility at once only while the
     * menu is expanded; when collapsed, the flag takes effect at the next showFloatingMenu. Clicks
     * are ignored while it is false.
     */
    var useFolder: Boolean = true
        set(value) {
            field = value
            if (this.isActive) {
                folder.visibility = if (value) VISIBLE else GONE
            }
        }

    /**
     * Same pattern as useFolder for the date button, and it also disables the long press that sets
     * the default date.
     */
    var useDate: Boolean = true
        set(value) {
            field = value
            if (this.isActive) {
                date.visibility = if (value) VISIBLE else GONE
            }
        }

    /**
     * Each option button is bound by findViewById in whichever constructor runs, before any
     * listener is attached.
     */
    lateinit var priority: FloatingActionButton
    lateinit var folder: FloatingActionButton
    lateinit var date: FloatingActionButton
    lateinit var time: FloatingActionButton
    lateinit var reminder: FloatingActionButton

    lateinit var text: AppCompatEditText
    /**
     * Declared val rather than lateinit, so it cannot be reassigned once construction ends.
     */
    val send: AppCompatImageButton
    /**
     * True while the option buttons are expanded; the two setters and newTaskChangeCallback only
     * touch visibility when it is true.
     */
    var isActive = false
    var fromToday = false

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_instant_input, this, true)
        // LayoutTransition animates the option buttons as they switch between VISIBLE and GONE.
        layoutTransition = LayoutTransition()
        priority = findViewById(R.id.priority)
        folder = findViewById(R.id.folder)
        date = findViewById(R.id.date)
        time = findViewById(R.id.time)
        reminder = findViewById(R.id.reminder)
        text = findViewById(R.id.text)
        send = findViewById(R.id.send)

        // isActive is still false here, so these assignments store the flag and leave button
        // visibility alone.
        useFolder = true
        useDate = true

        // Submits on the keyboard's send action or on a hardware Enter key-down. Unlike the send
        // button, neither path checks for blank text. Returning true marks the event handled, so
        // the default handling is skipped.
        text.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    enterListener.onEnter(text.text.toString())
                    text.setText("")
                    return true
                }
                // Only ACTION_DOWN matches, so the ACTION_UP from the same Enter press does not
                // submit a second time.
                return if (event != null && (event.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    enterListener.onEnter(text.text.toString())
                    text.setText("")
                    true
                } else {
                    false
                }
            }
        })

        // Works as a toggle: with no priority it opens the chooser, and with any priority one tap
        // resets it to None without a popup.
        priority.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (dataCallback.getNewTask().priority == Task.Priority.None) {
                    showPriorityPopup(v)
                } else {
                    optionChangeListener.onPriorityChanged(Task.Priority.None)
                }
            }
        })

        folder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!useFolder) {
                    return
                }
                // Also a toggle: a task in any folder other than the inbox goes back to
                // Folder.INBOX in one tap, while no folder or the inbox opens the folder list.
                if (dataCallback.getNewTask().folder != null && !dataCallback.getNewTask().folder!!.isInbox()) {
                    folderClickListener.onFolderClicked(Folder.INBOX)
                } else {
                    // The popup is anchored to the tapped button, opens toward Gravity.TOP and
                    // lists the folders streamed from dataCallback; picks are passed on to
                    // folderClickListener.
                    FolderListPopupWindow(this@InstantInputView.context, App.get().settings, v, Gravity.TOP, FolderListPopupWindow.USE_NONE, 0, object : FolderAdapter.OnFolderClickListener {
                        override fun onFolderClicked(folder: Folder) {
                            folderClickListener.onFolderClicked(folder)
                        }

                        // Choosing the today entry in this popup has no effect.
                        override fun onTodayClicked() {

                        }

                        // The host is told first, then the create-folder dialog opens; the
                        // finished folder arrives later through createFolderCallback, not through
                        // this listener.
                        override fun onNewFolderClicked() {
                            folderClickListener.onNewFolderClicked()
                            showCreateFolderDialogForInput()
                        }

                        override fun onAllClicked() {
                            folderClickListener.onAllClicked()
                        }
                    }).show(dataCallback.getFolders())
                }
            }
        })

        date.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!useDate) {
                    return
                }
                // Toggle: with no date it opens the picker, and with a date it reports null. If
                // the host writes that null into the task, newTaskChangeCallback then clears the
                // time as well.
                if (dataCallback.getNewTask().date == null) {
                    showDatePickerDialog()
                } else {
                    optionChangeListener.onDateChanged(null)
                }
            }
        })

        date.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Returning false while dates are disabled leaves the long press unconsumed.
                if (!useDate) {
                    return false
                }
                optionChangeListener.onDateChanged(dataCallback.getDefaultDate())
                return true
            }
        })

        time.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val newTask = dataCallback.getNewTask()
                // A time needs a date, so the tap is ignored until one is set. After that, the
                // button toggles between opening the picker and clearing.
                if (newTask.date == null) {
                    return
                }
                if (newTask.time == null) {
                    showTimePickerDialog()
                } else {
                    optionChangeListener.onTimeChanged(null)
                }
            }
        })

        reminder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val newTask = dataCallback.getNewTask()
                // A reminder needs a time, so the tap is ignored until one is set.
                if (newTask.time == null) {
                    return
                }
                if (newTask.reminder == null) {
                    showReminderPickerDialog()
                } else {
                    optionChangeListener.onReminderChangedListener(null)
                }
            }
        })

        send.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // trim() only decides whether anything is sent: "  " is dropped, but " buy milk "
                // reaches enterListener with its spaces intact.
                if (text.text.trim().isEmpty()) {
                    return
                }
                enterListener.onEnter(text.text.toString())
                text.setText("")
            }
        })

    }

    /**
     * Same setup as the one-argument constructor. Each constructor must assign every view itself,
     * so a change to one has to be repeated in all three.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_instant_input, this, true)
        // Same inflation and transition setup as the one-argument constructor, run again because
        // secondary constructors share no body.
        layoutTransition = LayoutTransition()
        priority = findViewById(R.id.priority)
        folder = findViewById(R.id.folder)
        date = findViewById(R.id.date)
        time = findViewById(R.id.time)
        reminder = findViewById(R.id.reminder)
        text = findViewById(R.id.text)
        send = findViewById(R.id.send)

        useFolder = true
        // As in the first constructor, isActive is false at this point, so no button visibility
        // changes.
        useDate = true

        text.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    enterListener.onEnter(text.text.toString())
                    text.setText("")
                    return true
                }
                return if (event != null && (event.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    enterListener.onEnter(text.text.toString())
                    text.setText("")
                    true
                } else {
                    false
                }
            }
        })

        priority.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (dataCallback.getNewTask().priority == Task.Priority.None) {
                    showPriorityPopup(v)
                } else {
                    optionChangeListener.onPriorityChanged(Task.Priority.None)
                }
            }
        })

        folder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!useFolder) {
                    return
                }
                // When the folder is null, the && stops before the !! dereference, so that null
                // check must stay first.
                if (dataCallback.getNewTask().folder != null && !dataCallback.getNewTask().folder!!.isInbox()) {
                    folderClickListener.onFolderClicked(Folder.INBOX)
                } else {
                    FolderListPopupWindow(this@InstantInputView.context, App.get().settings, v, Gravity.TOP, FolderListPopupWindow.USE_NONE, 0, object : FolderAdapter.OnFolderClickListener {
                        override fun onFolderClicked(folder: Folder) {
                            folderClickListener.onFolderClicked(folder)
                        }

                        override fun onTodayClicked() {

                        }

                        override fun onNewFolderClicked() {
                            folderClickListener.onNewFolderClicked()
                            showCreateFolderDialogForInput()
                        }

                        override fun onAllClicked() {
                            folderClickListener.onAllClicked()
                        }
                    }).show(dataCallback.getFolders())
                }
            }
        })

        date.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!useDate) {
                    return
                }
                if (dataCallback.getNewTask().date == null) {
                    showDatePickerDialog()
                } else {
                    optionChangeListener.onDateChanged(null)
                }
            }
        })

        date.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (!useDate) {
                    return false
                }
                // getDefaultDate() may return null, and in that case the long press reports a
                // cleared date rather than setting one.
                optionChangeListener.onDateChanged(dataCallback.getDefaultDate())
                return true
            }
        })

        time.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val newTask = dataCallback.getNewTask()
                if (newTask.date == null) {
                    return
                }
                if (newTask.time == null) {
                    showTimePickerDialog()
                } else {
                    optionChangeListener.onTimeChanged(null)
                }
            }
        })

        reminder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val newTask = dataCallback.getNewTask()
                // Time is checked, not date. Because clearing the date also clears the time
                // through newTaskChangeCallback, that single check covers both.
                if (newTask.time == null) {
                    return
                }
                if (newTask.reminder == null) {
                    showReminderPickerDialog()
                } else {
                    optionChangeListener.onReminderChangedListener(null)
                }
            }
        })

        send.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (text.text.trim().isEmpty()) {
                    return
                }
                enterListener.onEnter(text.text.toString())
                text.setText("")
            }
        })
    }

    /**
     * Chosen when the view is inflated with a default style attribute; its body matches the other
     * two constructors.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_instant_input, this, true)
        layoutTransition = LayoutTransition()
        priority = findViewById(R.id.priority)
        folder = findViewById(R.id.folder)
        date = findViewById(R.id.date)
        time = findViewById(R.id.time)
        reminder = findViewById(R.id.reminder)
        text = findViewById(R.id.text)
        send = findViewById(R.id.send)

        useFolder = true
        useDate = true

        text.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    enterListener.onEnter(text.text.toString())
                    text.setText("")
                    return true
                }
                return if (event != null && (event.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    enterListener.onEnter(text.text.toString())
                    text.setText("")
                    true
                } else {
                    false
                }
            }
        })

        priority.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (dataCallback.getNewTask().priority == Task.Priority.None) {
                    showPriorityPopup(v)
                } else {
                    optionChangeListener.onPriorityChanged(Task.Priority.None)
                }
            }
        })

        folder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!useFolder) {
                    return
                }
                // Reads getNewTask() twice, so the null check and the inbox check both see
                // whatever task the host returns at each call.
                if (dataCallback.getNewTask().folder != null && !dataCallback.getNewTask().folder!!.isInbox()) {
                    folderClickListener.onFolderClicked(Folder.INBOX)
                } else {
                    FolderListPopupWindow(this@InstantInputView.context, App.get().settings, v, Gravity.TOP, FolderListPopupWindow.USE_NONE, 0, object : FolderAdapter.OnFolderClickListener {
                        override fun onFolderClicked(folder: Folder) {
                            folderClickListener.onFolderClicked(folder)
                        }

                        override fun onTodayClicked() {

                        }

                        override fun onNewFolderClicked() {
                            folderClickListener.onNewFolderClicked()
                            showCreateFolderDialogForInput()
                        }

                        override fun onAllClicked() {
                            folderClickListener.onAllClicked()
                        }
                    }).show(dataCallback.getFolders())
                }
            }
        })

        date.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!useDate) {
                    return
                }
                if (dataCallback.getNewTask().date == null) {
                    showDatePickerDialog()
                } else {
                    optionChangeListener.onDateChanged(null)
                }
            }
        })

        date.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (!useDate) {
                    return false
                }
                optionChangeListener.onDateChanged(dataCallback.getDefaultDate())
                return true
            }
        })

        time.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val newTask = dataCallback.getNewTask()
                if (newTask.date == null) {
                    return
                }
                if (newTask.time == null) {
                    showTimePickerDialog()
                } else {
                    optionChangeListener.onTimeChanged(null)
                }
            }
        })

        reminder.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                val newTask = dataCallback.getNewTask()
                if (newTask.time == null) {
                    return
                }
                if (newTask.reminder == null) {
                    showReminderPickerDialog()
                } else {
                    optionChangeListener.onReminderChangedListener(null)
                }
            }
        })

        send.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (text.text.trim().isEmpty()) {
                    return
                }
                enterListener.onEnter(text.text.toString())
                text.setText("")
            }
        })
    }

    /**
     * Nothing in this view registers it; the host must add it to its ObservableNewTask. The cast
     * below throws ClassCastException if it is added to any other Observable.
     */
    val newTaskChangeCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val observableNewTask: ObservableNewTask = sender as ObservableNewTask
            // The hint is rebuilt from ObservableNewTask.toString() on every property change,
            // whatever the id, so it always summarises the chosen options.
            text.hint = observableNewTask.toString()

            // binding ids of ObservableNewTask: 1 date, 2 folder, 3 reminder, 4 time, 5 priority
            when (propertyId) {
                5 -> {
                    BindingAdapters.setPriority(priority, observableNewTask.priority)

                }
                2 -> {
                    val newTaskFolder = observableNewTask.folder
                    // A missing folder and the inbox both show the empty tint; any other folder
                    // tints the button with its own colour.
                    folder.backgroundTintList = if (newTaskFolder == null || newTaskFolder.isInbox()) {
                        ContextCompat.getColorStateList(context, R.color.bg_fab_empty)
                    } else {
                        ColorStateList.valueOf(newTaskFolder.color)
                    }
                }
                1 -> {
                    // Writing null to time here keeps the rule that a time needs a date. Whether
                    // the time branch below then runs depends on that setter raising its own
                    // change.
                    if (observableNewTask.date == null) {
                        observableNewTask.time = null
                    }

                    // Visibility is only changed while expanded; when collapsed, showFloatingMenu
                    // reads the task again at the next expand. The tint below is updated either
                    // way.
                    if (this@InstantInputView.isActive) {
                        if (observableNewTask.date == null) {
                            time.visibility = View.GONE
                        } else {
                            time.visibility = View.VISIBLE
                        }
                    }
                    date.backgroundTintList = if (observableNewTask.date == null) {
                        ContextCompat.getColorStateList(context, R.color.bg_fab_empty)
                    } else {
                        ContextCompat.getColorStateList(context, R.color.colorAccent)
                    }
                }
                4 -> {
                    // A cleared time clears the reminder. A new time with no reminder gets
                    // settings.defaultReminderTime, so choosing a time yields a reminder at once.
                    // A reminder already chosen is kept when only the time changes.
                    if (observableNewTask.time == null) {
                        observableNewTask.reminder = null
                    } else if (observableNewTask.reminder == null) {
                        observableNewTask.reminder = App.get().settings.defaultReminderTime
                    }

                    if (this@InstantInputView.isActive) {
                        if (observableNewTask.time == null) {
                            reminder.visibility = View.GONE
                        } else {
                            reminder.visibility = View.VISIBLE
                        }
                    }
                    BindingAdapters.setBackgroundTint(time, context.getColor(if (observableNewTask.time == null) R.color.bg_fab_empty else R.color.colorAccent))
                }

                3 -> {
                    // The reminder branch only retints; the reminder button's visibility is driven
                    // from the time branch.
                    BindingAdapters.setBackgroundTint(reminder, context.getColor(if (observableNewTask.reminder == null) R.color.bg_fab_empty else R.color.colorAccent))
                }
            }
        }
    }

    /**
     * Folder and date are hidden only when in use, so a disabled button keeps whatever visibility
     * it already had.
     */
    fun hideFloatingMenu() {
        isActive = false
        priority.visibility = View.GONE
        if (useFolder) {
            folder.visibility = View.GONE
        }
        if (useDate) {
            date.visibility = View.GONE
        }
        time.visibility = View.GONE
        reminder.visibility = View.GONE
    }

    /**
     * Shows priority always, folder and date according to their flags, time only with a date and
     * reminder only with a time. Nothing is hidden here, so time and reminder stay hidden only if
     * hideFloatingMenu or the property callback hid them earlier.
     */
    fun showFloatingMenu() {
        isActive = true
        priority.visibility = View.VISIBLE
        if (useFolder) {
            folder.visibility = View.VISIBLE
        }
        if (useDate) {
            date.visibility = View.VISIBLE
        }
        val newTask: ObservableNewTask = dataCallback.getNewTask()
        if (newTask.date != null) {
            time.visibility = View.VISIBLE
        }
        if (newTask.time != null) {
            reminder.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the host. Visible with the keyboard open expands the options; visible without it
     * collapses them and drops focus; hidden collapses them and slides the bar down by its own
     * height while fading it out.
     */
    fun show(isVisible: Boolean, isKeyboardOpenned: Boolean) {
        if (isVisible) {
            if (isKeyboardOpenned) {
                showFloatingMenu()
            } else {
                hideFloatingMenu()
                text.clearFocus()
            }
            // Both calls go through the view's single ViewPropertyAnimator, so translation and
            // fade run together. For example, a 360px tall bar is moved by 360px when hidden.
            animate().translationY(0f).start()
            animate().alpha(1f).start()
        } else {
            hideFloatingMenu()
            text.clearFocus()
            animate().translationY(height.toFloat()).start()
            animate().alpha(0f).start()
        }
    }

    /**
     * Passes the parent's width spec through but replaces the height spec with EXACTLY 120dp. At
     * density 2.0 that is 240px; at 2.625 it is 315px, with toInt() dropping any fraction.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // the view always takes a fixed height of 120dp
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f,
                        resources.displayMetrics).toInt(), View.MeasureSpec.EXACTLY))
    }

    fun onCreate() {}

    fun onDestroy() {}

    fun onPause() {}

    fun onResume() {}

    /**
     * Opens the shared create-folder dialog and passes its colour and name unchanged to
     * createFolderCallback.
     */
    private fun showCreateFolderDialogForInput() {
        FolderEditorDialogUtils.showCreateFolderDialog(context) { color, name ->
            createFolderCallback.create(color, name)
        }
    }

    // PRIVATES

    private fun showDatePickerDialog() {
        dataCallback.getNewTask()
        // The picker starts on the host's default date, or on today when that is null; it only
        // opens while the task has no date.
        val selectedDate = dataCallback.getDefaultDate() ?: LocalDate.now()
        // Example: March has monthValue 3 and is passed as 2, and a pick reported as month 2
        // becomes 3 again in onDateSet.
        val dialog = android.app.DatePickerDialog(context, object : android.app.DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                // DatePicker months are zero-based
                optionChangeListener.onDateChanged(LocalDate.of(year, month + 1, dayOfMonth))
            }
        }, selectedDate.year, selectedDate.monthValue - 1, selectedDate.dayOfMonth)
        // The neutral Clear button reports a null date, the same as tapping a date that is already
        // set.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.clear), DialogInterface.OnClickListener { _, _ ->
            optionChangeListener.onDateChanged(null)
        })
        dialog.show()
    }

    private fun showTimePickerDialog() {
        // Starts from the task's time, else the current time. Only hour and minute reach the
        // dialog, so seconds are dropped.
        val selectedTime = dataCallback.getNewTask().time ?: LocalTime.now()
        // 12- or 24-hour mode follows DateTimeUtils.use24Format(); the result is rebuilt with
        // LocalTime.of from the picked hour and minute.
        val dialog = TimePickerDialog(context, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
                optionChangeListener.onTimeChanged(LocalTime.of(hourOfDay, minute))
            }
        }, selectedTime.hour, selectedTime.minute, DateTimeUtils.use24Format())
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.clear), DialogInterface.OnClickListener { _, _ ->
            optionChangeListener.onTimeChanged(null)
        })
        dialog.show()
    }

    private fun showReminderPickerDialog() {
        // Without a context no dialog is shown and nothing is reported.
        val context = getContext() ?: return
        val adapter = ReminderAdapter(context)
        // Tapping a row reports ReminderAdapter.getItem(which) as the new reminder. Cancel has no
        // listener, so it only dismisses without a report.
        AlertDialog.Builder(context, R.style.ThinAlertDialog)
                .setAdapter(adapter, DialogInterface.OnClickListener { _, which ->
                    optionChangeListener.onReminderChangedListener(adapter.getItem(which))
                })
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    private fun showPriorityPopup(anchor: View) {
        val adapter = RecyclerPriorityAdapter(context)
        // Sizes the list so it fits between the anchor's top edge and the top of the screen,
        // leaving a margin at each end.
        val itemHeight = resources.getDimensionPixelSize(R.dimen.short_list_item_height)
        val itemCount = adapter.itemCount
        val margin = resources.getDimensionPixelSize(R.dimen.medium)
        val rect = Rect()
        anchor.getGlobalVisibleRect(rect)
        // number of items that fit above the anchor
        val fittingCount = (rect.top - margin * 2) / itemHeight
        // Width is 60% of the screen width, for example 648px on a 1080px screen.
        val width = (resources.displayMetrics.widthPixels * 0.6f).toInt()
        // Capped at the adapter's item count, so with 4 priorities and room for 16 rows the height
        // is 4 × 48 = 192px.
        val height = Math.min(fittingCount, itemCount) * itemHeight
        val listPopupWindow = ListPopupWindow(context, width, height)
        listPopupWindow.adapter = adapter
        // The listener is attached after the popup exists so that a pick can report the priority
        // and then dismiss the popup.
        adapter.listener = object : RecyclerPriorityAdapter.PriorityClickListener {
            override fun onPriorityClick(priority: Task.Priority) {
                optionChangeListener.onPriorityChanged(priority)
                listPopupWindow.dismiss()
            }
        }
        // The negative y offset of one margin lifts the popup by that margin relative to the
        // anchor; placement follows TOP and START gravity.
        listPopupWindow.showAsDropDown(anchor, 0, -margin, Gravity.TOP or Gravity.START)
    }
}
