/*
 * Creates a TaskEditorTabAdapter from a FragmentManager, then gives it the DateFragment and
 * NoteFragment providers themselves rather than fragments taken from them. get() resolves the
 * FragmentManager once per adapter. No fragment is created here; fragments appear only when the
 * adapter calls its providers. If those are DateFragment_Factory and NoteFragment_Factory, each
 * such call builds a new fragment.
 */
package life.dots.ui.editor;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskEditorTabAdapter_Factory implements Factory<TaskEditorTabAdapter> {
  private final Provider<FragmentManager> fmProvider;

  private final Provider<DateFragment> dateProvider;

  private final Provider<NoteFragment> noteProvider;

  public TaskEditorTabAdapter_Factory(
      Provider<FragmentManager> fmProvider,
      Provider<DateFragment> dateProvider,
      Provider<NoteFragment> noteProvider) {
    this.fmProvider = fmProvider;
    this.dateProvider = dateProvider;
    this.noteProvider = noteProvider;
  }

  @Override
  public TaskEditorTabAdapter get() {
    // The FragmentManager is the only constructor argument, so it must be resolvable, and non-null
    // through the provideFragmentManager factories, before either provider is attached.
    TaskEditorTabAdapter instance = newTaskEditorTabAdapter(fmProvider.get());
    // The provider object is passed, not its get() result, which defers fragment creation to the
    // adapter.
    TaskEditorTabAdapter_MembersInjector.injectDateProvider(instance, dateProvider);
    TaskEditorTabAdapter_MembersInjector.injectNoteProvider(instance, noteProvider);
    return instance;
  }

  public static TaskEditorTabAdapter_Factory create(
      Provider<FragmentManager> fmProvider,
      Provider<DateFragment> dateProvider,
      Provider<NoteFragment> noteProvider) {
    return new TaskEditorTabAdapter_Factory(fmProvider, dateProvider, noteProvider);
  }

  public static TaskEditorTabAdapter newTaskEditorTabAdapter(FragmentManager fm) {
    return new TaskEditorTabAdapter(fm);
  }
}
