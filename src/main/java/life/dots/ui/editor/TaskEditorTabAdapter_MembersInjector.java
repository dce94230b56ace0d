/*
 * Sets a TaskEditorTabAdapter's dateProvider and noteProvider fields to the provider objects held
 * here, so the adapter can create fragments later on demand. TaskEditorTabAdapter_Factory calls
 * the static setters right after construction, and injectMembers does the same for an adapter
 * created elsewhere.
 */
package life.dots.ui.editor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskEditorTabAdapter_MembersInjector implements MembersInjector<TaskEditorTabAdapter> {
  private final Provider<DateFragment> dateProvider;

  private final Provider<NoteFragment> noteProvider;

  public TaskEditorTabAdapter_MembersInjector(
      Provider<DateFragment> dateProvider,
      Provider<NoteFragment> noteProvider) {
    this.dateProvider = dateProvider;
    this.noteProvider = noteProvider;
  }

  public static MembersInjector<TaskEditorTabAdapter> create(
      Provider<DateFragment> dateProvider,
      Provider<NoteFragment> noteProvider) {
    return new TaskEditorTabAdapter_MembersInjector(dateProvider, noteProvider);
  }

  @Override
  public void injectMembers(TaskEditorTabAdapter instance) {
    // Unlike the activity and fragment injectors, this never calls get(), so no fragment is
    // created while injecting.
    injectDateProvider(instance, dateProvider);
    injectNoteProvider(instance, noteProvider);
  }

  /**
   * Plain field assignment; the adapter keeps this provider for as long as it lives.
   */
  public static void injectDateProvider(TaskEditorTabAdapter instance,
      Provider<DateFragment> dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectNoteProvider(TaskEditorTabAdapter instance,
      Provider<NoteFragment> noteProvider) {
    instance.noteProvider = noteProvider;
  }
}
