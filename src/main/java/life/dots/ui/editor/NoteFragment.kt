/*
 * Shows a task's note either as read-only text or as an edit field, switched by the checkable
 * `binding.editable` control. It sends every edit to the `note` stream of the shared
 * `TaskEditorViewModel`. The edit field copies its text into the read-only view, and each mode
 * switch carries the scroll position across. The first note comes from the view model at once if
 * it already holds a value, or else from its first emission. An empty note opens in edit mode.
 */
package life.dots.ui.editor

import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import life.dots.R
import life.dots.databinding.FragmentTaskEditorNoteBinding
import life.dots.ui.base.BaseFragment
import life.dots.util.hideKeyboard
import timber.log.Timber

class NoteFragment @Inject constructor() : BaseFragment<FragmentTaskEditorNoteBinding>() {
    init {
        layoutId = R.layout.fragment_task_editor_note
    }

    /**
     * Set in `onViewCreated`, so reading it before then throws.
     */
    lateinit var viewModel: TaskEditorViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(TaskEditorViewModel::class)
        binding.editableNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the read-only view in step, so switching out of edit mode shows the latest
                // text with no reload.
                binding.readOnlyNote.text = s
                // Runs on every change, including the `setText` calls below, so loading a note
                // also pushes it back onto `note`.
                viewModel.note.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        val editableSubject = PublishSubject.create<Boolean>()
        binding.editable.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.readOnlyNote.visibility = View.INVISIBLE
                binding.editableNote.visibility = View.VISIBLE
                // Copies the scroll offset so the same part of the note stays in view. The else
                // branch copies it back the other way.
                binding.editableNote.scrollY = binding.noteScroller.scrollY
                // A failure here is only logged, so the mode switch still finishes and the field
                // still gets focus.
                try {
                    binding.editableNote.moveCursorToVisibleOffset()
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
                binding.editableNote.requestFocus()
            } else {
                binding.readOnlyNote.visibility = View.VISIBLE
                binding.editableNote.visibility = View.GONE
                binding.noteScroller.scrollY = binding.editableNote.scrollY
                hideKeyboard(binding.editableNote)
            }
            editableSubject.onNext(isChecked)
        }
        if (viewModel.note.hasValue()) {
            val note = viewModel.note.value as String
            // The checked state is set before the text. Changing it runs the listener above, so an
            // empty note switches to edit mode and takes focus.
            binding.editable.isChecked = note.isEmpty()
            binding.editableNote.setText(note)
        } else {
            // `take(1)` applies only the first emission, so later emissions, such as those caused
            // by typing, never overwrite the field. The subscription is disposed on destroy.
            viewModel.note
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.editable.isChecked = it.isEmpty()
                    binding.editableNote.setText(it)
                }).addTo(disposablesOnDestroy)
        }
    }

}
