/*
 * Declares a fragment-scoped Dagger subcomponent for CalendarFragment and binds its builder into
 * the map of AndroidInjector factories, keyed by CalendarFragment.class. When such a fragment
 * requests injection, a dispatching injector looks up that key and builds a subcomponent for that
 * one fragment.
 */
package life.dots.ui.main;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import life.dots.di.FragmentScoped;
import life.dots.ui.main.calendar.CalendarFragment;

@dagger.Module(subcomponents = MainModule_CalFragment.CalendarFragmentSubcomponent.class)
public abstract class MainModule_CalFragment {
  private MainModule_CalFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CalendarFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CalendarFragmentSubcomponent.Builder builder);

  @FragmentScoped
  @Subcomponent
  public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CalendarFragment> {}
  }
}
