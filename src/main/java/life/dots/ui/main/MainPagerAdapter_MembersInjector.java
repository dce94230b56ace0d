/*
 * Sets the two Provider fields of an existing MainPagerAdapter. The static setters are used both
 * by injectMembers and, directly, by MainPagerAdapter_Factory right after construction. The
 * providers are stored as given rather than resolved, so injecting creates no FolderFragment or
 * CalendarFragment.
 */
package life.dots.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import life.dots.ui.main.calendar.CalendarFragment;
import life.dots.ui.main.folder.FolderFragment;

public final class MainPagerAdapter_MembersInjector implements MembersInjector<MainPagerAdapter> {
  private final Provider<FolderFragment> folderProvider;

  private final Provider<CalendarFragment> calProvider;

  public MainPagerAdapter_MembersInjector(
      Provider<FolderFragment> folderProvider,
      Provider<CalendarFragment> calProvider) {
    this.folderProvider = folderProvider;
    this.calProvider = calProvider;
  }

  public static MembersInjector<MainPagerAdapter> create(
      Provider<FolderFragment> folderProvider,
      Provider<CalendarFragment> calProvider) {
    return new MainPagerAdapter_MembersInjector(folderProvider, calProvider);
  }

  @Override
  public void injectMembers(MainPagerAdapter instance) {
    injectFolderProvider(instance, folderProvider);
    injectCalProvider(instance, calProvider);
  }

  /**
   * Static, so the factory can call it on an adapter it has just built without creating this
   * injector; no null check is made.
   */
  public static void injectFolderProvider(
      MainPagerAdapter instance,
      Provider<FolderFragment> folderProvider) {
    instance.folderProvider = folderProvider;
  }

  public static void injectCalProvider(
      MainPagerAdapter instance,
      Provider<CalendarFragment> calProvider) {
    instance.calProvider = calProvider;
  }
}
