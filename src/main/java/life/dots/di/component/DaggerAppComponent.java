/*
 * Builds the app's dependency graph and fills the injected fields of its Android classes. The
 * top-level component holds shared providers for the application context, database, shared
 * preferences, view model factory, HTTP client chain, API service and DAO facade. It also holds
 * one subcomponent builder per injectable activity, receiver or service. A caller gets a Builder,
 * supplies the App, builds the component, then calls inject on the App. The App then receives
 * dispatching injectors whose class-keyed maps send each framework object to a new subcomponent
 * that sets its fields. The main, task-editor and morning activity subcomponents add their own
 * fragment maps, so fragments hosted by those activities are injected from there.
 */
package life.dots.di.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import life.dots.App;
import life.dots.App_MembersInjector;
import life.dots.Settings;
import life.dots.Settings_Factory;
import life.dots.ViewModelFactory;
import life.dots.alarm.AlarmStateReceiver;
import life.dots.alarm.AlarmStateReceiver_MembersInjector;
import life.dots.api.DotsApiService;
import life.dots.database.DotsDatabase;
import life.dots.database.dao.DaoFacade;
import life.dots.di.module.AppModule;
import life.dots.di.module.AppModule_ProvideApiServiceFactory;
import life.dots.di.module.AppModule_ProvideApplicationContextFactory;
import life.dots.di.module.AppModule_ProvideDaoFasadeFactory;
import life.dots.di.module.AppModule_ProvideDatabaseFactory;
import life.dots.di.module.AppModule_ProvidePreferenceFactory;
import life.dots.di.module.AppModule_ProvideViewModelFactoryFactory;
import life.dots.di.module.ComponentBindingModule_AlarmStateReceiver;
import life.dots.di.module.ComponentBindingModule_ArchiveActivity;
import life.dots.di.module.ComponentBindingModule_BlockChartActivity;
import life.dots.di.module.ComponentBindingModule_CalendarWidgetProvider;
import life.dots.di.module.ComponentBindingModule_DayActivity;
import life.dots.di.module.ComponentBindingModule_DaysUntilActivity;
import life.dots.di.module.ComponentBindingModule_DaysUntilEditorActivity;
import life.dots.di.module.ComponentBindingModule_FolderManagementActivity;
import life.dots.di.module.ComponentBindingModule_FolderWidgetProvider;
import life.dots.di.module.ComponentBindingModule_FolderWidgetService;
import life.dots.di.module.ComponentBindingModule_LogbookActivity;
import life.dots.di.module.ComponentBindingModule_MainActivity;
import life.dots.di.module.ComponentBindingModule_OnboardingActivity;
import life.dots.di.module.ComponentBindingModule_SelectCalendarsActivity;
import life.dots.di.module.ComponentBindingModule_MorningActivity;
import life.dots.di.module.ComponentBindingModule_TaskEditorActivity;
import life.dots.di.module.ComponentBindingModule_UpgradeActivity;
import life.dots.di.module.ComponentBindingModule_WidgetActionAddTaskActivity;
import life.dots.di.module.ComponentBindingModule_WidgetActionFolderListActivity;
import life.dots.di.module.RetrofitModule;
import life.dots.di.module.RetrofitModule_InterceptorFactory;
import life.dots.di.module.RetrofitModule_OkHttpClientFactory;
import life.dots.di.module.RetrofitModule_RetrofitFactory;
import life.dots.ui.archive.ArchiveActivity;
import life.dots.ui.base.BaseActivity_MembersInjector;
import life.dots.ui.base.BaseFragment_MembersInjector;
import life.dots.ui.blockchart.BlockChartActivity;
import life.dots.ui.day.BlockAdapter;
import life.dots.ui.day.DayActivity;
import life.dots.ui.day.DayActivity_MembersInjector;
import life.dots.ui.day.DayModule_ProvideContextFactory;
import life.dots.ui.daysuntil.DaysUntilActivity;
import life.dots.ui.daysuntileditor.DaysUntilEditorActivity;
import life.dots.ui.editor.DateFragment;
import life.dots.ui.editor.DateFragment_Factory;
import life.dots.ui.editor.NoteFragment;
import life.dots.ui.editor.NoteFragment_Factory;
import life.dots.ui.editor.TaskEditorActivity;
import life.dots.ui.editor.TaskEditorActivity_MembersInjector;
import life.dots.ui.editor.TaskEditorModule_DateFragment;
import life.dots.ui.editor.TaskEditorModule_NoteFragment;
import life.dots.ui.editor.TaskEditorModule_ProvideFragmentManagerFactory;
import life.dots.ui.editor.TaskEditorTabAdapter;
import life.dots.ui.editor.TaskEditorTabAdapter_Factory;
import life.dots.ui.editor.TaskEditorTabAdapter_MembersInjector;
import life.dots.ui.foldermanagement.FolderManagementActivity;
import life.dots.ui.foldermanagement.FolderManagementActivity_MembersInjector;
import life.dots.ui.logbook.LogbookActivity;
import life.dots.ui.main.MainActivity;
import life.dots.ui.main.MainActivity_MembersInjector;
import life.dots.ui.main.MainModule_CalFragment;
import life.dots.ui.main.MainModule_FolderFragment;
import life.dots.ui.main.MainModule_ProvideFragmentManagerFactory;
import life.dots.ui.main.MainPagerAdapter;
import life.dots.ui.main.MainPagerAdapter_Factory;
import life.dots.ui.main.MainPagerAdapter_MembersInjector;
import life.dots.ui.main.calendar.CalendarFragment;
import life.dots.ui.main.calendar.CalendarFragment_Factory;
import life.dots.ui.main.calendar.CalendarFragment_MembersInjector;
import life.dots.ui.main.folder.FolderFragment;
import life.dots.ui.main.folder.FolderFragment_Factory;
import life.dots.ui.main.folder.FolderFragment_MembersInjector;
import life.dots.ui.morning.CategoryFragment;
import life.dots.ui.morning.MorningActivity;
import life.dots.ui.morning.MorningActivity_MembersInjector;
import life.dots.ui.morning.MorningModule_CategoryFragment;
import life.dots.ui.onboarding.OnboardingActivity;
import life.dots.ui.onboarding.OnboardingActivity_MembersInjector;
import life.dots.ui.settings.calendar.SelectCalendarsActivity;
import life.dots.ui.upgrade.UpgradeActivity;
import life.dots.widget.WidgetSettings;
import life.dots.widget.WidgetSettings_Factory;
import life.dots.widget.calendar.CalendarWidgetProvider;
import life.dots.widget.calendar.CalendarWidgetProvider_MembersInjector;
import life.dots.widget.folder.FolderWidgetAdapter_Factory;
import life.dots.widget.folder.FolderWidgetProvider;
import life.dots.widget.folder.FolderWidgetProvider_MembersInjector;
import life.dots.widget.folder.FolderWidgetService;
import life.dots.widget.folder.FolderWidgetService_MembersInjector;
import life.dots.widget.folder.WidgetActionAddTaskActivity;
import life.dots.widget.folder.WidgetActionAddTaskActivity_MembersInjector;
import life.dots.widget.folder.WidgetActionFolderListActivity;
import life.dots.widget.folder.WidgetActionFolderListActivity_MembersInjector;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Top-level component for the whole app. Providers wrapped in DoubleCheck hand back one shared
 * instance for the life of this component. Settings and WidgetSettings are built anew on every
 * request. Each nested builder/impl pair injects exactly one framework class, and inner classes
 * reach shared state through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of these builder-provider fields is assigned only in initialize, and its get() returns a
   * brand-new subcomponent builder on every call. One builder, holding one seed instance,
   * therefore serves one activity, receiver or service object. The fields stay null until the
   * constructor has run, which is why the dispatching maps read them only when an injector is
   * requested.
   */
  private Provider<ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder>
      onboardingActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent.Builder>
      taskEditorActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent.Builder>
      daysUntilActivitySubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent.Builder>
      daysUntilEditorActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_MorningActivity.MorningActivitySubcomponent.Builder>
      morningActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent.Builder>
      logbookActivitySubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent
              .Builder>
      folderManagementActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_DayActivity.DayActivitySubcomponent.Builder>
      dayActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder>
      archiveActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent.Builder>
      blockChartActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent.Builder>
      upgradeActivitySubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent
              .Builder>
      selectCalendarsActivitySubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent
              .Builder>
      widgetActionAddTaskActivitySubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_WidgetActionFolderListActivity
              .WidgetActionFolderListActivitySubcomponent.Builder>
      widgetActionFolderListActivitySubcomponentBuilderProvider;

  private Provider<ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent.Builder>
      alarmStateReceiverSubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent.Builder>
      folderWidgetProviderSubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent.Builder>
      calendarWidgetProviderSubcomponentBuilderProvider;

  private Provider<
          ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent.Builder>
      folderWidgetServiceSubcomponentBuilderProvider;

  /**
   * Wraps the single App handed to the Builder; it is the root from which the context provider and
   * the view model factory provider are derived.
   */
  private Provider<App> applicationProvider;

  /**
   * Memoized by DoubleCheck, so the database, preferences, widget settings and widget adapter all
   * receive the same application Context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Memoized database instance. The App, several activities, receivers, the DAO facade and the
   * view model factory all share this one object through get().
   */
  private Provider<DotsDatabase> provideDatabaseProvider;

  /**
   * Memoized SharedPreferences; every Settings object, however many are created, reads from this
   * same instance.
   */
  private Provider<SharedPreferences> providePreferenceProvider;

  /**
   * Memoized view model factory. Each activity and fragment injection passes the same factory into
   * its base class field.
   */
  private Provider<ViewModelFactory> provideViewModelFactoryProvider;

  /**
   * Unscoped factory: every get() builds a new Settings over the shared preferences. It is kept as
   * a factory rather than an instance because the interceptor, fragment factories and widget
   * adapter need a Provider, not a value.
   */
  private Settings_Factory settingsProvider;

  /**
   * First link of the HTTP chain. The interceptor is built from settings, the client from the
   * interceptor, Retrofit from the client, and the API service from Retrofit, each memoized once.
   */
  private Provider<Interceptor> interceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DotsApiService> provideApiServiceProvider;

  /**
   * Memoized DAO facade built from the shared database; only the two widget providers receive it.
   */
  private Provider<DaoFacade> provideDaoFasadeProvider;

  /**
   * Unscoped factory yielding a new WidgetSettings per get(); only the folder widget adapter
   * factory consumes it as a Provider.
   */
  private WidgetSettings_Factory widgetSettingsProvider;

  /**
   * All provider fields are wired in initialize before the component is returned, so no inject
   * method can run against half-built state.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. The returned builder must receive the App before build(), and both
   * modules are created with defaults if none were set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call, this maps each of the 15 injectable activity classes to the provider of
   * its subcomponent builder. The raw Provider cast lets a provider of one concrete builder type
   * fill a slot typed for any activity factory. Guava's builder rejects duplicate keys at build(),
   * so registering an activity class twice would fail here at injection time.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builder()
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(TaskEditorActivity.class, (Provider) taskEditorActivitySubcomponentBuilderProvider)
        .put(DaysUntilActivity.class, (Provider) daysUntilActivitySubcomponentBuilderProvider)
        .put(
            DaysUntilEditorActivity.class,
            (Provider) daysUntilEditorActivitySubcomponentBuilderProvider)
        .put(MorningActivity.class, (Provider) morningActivitySubcomponentBuilderProvider)
        .put(LogbookActivity.class, (Provider) logbookActivitySubcomponentBuilderProvider)
        .put(
            FolderManagementActivity.class,
            (Provider) folderManagementActivitySubcomponentBuilderProvider)
        .put(DayActivity.class, (Provider) dayActivitySubcomponentBuilderProvider)
        .put(ArchiveActivity.class, (Provider) archiveActivitySubcomponentBuilderProvider)
        .put(BlockChartActivity.class, (Provider) blockChartActivitySubcomponentBuilderProvider)
        .put(UpgradeActivity.class, (Provider) upgradeActivitySubcomponentBuilderProvider)
        .put(
            SelectCalendarsActivity.class,
            (Provider) selectCalendarsActivitySubcomponentBuilderProvider)
        .put(
            WidgetActionAddTaskActivity.class,
            (Provider) widgetActionAddTaskActivitySubcomponentBuilderProvider)
        .put(
            WidgetActionFolderListActivity.class,
            (Provider) widgetActionFolderListActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * A new dispatching injector is made per call from a freshly built map; nothing is cached, so
   * each App injection gets its own instance.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Three receiver classes are bound here: the alarm state receiver and the two widget providers.
   * Each key points at a provider that makes a new subcomponent builder per lookup.
   */
  private Map<
          Class<? extends BroadcastReceiver>,
          Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
      getReceiverFactoryProviderMap() {
    return ImmutableMap.<
            Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
        of(
            AlarmStateReceiver.class,
            (Provider) alarmStateReceiverSubcomponentBuilderProvider,
            FolderWidgetProvider.class,
            (Provider) folderWidgetProviderSubcomponentBuilderProvider,
            CalendarWidgetProvider.class,
            (Provider) calendarWidgetProviderSubcomponentBuilderProvider);
  }

  /**
   * Dispatches BroadcastReceiver injection through the three-entry receiver map above, again
   * creating a new injector object on each call.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getReceiverFactoryProviderMap());
  }

  /**
   * The framework Fragment map is empty at this level, so this injector has no class to dispatch
   * to. Activities receive it for their framework fragment field.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            of());
  }

  /**
   * Only FolderWidgetService is bound as an injectable service; its subcomponent provides a lazily
   * built widget adapter.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      getServiceFactoryProviderMap() {
    return ImmutableMap
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(
            FolderWidgetService.class,
            (Provider) folderWidgetServiceSubcomponentBuilderProvider);
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getServiceFactoryProviderMap());
  }

  /**
   * No content provider classes are bound, so this injector's map has no entries.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<
                Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                of());
  }

  /**
   * The app-level support-fragment map is empty. Activities without their own fragment bindings,
   * such as Logbook or Archive, get this injector, while Main, TaskEditor and Morning use the maps
   * in their own subcomponents.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getSupportDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                of());
  }

  /**
   * Creates a new Settings on every call from the shared preferences. Callers injected at
   * different times therefore hold distinct Settings objects over one storage.
   */
  private Settings getSettings() {
    return new Settings(providePreferenceProvider.get());
  }

  /**
   * Creates a new WidgetSettings from the shared application context on each call, in the same way
   * getSettings does for Settings.
   */
  private WidgetSettings getWidgetSettings() {
    return new WidgetSettings(provideApplicationContextProvider.get());
  }

  /**
   * Assignment order matters. Each create call captures the provider fields it is given at that
   * moment, so a dependency assigned later would be captured as null. For example, context
   * precedes database, preferences precede settings, and settings precede the interceptor.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider returns a new builder per get() rather than a shared one. This keeps
    // one seed instance per injected object, since a builder holds a single seed.
    this.onboardingActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent
            .Builder>() {
          @Override
          public ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder
              get() {
            return new OnboardingActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.taskEditorActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent.Builder
              get() {
            return new TaskEditorActivitySubcomponentBuilder();
          }
        };
    this.daysUntilActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent
            .Builder>() {
          @Override
          public ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent.Builder
              get() {
            return new DaysUntilActivitySubcomponentBuilder();
          }
        };
    this.daysUntilEditorActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent
                .Builder>() {
          @Override
          public ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent
                  .Builder
              get() {
            return new DaysUntilEditorActivitySubcomponentBuilder();
          }
        };
    this.morningActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_MorningActivity.MorningActivitySubcomponent
            .Builder>() {
          @Override
          public ComponentBindingModule_MorningActivity.MorningActivitySubcomponent.Builder
              get() {
            return new MorningActivitySubcomponentBuilder();
          }
        };
    this.logbookActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent.Builder get() {
            return new LogbookActivitySubcomponentBuilder();
          }
        };
    this.folderManagementActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent
                .Builder>() {
          @Override
          public ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent
                  .Builder
              get() {
            return new FolderManagementActivitySubcomponentBuilder();
          }
        };
    this.dayActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_DayActivity.DayActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_DayActivity.DayActivitySubcomponent.Builder get() {
            return new DayActivitySubcomponentBuilder();
          }
        };
    this.archiveActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder get() {
            return new ArchiveActivitySubcomponentBuilder();
          }
        };
    this.blockChartActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent.Builder
              get() {
            return new BlockChartActivitySubcomponentBuilder();
          }
        };
    this.upgradeActivitySubcomponentBuilderProvider =
        new Provider<ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent.Builder get() {
            return new UpgradeActivitySubcomponentBuilder();
          }
        };
    this.selectCalendarsActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent
                .Builder>() {
          @Override
          public ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent
                  .Builder
              get() {
            return new SelectCalendarsActivitySubcomponentBuilder();
          }
        };
    this.widgetActionAddTaskActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent
                .Builder>() {
          @Override
          public ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent
                  .Builder
              get() {
            return new WidgetActionAddTaskActivitySubcomponentBuilder();
          }
        };
    this.widgetActionFolderListActivitySubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_WidgetActionFolderListActivity
                .WidgetActionFolderListActivitySubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_WidgetActionFolderListActivity
                  .WidgetActionFolderListActivitySubcomponent.Builder
              get() {
            return new WidgetActionFolderListActivitySubcomponentBuilder();
          }
        };
    this.alarmStateReceiverSubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent.Builder
              get() {
            return new AlarmStateReceiverSubcomponentBuilder();
          }
        };
    this.folderWidgetProviderSubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent
                  .Builder
              get() {
            return new FolderWidgetProviderSubcomponentBuilder();
          }
        };
    this.calendarWidgetProviderSubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent
                .Builder>() {
          @Override
          public ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent
                  .Builder
              get() {
            return new CalendarWidgetProviderSubcomponentBuilder();
          }
        };
    this.folderWidgetServiceSubcomponentBuilderProvider =
        new Provider<
            ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent.Builder>() {
          @Override
          public ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent.Builder
              get() {
            return new FolderWidgetServiceSubcomponentBuilder();
          }
        };
    // Wraps the App instance that the Builder has already checked to be non-null; every get()
    // returns that same object.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes the module's context factory, so the module method runs at most once
    // and later calls return the cached Context.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(
                builder.appModule, applicationProvider));
    // Depends on the context provider assigned just above. DoubleCheck ensures the database is
    // created once, on first use, not at component build time.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideDatabaseFactory.create(
                builder.appModule, provideApplicationContextProvider));
    // Preferences come from the same cached context, then are memoized so Settings instances share
    // them.
    this.providePreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferenceFactory.create(
                builder.appModule, provideApplicationContextProvider));
    // The view model factory draws on both the App and the memoized database, so it must follow
    // the database line.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideViewModelFactoryFactory.create(
                builder.appModule, applicationProvider, provideDatabaseProvider));
    // Not memoized: the interceptor, fragment factories and widget adapter each get fresh Settings
    // when they call get().
    this.settingsProvider = Settings_Factory.create(providePreferenceProvider);
    // The interceptor is memoized, so although Settings is unscoped, the interceptor holds
    // whichever Settings it received on its first creation.
    this.interceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_InterceptorFactory.create(builder.retrofitModule, settingsProvider));
    // One shared OkHttpClient, configured with the memoized interceptor from the line above.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_OkHttpClientFactory.create(builder.retrofitModule, interceptorProvider));
    // One shared Retrofit instance, built around the shared client.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_RetrofitFactory.create(builder.retrofitModule, okHttpClientProvider));
    // The API service is derived from the shared Retrofit, so all callers use one client,
    // interceptor and Retrofit chain.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiServiceFactory.create(builder.appModule, retrofitProvider));
    // Built from the memoized database, so the facade and the App see the same database object.
    this.provideDaoFasadeProvider =
        DoubleCheck.provider(
            AppModule_ProvideDaoFasadeFactory.create(builder.appModule, provideDatabaseProvider));
    // Unscoped, like settingsProvider; it is handed to the widget adapter factory so each adapter
    // creation makes its own WidgetSettings.
    this.widgetSettingsProvider =
        WidgetSettings_Factory.create(provideApplicationContextProvider);
  }

  /**
   * Single public injection entry point on the component; everything else is reached through the
   * dispatching injectors set on the App here.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the App's five framework injectors and its support-fragment injector, then its own
   * fields. The database comes from the memoized provider, while Settings and WidgetSettings are
   * new objects built for this App. Returns the same instance it was given.
   */
  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records on the App that member injection has run; it comes after the five framework
    // injectors and before the support-fragment injector and App fields.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Qualified in full because the simple name DaggerApplication_MembersInjector is already
    // imported from dagger.android, while this variant comes from dagger.android.support.
    dagger.android.support.DaggerApplication_MembersInjector
        .injectSupportFragmentInjector(instance, getSupportDispatchingAndroidInjectorOfFragment());
    // The App receives the memoized database, the same object other classes get, while its
    // Settings and WidgetSettings below are new instances from the helper methods.
    App_MembersInjector.injectDb(instance, provideDatabaseProvider.get());
    App_MembersInjector.injectSettings(instance, getSettings());
    App_MembersInjector.injectWidgetSettings(instance, getWidgetSettings());
    return instance;
  }

  /**
   * Collects the activity passed to seedInstance and refuses to build without it. The same pattern
   * repeats for every builder below.
   */
  private final class OnboardingActivitySubcomponentBuilder
      extends ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    @Override
    public ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent build() {
      // Building before seedInstance has been called throws IllegalStateException naming the
      // activity class, so a dispatching injector can never build an unseeded subcomponent.
      if (seedInstance == null) {
        throw new IllegalStateException(OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity seedInstance) {
      // A null argument throws NullPointerException here, so a successful call always leaves a
      // non-null seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Keeps nothing from its builder. The seed was needed only to pass the build check, and
   * injection works on the instance handed to inject.
   */
  private final class OnboardingActivitySubcomponentImpl
      implements ComponentBindingModule_OnboardingActivity.OnboardingActivitySubcomponent {
    private OnboardingActivitySubcomponentImpl(OnboardingActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    /**
     * Fills fields from the dagger activity base first, then the base-activity view model factory,
     * then the onboarding activity's own settings and database. The support-fragment injector is
     * the app-level one with an empty map.
     */
    @CanIgnoreReturnValue
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      OnboardingActivity_MembersInjector.injectSettings(instance, getSettings());
      OnboardingActivity_MembersInjector.injectDb(
          instance, DaggerAppComponent.this.provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Builds the main activity subcomponent. Unlike most others, its impl copies the seed, because
   * the pager adapter's FragmentManager is obtained from this activity.
   */
  private final class MainActivitySubcomponentBuilder
      extends ComponentBindingModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ComponentBindingModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Main activity scope. It owns builder providers for FolderFragment and CalendarFragment, a map
   * and dispatching injector over them, and factories that create those fragments. The pager
   * adapter uses these factories to make pages.
   */
  private final class MainActivitySubcomponentImpl
      implements ComponentBindingModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainModule_FolderFragment.FolderFragmentSubcomponent.Builder>
        folderFragmentSubcomponentBuilderProvider;

    private Provider<MainModule_CalFragment.CalendarFragmentSubcomponent.Builder>
        calendarFragmentSubcomponentBuilderProvider;

    /**
     * Provider of the two-entry fragment map, wrapped below into the dispatching injector factory
     * that the fragment factories receive.
     */
    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Injector factory over the map provider; both fragment factories take it so fragments they
     * create can inject their children.
     */
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    /**
     * The activity this scope was built for; read only by getFragmentManager.
     */
    private MainActivity seedInstance;

    /**
     * Fragment factories kept as Provider-like objects, so each get() from the pager adapter
     * yields a newly constructed fragment.
     */
    private FolderFragment_Factory folderFragmentProvider;

    private CalendarFragment_Factory calendarFragmentProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Rebuilt per call with the same two keys as the map provider in initialize. It feeds the
     * activity's support-fragment injector and the child-fragment injectors of the two fragments.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<
              Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              builder()
          .put(FolderFragment.class, (Provider) folderFragmentSubcomponentBuilderProvider)
          .put(
              CalendarFragment.class,
              (Provider) calendarFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Child fragments of FolderFragment or CalendarFragment resolve through this same
     * activity-level map, so only those two classes can be injected below this activity.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Asks the main module for a FragmentManager from the stored activity. Because seedInstance is
     * set in initialize, this must not be reached from inside the constructor before that
     * assignment.
     */
    private FragmentManager getFragmentManager() {
      return MainModule_ProvideFragmentManagerFactory.proxyProvideFragmentManager(seedInstance);
    }

    /**
     * Builds a new pager adapter around the activity's FragmentManager, then sets its two fragment
     * factories through member injection before returning it.
     */
    private MainPagerAdapter getMainPagerAdapter() {
      return injectMainPagerAdapter(MainPagerAdapter_Factory.newMainPagerAdapter(getFragmentManager()));
    }

    /**
     * The two builder providers must be assigned first, because the map builder reads those fields
     * immediately. The size hint of 2 matches the two put calls, and the dispatching factory must
     * exist before the fragment factories capture it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.folderFragmentSubcomponentBuilderProvider =
          new Provider<MainModule_FolderFragment.FolderFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_FolderFragment.FolderFragmentSubcomponent.Builder get() {
              return new FolderFragmentSubcomponentBuilder();
            }
          };
      this.calendarFragmentSubcomponentBuilderProvider =
          new Provider<MainModule_CalFragment.CalendarFragmentSubcomponent.Builder>() {
            @Override
            public MainModule_CalFragment.CalendarFragmentSubcomponent.Builder get() {
              return new CalendarFragmentSubcomponentBuilder();
            }
          };
      // Copied from the builder so getFragmentManager can use it later at injection time.
      this.seedInstance = builder.seedInstance;
      // Unlike getMapOfClassOfAndProviderOfFactoryOf, this captures the builder providers once
      // into a reusable map provider for the factory-based path.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(2)
              .put(FolderFragment.class, (Provider) folderFragmentSubcomponentBuilderProvider)
              .put(
                  CalendarFragment.class,
                  (Provider) calendarFragmentSubcomponentBuilderProvider)
              .build();
      // Lets each fragment built by a factory receive a dispatching injector over the same two
      // fragment classes.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Each FolderFragment created through this factory receives the child injector, the shared
      // view model factory and, via the unscoped settings factory, its own new Settings.
      this.folderFragmentProvider =
          FolderFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.provideViewModelFactoryProvider,
              DaggerAppComponent.this.settingsProvider);
      // Same three inputs as the folder fragment factory, so calendar fragments made by the pager
      // adapter get an equivalent set of dependencies.
      this.calendarFragmentProvider =
          CalendarFragment_Factory.create(
              dispatchingAndroidInjectorProvider,
              DaggerAppComponent.this.provideViewModelFactoryProvider,
              DaggerAppComponent.this.settingsProvider);
    }

    /**
     * Delegates to the private injector; the returned instance is the one passed in and is ignored
     * here.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Passes the two factories themselves, not fragment instances, so the adapter decides when and
     * how often fragments are created.
     */
    @CanIgnoreReturnValue
    private MainPagerAdapter injectMainPagerAdapter(MainPagerAdapter instance) {
      MainPagerAdapter_MembersInjector.injectFolderProvider(instance, folderFragmentProvider);
      MainPagerAdapter_MembersInjector.injectCalProvider(instance, calendarFragmentProvider);
      return instance;
    }

    /**
     * The support-fragment injector here uses this activity's map, so FolderFragment and
     * CalendarFragment attached to MainActivity dispatch to the subcomponents below. The framework
     * injector remains the empty app-level one. The activity also gets a fresh pager adapter, the
     * shared API service and new Settings.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectPagerAdapter(instance, getMainPagerAdapter());
      MainActivity_MembersInjector.injectApi(
          instance, DaggerAppComponent.this.provideApiServiceProvider.get());
      MainActivity_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }

    /**
     * Per-fragment builder inside the main activity scope, with the same seed rule as the activity
     * builders: seedInstance must run before build.
     */
    private final class FolderFragmentSubcomponentBuilder
        extends MainModule_FolderFragment.FolderFragmentSubcomponent.Builder {
      private FolderFragment seedInstance;

      @Override
      public MainModule_FolderFragment.FolderFragmentSubcomponent build() {
        // Guard that stops an unseeded FolderFragment subcomponent from being built, throwing
        // IllegalStateException with the class name.
        if (seedInstance == null) {
          throw new IllegalStateException(
              FolderFragment.class.getCanonicalName() + " must be set");
        }
        return new FolderFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FolderFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Holds no state; everything it injects comes from the enclosing activity scope or the
     * top-level component.
     */
    private final class FolderFragmentSubcomponentImpl
        implements MainModule_FolderFragment.FolderFragmentSubcomponent {
      private FolderFragmentSubcomponentImpl(FolderFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(FolderFragment fragment) {
        injectFolderFragment(fragment);
      }

      /**
       * The child-fragment injector comes from the enclosing main activity scope, not the app
       * level. The view model factory is the shared one, and Settings is a new object from the
       * top-level helper.
       */
      @CanIgnoreReturnValue
      private FolderFragment injectFolderFragment(FolderFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        FolderFragment_MembersInjector.injectSettings(instance, getSettings());
        return instance;
      }
    }

    /**
     * Builder for the calendar fragment subcomponent, reached through the CalendarFragment key in
     * the main activity's map.
     */
    private final class CalendarFragmentSubcomponentBuilder
        extends MainModule_CalFragment.CalendarFragmentSubcomponent.Builder {
      private CalendarFragment seedInstance;

      @Override
      public MainModule_CalFragment.CalendarFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CalendarFragment.class.getCanonicalName() + " must be set");
        }
        return new CalendarFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CalendarFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Stateless like the folder fragment impl; all dependencies come through the enclosing
     * instances.
     */
    private final class CalendarFragmentSubcomponentImpl
        implements MainModule_CalFragment.CalendarFragmentSubcomponent {
      private CalendarFragmentSubcomponentImpl(CalendarFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(CalendarFragment fragment) {
        injectCalendarFragment(fragment);
      }

      /**
       * Receives the same three fields as FolderFragment: the activity's child injector, the
       * shared view model factory and fresh Settings.
       */
      @CanIgnoreReturnValue
      private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        CalendarFragment_MembersInjector.injectSettings(instance, getSettings());
        return instance;
      }
    }
  }

  /**
   * Builder for the task editor scope. Its impl keeps the seed because the tab adapter needs a
   * FragmentManager obtained from this activity.
   */
  private final class TaskEditorActivitySubcomponentBuilder
      extends ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent.Builder {
    private TaskEditorActivity seedInstance;

    @Override
    public ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TaskEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new TaskEditorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TaskEditorActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Task editor scope with its own DateFragment and NoteFragment bindings, arranged like the main
   * activity scope: builder providers, a map provider, a dispatching factory and two fragment
   * factories used by the tab adapter.
   */
  private final class TaskEditorActivitySubcomponentImpl
      implements ComponentBindingModule_TaskEditorActivity.TaskEditorActivitySubcomponent {
    private Provider<TaskEditorModule_DateFragment.DateFragmentSubcomponent.Builder>
        dateFragmentSubcomponentBuilderProvider;

    private Provider<TaskEditorModule_NoteFragment.NoteFragmentSubcomponent.Builder>
        noteFragmentSubcomponentBuilderProvider;

    private Provider<
            Map<
                Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Shared by both fragment factories so fragments they create get an injector over the same two
     * classes.
     */
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    private DateFragment_Factory dateFragmentProvider;

    private NoteFragment_Factory noteFragmentProvider;

    /**
     * Set in initialize and read only by getFragmentManager at injection time.
     */
    private TaskEditorActivity seedInstance;

    private TaskEditorActivitySubcomponentImpl(TaskEditorActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Two-entry map built with ImmutableMap.of; a repeated key among the pairs would make of
     * throw, so keys must stay distinct.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<
              Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              of(
                  DateFragment.class,
                  (Provider) dateFragmentSubcomponentBuilderProvider,
                  NoteFragment.class,
                  (Provider) noteFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * FragmentManager comes from the task editor module applied to the stored activity.
     */
    private FragmentManager getFragmentManager() {
      return TaskEditorModule_ProvideFragmentManagerFactory
          .proxyProvideFragmentManager(seedInstance);
    }

    /**
     * A new tab adapter is created for each injection and then given the two fragment factories.
     */
    private TaskEditorTabAdapter getTaskEditorTabAdapter() {
      return injectTaskEditorTabAdapter(TaskEditorTabAdapter_Factory.newTaskEditorTabAdapter(getFragmentManager()));
    }

    /**
     * Builder providers must be assigned before the map provider reads them, and the dispatching
     * factory must exist before the two fragment factories capture it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TaskEditorActivitySubcomponentBuilder builder) {
      this.dateFragmentSubcomponentBuilderProvider =
          new Provider<TaskEditorModule_DateFragment.DateFragmentSubcomponent.Builder>() {
            @Override
            public TaskEditorModule_DateFragment.DateFragmentSubcomponent.Builder get() {
              return new DateFragmentSubcomponentBuilder();
            }
          };
      this.noteFragmentSubcomponentBuilderProvider =
          new Provider<TaskEditorModule_NoteFragment.NoteFragmentSubcomponent.Builder>() {
            @Override
            public TaskEditorModule_NoteFragment.NoteFragmentSubcomponent.Builder get() {
              return new NoteFragmentSubcomponentBuilder();
            }
          };
      // Stored before the map work so it is in place for later getFragmentManager calls.
      this.seedInstance = builder.seedInstance;
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory
              .<
                  Class<? extends android.support.v4.app.Fragment>,
                  AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                  builder(2)
              .put(DateFragment.class, (Provider) dateFragmentSubcomponentBuilderProvider)
              .put(NoteFragment.class, (Provider) noteFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The date fragment factory takes only the child injector and view model factory, so
      // fragments it makes receive no Settings.
      this.dateFragmentProvider =
          DateFragment_Factory.create(
              dispatchingAndroidInjectorProvider, DaggerAppComponent.this.provideViewModelFactoryProvider);
      // Mirrors the date fragment factory; note fragments likewise get the child injector and the
      // shared view model factory only.
      this.noteFragmentProvider =
          NoteFragment_Factory.create(
              dispatchingAndroidInjectorProvider, DaggerAppComponent.this.provideViewModelFactoryProvider);
    }

    @Override
    public void inject(TaskEditorActivity activity) {
      injectTaskEditorActivity(activity);
    }

    /**
     * Hands the adapter the factories for its two tabs, so each get() constructs a new fragment.
     */
    @CanIgnoreReturnValue
    private TaskEditorTabAdapter injectTaskEditorTabAdapter(TaskEditorTabAdapter instance) {
      TaskEditorTabAdapter_MembersInjector.injectDateProvider(instance, dateFragmentProvider);
      TaskEditorTabAdapter_MembersInjector.injectNoteProvider(instance, noteFragmentProvider);
      return instance;
    }

    /**
     * Support fragments use this scope's two-entry map; the activity also gets a fresh tab adapter
     * and new Settings after the base fields.
     */
    @CanIgnoreReturnValue
    private TaskEditorActivity injectTaskEditorActivity(TaskEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      TaskEditorActivity_MembersInjector.injectAdapter(instance, getTaskEditorTabAdapter());
      TaskEditorActivity_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }

    /**
     * Builder for date fragment subcomponents within the task editor scope; build requires a seed
     * first.
     */
    private final class DateFragmentSubcomponentBuilder
        extends TaskEditorModule_DateFragment.DateFragmentSubcomponent.Builder {
      private DateFragment seedInstance;

      @Override
      public TaskEditorModule_DateFragment.DateFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(DateFragment.class.getCanonicalName() + " must be set");
        }
        return new DateFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DateFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Stateless; its injector reads from the task editor scope and the top-level component.
     */
    private final class DateFragmentSubcomponentImpl
        implements TaskEditorModule_DateFragment.DateFragmentSubcomponent {
      private DateFragmentSubcomponentImpl(DateFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(DateFragment fragment) {
        injectDateFragment(fragment);
      }

      /**
       * Child fragments of a DateFragment dispatch through the task editor's map, and the base
       * fragment gets the shared view model factory.
       */
      @CanIgnoreReturnValue
      private DateFragment injectDateFragment(DateFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, TaskEditorActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Builder for note fragment subcomponents, registered under NoteFragment in the task editor
     * maps.
     */
    private final class NoteFragmentSubcomponentBuilder
        extends TaskEditorModule_NoteFragment.NoteFragmentSubcomponent.Builder {
      private NoteFragment seedInstance;

      @Override
      public TaskEditorModule_NoteFragment.NoteFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(NoteFragment.class.getCanonicalName() + " must be set");
        }
        return new NoteFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(NoteFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Stateless like the date fragment impl.
     */
    private final class NoteFragmentSubcomponentImpl
        implements TaskEditorModule_NoteFragment.NoteFragmentSubcomponent {
      private NoteFragmentSubcomponentImpl(NoteFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(NoteFragment fragment) {
        injectNoteFragment(fragment);
      }

      /**
       * Same two fields as the date fragment: the task editor child injector and the shared view
       * model factory.
       */
      @CanIgnoreReturnValue
      private NoteFragment injectNoteFragment(NoteFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, TaskEditorActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the days-until screen; the impl needs nothing from the seed.
   */
  private final class DaysUntilActivitySubcomponentBuilder
      extends ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent.Builder {
    private DaysUntilActivity seedInstance;

    @Override
    public ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DaysUntilActivity.class.getCanonicalName() + " must be set");
      }
      return new DaysUntilActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DaysUntilActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Sets only the three base fields, using the app-level empty support and framework fragment
   * maps.
   */
  private final class DaysUntilActivitySubcomponentImpl
      implements ComponentBindingModule_DaysUntilActivity.DaysUntilActivitySubcomponent {
    private DaysUntilActivitySubcomponentImpl(DaysUntilActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(DaysUntilActivity activity) {
      injectDaysUntilActivity(activity);
    }

    @CanIgnoreReturnValue
    private DaysUntilActivity injectDaysUntilActivity(DaysUntilActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the days-until editor; build fails without a seed like the others.
   */
  private final class DaysUntilEditorActivitySubcomponentBuilder
      extends ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent
          .Builder {
    private DaysUntilEditorActivity seedInstance;

    @Override
    public ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            DaysUntilEditorActivity.class.getCanonicalName() + " must be set");
      }
      return new DaysUntilEditorActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DaysUntilEditorActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects only base activity fields, with no activity-specific dependencies.
   */
  private final class DaysUntilEditorActivitySubcomponentImpl
      implements ComponentBindingModule_DaysUntilEditorActivity.DaysUntilEditorActivitySubcomponent {
    private DaysUntilEditorActivitySubcomponentImpl(DaysUntilEditorActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(DaysUntilEditorActivity activity) {
      injectDaysUntilEditorActivity(activity);
    }

    @CanIgnoreReturnValue
    private DaysUntilEditorActivity injectDaysUntilEditorActivity(DaysUntilEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the morning activity scope; its impl keeps no seed because nothing there needs the
   * activity.
   */
  private final class MorningActivitySubcomponentBuilder
      extends ComponentBindingModule_MorningActivity.MorningActivitySubcomponent.Builder {
    private MorningActivity seedInstance;

    @Override
    public ComponentBindingModule_MorningActivity.MorningActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MorningActivity.class.getCanonicalName() + " must be set");
      }
      return new MorningActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MorningActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Morning scope that binds only CategoryFragment. There is no map provider or fragment factory
   * here, because nothing in this scope creates fragments through a factory.
   */
  private final class MorningActivitySubcomponentImpl
      implements ComponentBindingModule_MorningActivity.MorningActivitySubcomponent {
    private Provider<MorningModule_CategoryFragment.CategoryFragmentSubcomponent.Builder>
        categoryFragmentSubcomponentBuilderProvider;

    private MorningActivitySubcomponentImpl(MorningActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Single-entry map rebuilt per call; it feeds both the activity's support-fragment injector
     * and the category fragment's child injector.
     */
    private Map<
            Class<? extends android.support.v4.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap
          .<
              Class<? extends android.support.v4.app.Fragment>,
              Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              of(
                  CategoryFragment.class,
                  (Provider) categoryFragmentSubcomponentBuilderProvider);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Only one field to set: the provider that makes a new CategoryFragment builder per lookup.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MorningActivitySubcomponentBuilder builder) {
      this.categoryFragmentSubcomponentBuilderProvider =
          new Provider<MorningModule_CategoryFragment.CategoryFragmentSubcomponent.Builder>() {
            @Override
            public MorningModule_CategoryFragment.CategoryFragmentSubcomponent.Builder get() {
              return new CategoryFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(MorningActivity activity) {
      injectMorningActivity(activity);
    }

    /**
     * Support fragments under MorningActivity dispatch through the one-entry category map, and the
     * activity also gets a new Settings.
     */
    @CanIgnoreReturnValue
    private MorningActivity injectMorningActivity(MorningActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      MorningActivity_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }

    /**
     * Builder for category fragment subcomponents within the morning scope.
     */
    private final class CategoryFragmentSubcomponentBuilder
        extends MorningModule_CategoryFragment.CategoryFragmentSubcomponent.Builder {
      private CategoryFragment seedInstance;

      @Override
      public MorningModule_CategoryFragment.CategoryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CategoryFragment.class.getCanonicalName() + " must be set");
        }
        return new CategoryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CategoryFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Stateless; injection reads through the enclosing morning scope.
     */
    private final class CategoryFragmentSubcomponentImpl
        implements MorningModule_CategoryFragment.CategoryFragmentSubcomponent {
      private CategoryFragmentSubcomponentImpl(CategoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(CategoryFragment fragment) {
        injectCategoryFragment(fragment);
      }

      /**
       * Child fragments of a category fragment resolve through the morning activity's map, which
       * knows only CategoryFragment.
       */
      @CanIgnoreReturnValue
      private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MorningActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectViewModelFactory(
            instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builder for the logbook activity; only the null-seed check matters.
   */
  private final class LogbookActivitySubcomponentBuilder
      extends ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent.Builder {
    private LogbookActivity seedInstance;

    @Override
    public ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LogbookActivity.class.getCanonicalName() + " must be set");
      }
      return new LogbookActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LogbookActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects only base fields, with empty app-level fragment maps.
   */
  private final class LogbookActivitySubcomponentImpl
      implements ComponentBindingModule_LogbookActivity.LogbookActivitySubcomponent {
    private LogbookActivitySubcomponentImpl(LogbookActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(LogbookActivity activity) {
      injectLogbookActivity(activity);
    }

    @CanIgnoreReturnValue
    private LogbookActivity injectLogbookActivity(LogbookActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the folder management activity subcomponent.
   */
  private final class FolderManagementActivitySubcomponentBuilder
      extends ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent
          .Builder {
    private FolderManagementActivity seedInstance;

    @Override
    public ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            FolderManagementActivity.class.getCanonicalName() + " must be set");
      }
      return new FolderManagementActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FolderManagementActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless impl; the seed is checked in build but never stored.
   */
  private final class FolderManagementActivitySubcomponentImpl
      implements ComponentBindingModule_FolderManagementActivity.FolderManagementActivitySubcomponent {
    private FolderManagementActivitySubcomponentImpl(FolderManagementActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(FolderManagementActivity activity) {
      injectFolderManagementActivity(activity);
    }

    /**
     * Adds a new Settings on top of the base activity fields.
     */
    @CanIgnoreReturnValue
    private FolderManagementActivity injectFolderManagementActivity(FolderManagementActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      FolderManagementActivity_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }
  }

  /**
   * Builder for the day activity. Its impl copies the seed because a Context is derived from the
   * activity.
   */
  private final class DayActivitySubcomponentBuilder
      extends ComponentBindingModule_DayActivity.DayActivitySubcomponent.Builder {
    private DayActivity seedInstance;

    @Override
    public ComponentBindingModule_DayActivity.DayActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DayActivity.class.getCanonicalName() + " must be set");
      }
      return new DayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DayActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Keeps the activity so the day module can turn it into the Context passed to BlockAdapter.
   */
  private final class DayActivitySubcomponentImpl
      implements ComponentBindingModule_DayActivity.DayActivitySubcomponent {
    private DayActivity seedInstance;

    private DayActivitySubcomponentImpl(DayActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The Context comes from the day module applied to this activity, not from the shared
     * application context.
     */
    private Context getContext() {
      return DayModule_ProvideContextFactory.proxyProvideContext(seedInstance);
    }

    /**
     * Creates a new BlockAdapter per call; it is not cached between injections.
     */
    private BlockAdapter getBlockAdapter() {
      return new BlockAdapter(getContext());
    }

    /**
     * Only copies the seed; nothing else in this scope needs setting up.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DayActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(DayActivity activity) {
      injectDayActivity(activity);
    }

    /**
     * Base fields first, then a newly built block adapter bound to this activity's context.
     */
    @CanIgnoreReturnValue
    private DayActivity injectDayActivity(DayActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      DayActivity_MembersInjector.injectAdapter(instance, getBlockAdapter());
      return instance;
    }
  }

  /**
   * Builder for the archive activity subcomponent.
   */
  private final class ArchiveActivitySubcomponentBuilder
      extends ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent.Builder {
    private ArchiveActivity seedInstance;

    @Override
    public ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ArchiveActivity.class.getCanonicalName() + " must be set");
      }
      return new ArchiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArchiveActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects base activity fields only.
   */
  private final class ArchiveActivitySubcomponentImpl
      implements ComponentBindingModule_ArchiveActivity.ArchiveActivitySubcomponent {
    private ArchiveActivitySubcomponentImpl(ArchiveActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(ArchiveActivity activity) {
      injectArchiveActivity(activity);
    }

    @CanIgnoreReturnValue
    private ArchiveActivity injectArchiveActivity(ArchiveActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the block chart activity subcomponent.
   */
  private final class BlockChartActivitySubcomponentBuilder
      extends ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent.Builder {
    private BlockChartActivity seedInstance;

    @Override
    public ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BlockChartActivity.class.getCanonicalName() + " must be set");
      }
      return new BlockChartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlockChartActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects base activity fields only.
   */
  private final class BlockChartActivitySubcomponentImpl
      implements ComponentBindingModule_BlockChartActivity.BlockChartActivitySubcomponent {
    private BlockChartActivitySubcomponentImpl(BlockChartActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(BlockChartActivity activity) {
      injectBlockChartActivity(activity);
    }

    @CanIgnoreReturnValue
    private BlockChartActivity injectBlockChartActivity(BlockChartActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the upgrade activity subcomponent.
   */
  private final class UpgradeActivitySubcomponentBuilder
      extends ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent.Builder {
    private UpgradeActivity seedInstance;

    @Override
    public ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UpgradeActivity.class.getCanonicalName() + " must be set");
      }
      return new UpgradeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpgradeActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects base activity fields only.
   */
  private final class UpgradeActivitySubcomponentImpl
      implements ComponentBindingModule_UpgradeActivity.UpgradeActivitySubcomponent {
    private UpgradeActivitySubcomponentImpl(UpgradeActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(UpgradeActivity activity) {
      injectUpgradeActivity(activity);
    }

    @CanIgnoreReturnValue
    private UpgradeActivity injectUpgradeActivity(UpgradeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the calendar selection activity subcomponent.
   */
  private final class SelectCalendarsActivitySubcomponentBuilder
      extends ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent
          .Builder {
    private SelectCalendarsActivity seedInstance;

    @Override
    public ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SelectCalendarsActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectCalendarsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectCalendarsActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Injects base activity fields only.
   */
  private final class SelectCalendarsActivitySubcomponentImpl
      implements ComponentBindingModule_SelectCalendarsActivity.SelectCalendarsActivitySubcomponent {
    private SelectCalendarsActivitySubcomponentImpl(SelectCalendarsActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(SelectCalendarsActivity activity) {
      injectSelectCalendarsActivity(activity);
    }

    @CanIgnoreReturnValue
    private SelectCalendarsActivity injectSelectCalendarsActivity(SelectCalendarsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the widget add-task activity subcomponent.
   */
  private final class WidgetActionAddTaskActivitySubcomponentBuilder
      extends ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent
          .Builder {
    private WidgetActionAddTaskActivity seedInstance;

    @Override
    public ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WidgetActionAddTaskActivity.class.getCanonicalName() + " must be set");
      }
      return new WidgetActionAddTaskActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WidgetActionAddTaskActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless; pulls its database and widget settings from the top-level component.
   */
  private final class WidgetActionAddTaskActivitySubcomponentImpl
      implements ComponentBindingModule_WidgetActionAddTaskActivity.WidgetActionAddTaskActivitySubcomponent {
    private WidgetActionAddTaskActivitySubcomponentImpl(
        WidgetActionAddTaskActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(WidgetActionAddTaskActivity activity) {
      injectWidgetActionAddTaskActivity(activity);
    }

    /**
     * After the base fields, receives the shared database and a new WidgetSettings built from the
     * application context.
     */
    @CanIgnoreReturnValue
    private WidgetActionAddTaskActivity injectWidgetActionAddTaskActivity(
        WidgetActionAddTaskActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.provideViewModelFactoryProvider.get());
      WidgetActionAddTaskActivity_MembersInjector.injectDb(
          instance, DaggerAppComponent.this.provideDatabaseProvider.get());
      WidgetActionAddTaskActivity_MembersInjector.injectWidgetSettings(
          instance, getWidgetSettings());
      return instance;
    }
  }

  /**
   * Builder for the widget folder-list activity subcomponent.
   */
  private final class WidgetActionFolderListActivitySubcomponentBuilder
      extends ComponentBindingModule_WidgetActionFolderListActivity
          .WidgetActionFolderListActivitySubcomponent.Builder {
    private WidgetActionFolderListActivity seedInstance;

    @Override
    public ComponentBindingModule_WidgetActionFolderListActivity
            .WidgetActionFolderListActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            WidgetActionFolderListActivity.class.getCanonicalName() + " must be set");
      }
      return new WidgetActionFolderListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WidgetActionFolderListActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless impl; all dependencies come from the top-level component.
   */
  private final class WidgetActionFolderListActivitySubcomponentImpl
      implements ComponentBindingModule_WidgetActionFolderListActivity
              .WidgetActionFolderListActivitySubcomponent {
    private WidgetActionFolderListActivitySubcomponentImpl(
        WidgetActionFolderListActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(WidgetActionFolderListActivity activity) {
      injectWidgetActionFolderListActivity(activity);
    }

    /**
     * Sets the two dagger fragment injectors, then the shared database, a new WidgetSettings and
     * new Settings. No base-activity view model factory call appears in this method.
     */
    @CanIgnoreReturnValue
    private WidgetActionFolderListActivity injectWidgetActionFolderListActivity(
        WidgetActionFolderListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getSupportDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      WidgetActionFolderListActivity_MembersInjector.injectDb(
          instance, DaggerAppComponent.this.provideDatabaseProvider.get());
      WidgetActionFolderListActivity_MembersInjector.injectWidgetSettings(
          instance, getWidgetSettings());
      WidgetActionFolderListActivity_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }
  }

  /**
   * Builder for the alarm state receiver; reached through the receiver map when a receiver is
   * injected.
   */
  private final class AlarmStateReceiverSubcomponentBuilder
      extends ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent.Builder {
    private AlarmStateReceiver seedInstance;

    @Override
    public ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlarmStateReceiver.class.getCanonicalName() + " must be set");
      }
      return new AlarmStateReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlarmStateReceiver seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless; the receiver instance comes through inject.
   */
  private final class AlarmStateReceiverSubcomponentImpl
      implements ComponentBindingModule_AlarmStateReceiver.AlarmStateReceiverSubcomponent {
    private AlarmStateReceiverSubcomponentImpl(AlarmStateReceiverSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AlarmStateReceiver receiver) {
      injectAlarmStateReceiver(receiver);
    }

    /**
     * Receives a new Settings and the shared database; receivers get no view model factory.
     */
    @CanIgnoreReturnValue
    private AlarmStateReceiver injectAlarmStateReceiver(AlarmStateReceiver instance) {
      AlarmStateReceiver_MembersInjector.injectSettings(instance, getSettings());
      AlarmStateReceiver_MembersInjector.injectDb(
          instance, DaggerAppComponent.this.provideDatabaseProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the folder widget provider, keyed in the receiver map.
   */
  private final class FolderWidgetProviderSubcomponentBuilder
      extends ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent.Builder {
    private FolderWidgetProvider seedInstance;

    @Override
    public ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FolderWidgetProvider.class.getCanonicalName() + " must be set");
      }
      return new FolderWidgetProviderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FolderWidgetProvider seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless impl for the folder widget provider.
   */
  private final class FolderWidgetProviderSubcomponentImpl
      implements ComponentBindingModule_FolderWidgetProvider.FolderWidgetProviderSubcomponent {
    private FolderWidgetProviderSubcomponentImpl(FolderWidgetProviderSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FolderWidgetProvider provider) {
      injectFolderWidgetProvider(provider);
    }

    /**
     * Gets the shared database, the shared DAO facade (built from that same database), a new
     * WidgetSettings and new Settings.
     */
    @CanIgnoreReturnValue
    private FolderWidgetProvider injectFolderWidgetProvider(FolderWidgetProvider instance) {
      FolderWidgetProvider_MembersInjector.injectDb(
          instance, DaggerAppComponent.this.provideDatabaseProvider.get());
      FolderWidgetProvider_MembersInjector.injectDaoFacade(
          instance, DaggerAppComponent.this.provideDaoFasadeProvider.get());
      FolderWidgetProvider_MembersInjector.injectWidgetSettings(instance, getWidgetSettings());
      FolderWidgetProvider_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }
  }

  /**
   * Builder for the calendar widget provider, keyed in the receiver map.
   */
  private final class CalendarWidgetProviderSubcomponentBuilder
      extends ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent
          .Builder {
    private CalendarWidgetProvider seedInstance;

    @Override
    public ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CalendarWidgetProvider.class.getCanonicalName() + " must be set");
      }
      return new CalendarWidgetProviderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CalendarWidgetProvider seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Stateless impl for the calendar widget provider.
   */
  private final class CalendarWidgetProviderSubcomponentImpl
      implements ComponentBindingModule_CalendarWidgetProvider.CalendarWidgetProviderSubcomponent {
    private CalendarWidgetProviderSubcomponentImpl(CalendarWidgetProviderSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CalendarWidgetProvider provider) {
      injectCalendarWidgetProvider(provider);
    }

    /**
     * Receives the same four dependencies as the folder widget provider, in the same order.
     */
    @CanIgnoreReturnValue
    private CalendarWidgetProvider injectCalendarWidgetProvider(CalendarWidgetProvider instance) {
      CalendarWidgetProvider_MembersInjector.injectDb(
          instance, DaggerAppComponent.this.provideDatabaseProvider.get());
      CalendarWidgetProvider_MembersInjector.injectDaoFacade(
          instance, DaggerAppComponent.this.provideDaoFasadeProvider.get());
      CalendarWidgetProvider_MembersInjector.injectWidgetSettings(instance, getWidgetSettings());
      CalendarWidgetProvider_MembersInjector.injectSettings(instance, getSettings());
      return instance;
    }
  }

  /**
   * Builder for the folder widget service, the only entry in the service map.
   */
  private final class FolderWidgetServiceSubcomponentBuilder
      extends ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent.Builder {
    private FolderWidgetService seedInstance;

    @Override
    public ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FolderWidgetService.class.getCanonicalName() + " must be set");
      }
      return new FolderWidgetServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FolderWidgetService seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Service scope that owns a factory for the folder widget adapter, built once per subcomponent.
   */
  private final class FolderWidgetServiceSubcomponentImpl
      implements ComponentBindingModule_FolderWidgetService.FolderWidgetServiceSubcomponent {
    /**
     * Factory for the widget adapter; each get() builds a new adapter from the shared context and
     * database plus new widget settings and settings.
     */
    private FolderWidgetAdapter_Factory folderWidgetAdapterProvider;

    private FolderWidgetServiceSubcomponentImpl(FolderWidgetServiceSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The factory captures top-level providers, including the two unscoped ones, so each adapter
     * it creates gets its own WidgetSettings and Settings.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final FolderWidgetServiceSubcomponentBuilder builder) {
      this.folderWidgetAdapterProvider =
          FolderWidgetAdapter_Factory.create(
              DaggerAppComponent.this.provideApplicationContextProvider,
              DaggerAppComponent.this.provideDatabaseProvider,
              DaggerAppComponent.this.widgetSettingsProvider,
              DaggerAppComponent.this.settingsProvider);
    }

    @Override
    public void inject(FolderWidgetService service) {
      injectFolderWidgetService(service);
    }

    /**
     * Wraps the factory in DoubleCheck.lazy. The adapter is built only on the first get() of the
     * injected Lazy, and that same adapter is returned on later calls for this service instance.
     */
    @CanIgnoreReturnValue
    private FolderWidgetService injectFolderWidgetService(FolderWidgetService instance) {
      FolderWidgetService_MembersInjector.injectLazyFolderWidgetAdapter(
          instance, DoubleCheck.lazy(folderWidgetAdapterProvider));
      return instance;
    }
  }

  /**
   * Collects the App and the two modules for the component constructor. Module fields have no
   * setters here, so the defaults created in build are always used.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private App application;

    /**
     * Fills absent modules with default instances, then requires the App. Calling build before
     * application throws IllegalStateException naming the App class.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (application == null) {
        throw new IllegalStateException(App.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null App throws NullPointerException here, so build can only see null when this method was
     * never called. Returns this builder so calls can be chained.
     */
    @Override
    public Builder application(App application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
