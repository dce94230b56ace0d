/*
 * Builds a MainPagerAdapter for Dagger in two steps: it constructs the adapter with a
 * FragmentManager, then sets the adapter's folderProvider and calProvider fields. get() builds a
 * new adapter on every call, fetching a FragmentManager from fmProvider each time.
 */
package life.dots.ui.main;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import life.dots.ui.main.calendar.CalendarFragment;
import life.dots.ui.main.folder.FolderFragment;

public final class MainPagerAdapter_Factory implements Factory<MainPagerAdapter> {
  private final Provider<FragmentManager> fmProvider;

  private final Provider<FolderFragment> folderProvider;

  private final Provider<CalendarFragment> calProvider;

  public MainPagerAdapter_Factory(
      Provider<FragmentManager> fmProvider,
      Provider<FolderFragment> folderProvider,
      Provider<CalendarFragment> calProvider) {
    this.fmProvider = fmProvider;
    this.folderProvider = folderProvider;
    this.calProvider = calProvider;
  }

  @Override
  public MainPagerAdapter get() {
    // The fragment providers themselves are stored in the adapter rather than fragments fetched
    // from them, so building the adapter creates no FolderFragment or CalendarFragment here.
    MainPagerAdapter instance = newMainPagerAdapter(fmProvider.get());
    MainPagerAdapter_MembersInjector.injectFolderProvider(instance, folderProvider);
    MainPagerAdapter_MembersInjector.injectCalProvider(instance, calProvider);
    return instance;
  }

  public static MainPagerAdapter_Factory create(
      Provider<FragmentManager> fmProvider,
      Provider<FolderFragment> folderProvider,
      Provider<CalendarFragment> calProvider) {
    return new MainPagerAdapter_Factory(fmProvider, folderProvider, calProvider);
  }

  /**
   * Builds the adapter from the FragmentManager alone; get() injects the two provider fields after
   * this returns.
   */
  public static MainPagerAdapter newMainPagerAdapter(FragmentManager fm) {
    return new MainPagerAdapter(fm);
  }
}
