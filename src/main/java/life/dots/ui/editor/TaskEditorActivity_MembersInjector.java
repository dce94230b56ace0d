/*
 * Fills a TaskEditorActivity's injected fields from five providers. The support and platform
 * fragment injectors and the view-model factory belong to the base classes and go through their
 * setters. The adapter and settings are the activity's own fields and go through the static
 * helpers here. injectMembers takes one value from each provider per call and writes the
 * base-class fields before the activity's own. injectAdapter and injectSettings write one field
 * each and can be called alone.
 */
package life.dots.ui.editor;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import life.dots.Settings;
import life.dots.ViewModelFactory;
import life.dots.ui.base.BaseActivity_MembersInjector;

public final class TaskEditorActivity_MembersInjector implements MembersInjector<TaskEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * If this provider is backed by TaskEditorTabAdapter_Factory, getting the adapter also resolves
   * a FragmentManager, which the TaskEditorModule factories build from a TaskEditorActivity, so
   * that activity must be obtainable when injectMembers runs.
   */
  private final Provider<TaskEditorTabAdapter> adapterProvider;

  private final Provider<Settings> settingsProvider;

  public TaskEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TaskEditorTabAdapter> adapterProvider,
      Provider<Settings> settingsProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<TaskEditorActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<TaskEditorTabAdapter> adapterProvider,
      Provider<Settings> settingsProvider) {
    return new TaskEditorActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider, adapterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(TaskEditorActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The activity's own fields come after the base-class fields, and each provider is queried
    // exactly once per injection.
    injectAdapter(instance, adapterProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check, so a null adapter is stored as
   * given.
   */
  public static void injectAdapter(TaskEditorActivity instance, TaskEditorTabAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Direct field assignment like injectAdapter, with no check on the value.
   */
  public static void injectSettings(TaskEditorActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
