/*
 * Registers the activities, widget providers, widget service and alarm receiver that get their
 * dependencies through dagger-android. For each abstract method, Dagger generates a subcomponent
 * for the returned type, installed with the listed module and tagged with the given scope. The
 * injector uses that subcomponent when the object is injected. Each subcomponent is a child of
 * AppComponent, so it can also use the parent's singletons, such as the database, preferences and
 * API service. Adding a new injectable Android class needs a matching method here, or injecting
 * that class fails at run time for lack of a factory.
 */
package life.dots.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import life.dots.alarm.AlarmStateModule
import life.dots.alarm.AlarmStateReceiver
import life.dots.di.ActivityScoped
import life.dots.di.ReceiverScoped
import life.dots.di.ServiceScoped
import life.dots.ui.archive.ArchiveActivity
import life.dots.ui.archive.ArchiveModule
import life.dots.ui.blockchart.BlockChartActivity
import life.dots.ui.blockchart.BlockChartModule
import life.dots.ui.day.DayActivity
import life.dots.ui.day.DayModule
import life.dots.ui.daysuntil.DaysUntilActivity
import life.dots.ui.daysuntil.DaysUntilModule
import life.dots.ui.daysuntileditor.DaysUntilEditorActivity
import life.dots.ui.daysuntileditor.DaysUntilEditorModule
import life.dots.ui.editor.TaskEditorActivity
import life.dots.ui.editor.TaskEditorModule
import life.dots.ui.foldermanagement.FolderManagementActivity
import life.dots.ui.foldermanagement.FolderManagementModule
import life.dots.ui.logbook.LogbookActivity
import life.dots.ui.logbook.LogbookModule
import life.dots.ui.main.MainActivity
import life.dots.ui.main.MainModule
import life.dots.ui.morning.MorningActivity
import life.dots.ui.morning.MorningModule
import life.dots.ui.onboarding.OnboardingActivity
import life.dots.ui.onboarding.OnboardingModule
import life.dots.ui.settings.calendar.SelectCalendarsActivity
import life.dots.ui.settings.calendar.SelectCalendarsModule
import life.dots.ui.upgrade.UpgradeActivity
import life.dots.ui.upgrade.UpgradeModule
import life.dots.widget.calendar.CalendarWidgetProvider
import life.dots.widget.calendar.CalendarWidgetProviderModule
import life.dots.widget.folder.FolderWidgetProvider
import life.dots.widget.folder.FolderWidgetProviderModule
import life.dots.widget.folder.FolderWidgetService
import life.dots.widget.folder.FolderWidgetServiceModule
import life.dots.widget.folder.WidgetActionAddTaskActivity
import life.dots.widget.folder.WidgetActionFolderListActivity
import life.dots.widget.folder.WidgetActionModule

@Module
abstract class ComponentBindingModule {

    /**
     * Each activity binding is ActivityScoped. Any ActivityScoped object from its module is
     * therefore shared only inside the subcomponent created when that activity instance is
     * injected, and never across separate activity instances.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [MainModule::class])
    abstract fun mainActivity(): MainActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [TaskEditorModule::class])
    abstract fun taskEditorActivity(): TaskEditorActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [MorningModule::class])
    abstract fun morningActivity(): MorningActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [DayModule::class])
    abstract fun dayActivity(): DayActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [LogbookModule::class])
    abstract fun logbookActivity(): LogbookActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [BlockChartModule::class])
    abstract fun blockChartActivity(): BlockChartActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [ArchiveModule::class])
    abstract fun archiveActivity(): ArchiveActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [FolderManagementModule::class])
    abstract fun folderManagementActivity(): FolderManagementActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [UpgradeModule::class])
    abstract fun upgradeActivity(): UpgradeActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [SelectCalendarsModule::class])
    abstract fun selectCalendarsActivity(): SelectCalendarsActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [OnboardingModule::class])
    abstract fun onboardingActivity(): OnboardingActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [DaysUntilModule::class])
    abstract fun daysUntilActivity(): DaysUntilActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [DaysUntilEditorModule::class])
    abstract fun daysUntilEditorActivity(): DaysUntilEditorActivity



    /**
     * The folder widget provider and the folder widget service each get their own subcomponent and
     * module under ServiceScoped. Scoped objects are therefore not shared between the two, even
     * though both serve the same widget.
     */
    @ServiceScoped
    @ContributesAndroidInjector(modules = [FolderWidgetProviderModule::class])
    abstract fun folderWidgetProvider(): FolderWidgetProvider

    /**
     * The service is injected separately from the provider, so any state the two need in common
     * has to come from the app-level singletons, not from this scope.
     */
    @ServiceScoped
    @ContributesAndroidInjector(modules = [FolderWidgetServiceModule::class])
    abstract fun folderWidgetService(): FolderWidgetService

    /**
     * The only receiver binding. ReceiverScoped objects from AlarmStateModule live only as long as
     * the subcomponent made for that one receiver injection.
     */
    @ReceiverScoped
    @ContributesAndroidInjector(modules = [AlarmStateModule::class])
    abstract fun alarmStateReceiver(): AlarmStateReceiver

    /**
     * Both widget action activities install the same WidgetActionModule, but each injection builds
     * its own subcomponent. Scoped objects from that module are therefore created anew for each
     * activity rather than shared between them.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = [WidgetActionModule::class])
    abstract fun widgetActionAddTaskActivity(): WidgetActionAddTaskActivity

    @ActivityScoped
    @ContributesAndroidInjector(modules = [WidgetActionModule::class])
    abstract fun widgetActionFolderListActivity(): WidgetActionFolderListActivity

    /**
     * Follows the folder widget provider's pattern: ServiceScoped with its own module, so nothing
     * scoped is shared with the folder widget subcomponents.
     */
    @ServiceScoped
    @ContributesAndroidInjector(modules = [CalendarWidgetProviderModule::class])
    abstract fun calendarWidgetProvider(): CalendarWidgetProvider
}
