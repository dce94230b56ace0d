/*
 * Turns Android layout resource ids and root-view tags into the matching binding objects for this
 * app's layouts. A static table first folds each R.layout id into a small local number from 1 to
 * 45. getDataBinder switches on that number, checks the root view's tag string against the one
 * expected for that layout, and constructs that layout's binding class; it returns null when the
 * layout is not in the table. getLayoutId works the other way, from a tag string back to an
 * R.layout id, and convertBrIdToString turns a small numeric binding-variable id into its name.
 * collectDependencies hands back one further mapper from the library's base adapters package. All
 * tables are static and filled once during class initialization, so every instance shares them and
 * holds no state of its own.
 */
package life.dots;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import life.dots.databinding.ActivityArchiveBindingImpl;
import life.dots.databinding.ActivityBlockChartBindingImpl;
import life.dots.databinding.ActivityDayBindingImpl;
import life.dots.databinding.ActivityDaysUntilBindingImpl;
import life.dots.databinding.ActivityDaysUntilEditorBindingImpl;
import life.dots.databinding.ActivityFolderBindingImpl;
import life.dots.databinding.ActivityFolderManagementBindingImpl;
import life.dots.databinding.ActivityFolderWidgetSettingBindingImpl;
import life.dots.databinding.ActivityLogbookBindingImpl;
import life.dots.databinding.ActivityMainBindingImpl;
import life.dots.databinding.ActivityMorningBindingImpl;
import life.dots.databinding.ActivityOnboardingBindingImpl;
import life.dots.databinding.ActivitySelectCalendarsBindingImpl;
import life.dots.databinding.ActivityTaskEditorBindingImpl;
import life.dots.databinding.ActivityUpgradeBindingImpl;
import life.dots.databinding.ActivityWidgetActionAddTaskBindingImpl;
import life.dots.databinding.DateBindingImpl;
import life.dots.databinding.DialogColorPickerBindingImpl;
import life.dots.databinding.DialogDayBindingImpl;
import life.dots.databinding.DialogFolderEditorBindingImpl;
import life.dots.databinding.DialogRecurrenceBindingImpl;
import life.dots.databinding.DialogTimeBindingImpl;
import life.dots.databinding.FragmentCalendarBindingImpl;
import life.dots.databinding.FragmentDayBindingImpl;
import life.dots.databinding.FragmentFolderBindingImpl;
import life.dots.databinding.FragmentMorningCategoryBindingImpl;
import life.dots.databinding.FragmentTaskEditorDateBindingImpl;
import life.dots.databinding.FragmentTaskEditorNoteBindingImpl;
import life.dots.databinding.ItemBlockBindingImpl;
import life.dots.databinding.ItemCalendarBindingImpl;
import life.dots.databinding.ItemDaysUntilBannerBindingImpl;
import life.dots.databinding.ItemDaysUntilBindingImpl;
import life.dots.databinding.ItemDialogEventBindingImpl;
import life.dots.databinding.ItemDotBindingImpl;
import life.dots.databinding.ItemFolderManagementBindingImpl;
import life.dots.databinding.ItemHeaderBindingImpl;
import life.dots.databinding.ItemLogBindingImpl;
import life.dots.databinding.ItemMorningBindingImpl;
import life.dots.databinding.ItemNavFolderBindingImpl;
import life.dots.databinding.ItemNavFolderHeaderBindingImpl;
import life.dots.databinding.ItemNavMenuBindingImpl;
import life.dots.databinding.ItemPreviousDayDotBindingImpl;
import life.dots.databinding.ItemTaskBindingImpl;
import life.dots.databinding.ItemWeekBindingImpl;
import life.dots.databinding.ViewInstantInputBindingImpl;

/**
 * The layout constants below exist only as keys for the switch in getDataBinder. Each must be
 * distinct and above zero, because SparseIntArray.get returns zero for a key it does not hold, and
 * getDataBinder reads that zero as "layout not handled here".
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Numbering runs from 1 to 45 in the same alphabetical order as the layout names; the order
   * itself means nothing beyond keeping each key unique and non-zero.
   */
  private static final int LAYOUT_ACTIVITYARCHIVE = 1;
  private static final int LAYOUT_ACTIVITYBLOCKCHART = 2;
  private static final int LAYOUT_ACTIVITYDAY = 3;
  private static final int LAYOUT_ACTIVITYDAYSUNTIL = 4;
  private static final int LAYOUT_ACTIVITYDAYSUNTILEDITOR = 5;
  private static final int LAYOUT_ACTIVITYFOLDER = 6;
  private static final int LAYOUT_ACTIVITYFOLDERMANAGEMENT = 7;
  private static final int LAYOUT_ACTIVITYFOLDERWIDGETSETTING = 8;
  private static final int LAYOUT_ACTIVITYLOGBOOK = 9;
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  private static final int LAYOUT_ACTIVITYMORNING = 11;
  private static final int LAYOUT_ACTIVITYONBOARDING = 12;
  private static final int LAYOUT_ACTIVITYSELECTCALENDARS = 13;
  private static final int LAYOUT_ACTIVITYTASKEDITOR = 14;
  private static final int LAYOUT_ACTIVITYUPGRADE = 15;
  private static final int LAYOUT_ACTIVITYWIDGETACTIONADDTASK = 16;
  private static final int LAYOUT_DATE = 17;
  private static final int LAYOUT_DIALOGCOLORPICKER = 18;
  private static final int LAYOUT_DIALOGDAY = 19;
  private static final int LAYOUT_DIALOGFOLDEREDITOR = 20;
  private static final int LAYOUT_DIALOGRECURRENCE = 21;
  private static final int LAYOUT_DIALOGTIME = 22;
  private static final int LAYOUT_FRAGMENTCALENDAR = 23;
  private static final int LAYOUT_FRAGMENTDAY = 24;
  private static final int LAYOUT_FRAGMENTFOLDER = 25;
  private static final int LAYOUT_FRAGMENTMORNINGCATEGORY = 26;
  private static final int LAYOUT_FRAGMENTTASKEDITORDATE = 27;
  private static final int LAYOUT_FRAGMENTTASKEDITORNOTE = 28;
  private static final int LAYOUT_ITEMBLOCK = 29;
  private static final int LAYOUT_ITEMCALENDAR = 30;
  private static final int LAYOUT_ITEMDAYSUNTIL = 31;
  private static final int LAYOUT_ITEMDAYSUNTILBANNER = 32;
  private static final int LAYOUT_ITEMDIALOGEVENT = 33;
  private static final int LAYOUT_ITEMDOT = 34;
  private static final int LAYOUT_ITEMFOLDERMANAGEMENT = 35;
  private static final int LAYOUT_ITEMHEADER = 36;
  private static final int LAYOUT_ITEMLOG = 37;
  private static final int LAYOUT_ITEMMORNING = 38;
  private static final int LAYOUT_ITEMNAVFOLDER = 39;
  private static final int LAYOUT_ITEMNAVFOLDERHEADER = 40;
  private static final int LAYOUT_ITEMNAVMENU = 41;
  private static final int LAYOUT_ITEMPREVIOUSDAYDOT = 42;
  private static final int LAYOUT_ITEMTASK = 43;
  private static final int LAYOUT_ITEMWEEK = 44;
  private static final int LAYOUT_VIEWINSTANTINPUT = 45;
  /**
   * Maps R.layout resource ids, which are large and arbitrary, onto the small constants above so
   * getDataBinder can switch on a dense range. The initial capacity of 45 matches the 45 entries
   * put in the static block, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);
  static {
    // Each put pairs one layout resource with its constant. A layout left out of this block is
    // never bound here even if it has a case below, because the lookup yields 0 and getDataBinder
    // goes straight to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_archive, LAYOUT_ACTIVITYARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_chart, LAYOUT_ACTIVITYBLOCKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day, LAYOUT_ACTIVITYDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_days_until, LAYOUT_ACTIVITYDAYSUNTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_days_until_editor, LAYOUT_ACTIVITYDAYSUNTILEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_management, LAYOUT_ACTIVITYFOLDERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_widget_setting, LAYOUT_ACTIVITYFOLDERWIDGETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logbook, LAYOUT_ACTIVITYLOGBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_morning, LAYOUT_ACTIVITYMORNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_calendars, LAYOUT_ACTIVITYSELECTCALENDARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_editor, LAYOUT_ACTIVITYTASKEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_action_add_task, LAYOUT_ACTIVITYWIDGETACTIONADDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date, LAYOUT_DATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_picker, LAYOUT_DIALOGCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_day, LAYOUT_DIALOGDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_folder_editor, LAYOUT_DIALOGFOLDEREDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recurrence, LAYOUT_DIALOGRECURRENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_day, LAYOUT_FRAGMENTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_morning_category, LAYOUT_FRAGMENTMORNINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_editor_date, LAYOUT_FRAGMENTTASKEDITORDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_editor_note, LAYOUT_FRAGMENTTASKEDITORNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block, LAYOUT_ITEMBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_days_until, LAYOUT_ITEMDAYSUNTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_days_until_banner, LAYOUT_ITEMDAYSUNTILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_event, LAYOUT_ITEMDIALOGEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dot, LAYOUT_ITEMDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_management, LAYOUT_ITEMFOLDERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_morning, LAYOUT_ITEMMORNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_folder, LAYOUT_ITEMNAVFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_folder_header, LAYOUT_ITEMNAVFOLDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_menu, LAYOUT_ITEMNAVMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_previous_day_dot, LAYOUT_ITEMPREVIOUSDAYDOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week, LAYOUT_ITEMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_instant_input, LAYOUT_VIEWINSTANTINPUT);
  }
  /**
   * Binds a single inflated root view. For example, layoutId R.layout.item_task gives local id 43;
   * the tag "layout/item_task_0" then matches and an ItemTaskBindingImpl is returned. A layoutId
   * with no entry gives 0, and the method returns null without looking at the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, which is why every constant starts at 1 and
    // the test below is "greater than zero".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts may carry any tag or none without causing an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard error rather than a null result, since the
      // tag is the only check that the view really belongs to that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. It works only because every value stored in
      // INTERNAL_LAYOUT_ID_LOOKUP has a case here; a value added to the table without a case would
      // fall through to the final return null.
      switch(localizedLayoutId) {
        // Every case has the same shape. It compares the tag to the layout's expected string with
        // the literal on the left, so a non-String tag just fails equals. It then builds the
        // binding, or throws an exception naming the layout and the tag it received.
        case  LAYOUT_ACTIVITYARCHIVE: {
          if ("layout/activity_archive_0".equals(tag)) {
            // The binding receives the component and the root view exactly as passed in; no other
            // state from this mapper is involved.
            return new ActivityArchiveBindingImpl(component, view);
          }
          // Any tag other than the exact expected string lands here instead of returning null, so
          // a view inflated from the wrong layout fails loudly at bind time.
          throw new IllegalArgumentException("The tag for activity_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKCHART: {
          if ("layout/activity_block_chart_0".equals(tag)) {
            return new ActivityBlockChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAY: {
          if ("layout/activity_day_0".equals(tag)) {
            return new ActivityDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYSUNTIL: {
          if ("layout/activity_days_until_0".equals(tag)) {
            return new ActivityDaysUntilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_days_until is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYSUNTILEDITOR: {
          if ("layout/activity_days_until_editor_0".equals(tag)) {
            return new ActivityDaysUntilEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_days_until_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDER: {
          if ("layout/activity_folder_0".equals(tag)) {
            return new ActivityFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDERMANAGEMENT: {
          if ("layout/activity_folder_management_0".equals(tag)) {
            return new ActivityFolderManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDERWIDGETSETTING: {
          if ("layout/activity_folder_widget_setting_0".equals(tag)) {
            return new ActivityFolderWidgetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder_widget_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGBOOK: {
          if ("layout/activity_logbook_0".equals(tag)) {
            return new ActivityLogbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORNING: {
          if ("layout/activity_morning_0".equals(tag)) {
            return new ActivityMorningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_morning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCALENDARS: {
          if ("layout/activity_select_calendars_0".equals(tag)) {
            return new ActivitySelectCalendarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_calendars is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKEDITOR: {
          if ("layout/activity_task_editor_0".equals(tag)) {
            return new ActivityTaskEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETACTIONADDTASK: {
          if ("layout/activity_widget_action_add_task_0".equals(tag)) {
            return new ActivityWidgetActionAddTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_action_add_task is invalid. Received: " + tag);
        }
        // The date layout follows the same pattern even though its name has no activity, dialog or
        // item prefix; its tag is still "layout/" plus the name plus "_0".
        case  LAYOUT_DATE: {
          if ("layout/date_0".equals(tag)) {
            return new DateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORPICKER: {
          if ("layout/dialog_color_picker_0".equals(tag)) {
            return new DialogColorPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDAY: {
          if ("layout/dialog_day_0".equals(tag)) {
            return new DialogDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_day is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFOLDEREDITOR: {
          if ("layout/dialog_folder_editor_0".equals(tag)) {
            return new DialogFolderEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_folder_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECURRENCE: {
          if ("layout/dialog_recurrence_0".equals(tag)) {
            return new DialogRecurrenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recurrence is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIME: {
          if ("layout/dialog_time_0".equals(tag)) {
            return new DialogTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        // fragment_day, dialog_day and activity_day are three separate layouts, each with its own
        // constant, tag and binding class; a tag from one never satisfies another's equals check.
        case  LAYOUT_FRAGMENTDAY: {
          if ("layout/fragment_day_0".equals(tag)) {
            return new FragmentDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if ("layout/fragment_folder_0".equals(tag)) {
            return new FragmentFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORNINGCATEGORY: {
          if ("layout/fragment_morning_category_0".equals(tag)) {
            return new FragmentMorningCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_morning_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKEDITORDATE: {
          if ("layout/fragment_task_editor_date_0".equals(tag)) {
            return new FragmentTaskEditorDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_editor_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKEDITORNOTE: {
          if ("layout/fragment_task_editor_note_0".equals(tag)) {
            return new FragmentTaskEditorNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_editor_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCK: {
          if ("layout/item_block_0".equals(tag)) {
            return new ItemBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYSUNTIL: {
          if ("layout/item_days_until_0".equals(tag)) {
            return new ItemDaysUntilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_days_until is invalid. Received: " + tag);
        }
        // item_days_until and item_days_until_banner share a prefix, but equals compares the whole
        // string, so the banner's tag cannot be accepted by the case for item_days_until, or the
        // other way round.
        case  LAYOUT_ITEMDAYSUNTILBANNER: {
          if ("layout/item_days_until_banner_0".equals(tag)) {
            return new ItemDaysUntilBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_days_until_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGEVENT: {
          if ("layout/item_dialog_event_0".equals(tag)) {
            return new ItemDialogEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOT: {
          if ("layout/item_dot_0".equals(tag)) {
            return new ItemDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERMANAGEMENT: {
          if ("layout/item_folder_management_0".equals(tag)) {
            return new ItemFolderManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if ("layout/item_log_0".equals(tag)) {
            return new ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORNING: {
          if ("layout/item_morning_0".equals(tag)) {
            return new ItemMorningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_morning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVFOLDER: {
          if ("layout/item_nav_folder_0".equals(tag)) {
            return new ItemNavFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVFOLDERHEADER: {
          if ("layout/item_nav_folder_header_0".equals(tag)) {
            return new ItemNavFolderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_folder_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVMENU: {
          if ("layout/item_nav_menu_0".equals(tag)) {
            return new ItemNavMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIOUSDAYDOT: {
          if ("layout/item_previous_day_dot_0".equals(tag)) {
            return new ItemPreviousDayDotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_previous_day_dot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEK: {
          if ("layout/item_week_0".equals(tag)) {
            return new ItemWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_week is invalid. Received: " + tag);
        }
        // This layout's binding is the only one built from a View array, so the single root view
        // is wrapped in a one-element array before construction.
        case  LAYOUT_VIEWINSTANTINPUT: {
          if ("layout/view_instant_input_0".equals(tag)) {
            return new ViewInstantInputBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_instant_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in the lookup table, because every matched case
    // either returns or throws.
    return null;
  }
  /**
   * Binds a layout whose content is given as several root views, which is why it takes an array.
   * Only view_instant_input is handled here. Any other layout id, whether in the table or not,
   * returns null, so the remaining layouts must go through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also guarantees that views[0]
    // below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries are passed to the binding without
      // any tag test.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch here either. A layout that is in the table but is not view_instant_input
      // skips the switch and reaches the return null below rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWINSTANTINPUT: {
          if ("layout/view_instant_input_0".equals(tag)) {
            // The whole array is handed over unchanged, so a call with three views gives the
            // binding all three, even though the tag test looked only at views[0].
            return new ViewInstantInputBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_instant_input is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  /**
   * Reverse lookup from a root-view tag string to its R.layout id. For example,
   * "layout/dialog_time_0" returns R.layout.dialog_time, while null or any string not in
   * InnerLayoutIdLookup returns 0. Callers must read 0 as "not found here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked up front so that a view without a tag costs no map lookup; the result is the same 0
    // that an unknown string produces.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what loads that holder class. Its 45-entry
    // map is therefore built on the first call to this method, not when DataBinderMapperImpl
    // itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test avoids unboxing a null Integer, which would throw NullPointerException when an
    // unknown tag is passed.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * Gives the name of a binding-variable id. For example, 1 returns "date", 5 returns "priority"
   * and 0 returns "_all". Any id outside 0 to 5 returns null, because SparseArray.get yields null
   * for an absent key; callers must handle that null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here loads InnerBrLookup and fills its table, so the table costs nothing
    // until a name is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  /**
   * Builds a new list on every call, holding one mapper from the data binding library's base
   * adapters package, so whatever that mapper covers can be looked up alongside the layouts
   * handled here. Each call also creates a new instance of that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Holder class whose table is built only when the class is first used by convertBrIdToString,
   * not when the outer class is initialized, as the language's class-loading rules guarantee.
   */
  private static class InnerBrLookup {
    /**
     * Keys are numeric variable ids and values are their names; the block fills six entries, ids 0
     * through 5, and any other id is absent.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);
    static {
      // Id 0 is paired with "_all" rather than with a single variable name, and like the others it
      // is returned as-is by convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "folder");
      sKeys.put(3, "reminder");
      sKeys.put(4, "time");
      sKeys.put(5, "priority");
    }
  }
  /**
   * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is initialized
   * on first use rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. An entry here and the
     * matching equals check must use identical text, otherwise getLayoutId and getDataBinder would
     * disagree about the same view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);
    static {
      // Each tag is the layout name with "layout/" in front and "_0" after it; for example,
      // "layout/activity_archive_0" maps to R.layout.activity_archive. Put order does not matter
      // in a HashMap, so entries need not stay sorted.
      sKeys.put("layout/activity_archive_0", R.layout.activity_archive);
      sKeys.put("layout/activity_block_chart_0", R.layout.activity_block_chart);
      sKeys.put("layout/activity_day_0", R.layout.activity_day);
      sKeys.put("layout/activity_days_until_0", R.layout.activity_days_until);
      sKeys.put("layout/activity_days_until_editor_0", R.layout.activity_days_until_editor);
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_folder_management_0", R.layout.activity_folder_management);
      sKeys.put("layout/activity_folder_widget_setting_0", R.layout.activity_folder_widget_setting);
      sKeys.put("layout/activity_logbook_0", R.layout.activity_logbook);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_morning_0", R.layout.activity_morning);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_select_calendars_0", R.layout.activity_select_calendars);
      sKeys.put("layout/activity_task_editor_0", R.layout.activity_task_editor);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_widget_action_add_task_0", R.layout.activity_widget_action_add_task);
      sKeys.put("layout/date_0", R.layout.date);
      sKeys.put("layout/dialog_color_picker_0", R.layout.dialog_color_picker);
      sKeys.put("layout/dialog_day_0", R.layout.dialog_day);
      sKeys.put("layout/dialog_folder_editor_0", R.layout.dialog_folder_editor);
      sKeys.put("layout/dialog_recurrence_0", R.layout.dialog_recurrence);
      sKeys.put("layout/dialog_time_0", R.layout.dialog_time);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_day_0", R.layout.fragment_day);
      sKeys.put("layout/fragment_folder_0", R.layout.fragment_folder);
      sKeys.put("layout/fragment_morning_category_0", R.layout.fragment_morning_category);
      sKeys.put("layout/fragment_task_editor_date_0", R.layout.fragment_task_editor_date);
      sKeys.put("layout/fragment_task_editor_note_0", R.layout.fragment_task_editor_note);
      sKeys.put("layout/item_block_0", R.layout.item_block);
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
      sKeys.put("layout/item_days_until_0", R.layout.item_days_until);
      sKeys.put("layout/item_days_until_banner_0", R.layout.item_days_until_banner);
      sKeys.put("layout/item_dialog_event_0", R.layout.item_dialog_event);
      sKeys.put("layout/item_dot_0", R.layout.item_dot);
      sKeys.put("layout/item_folder_management_0", R.layout.item_folder_management);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_log_0", R.layout.item_log);
      sKeys.put("layout/item_morning_0", R.layout.item_morning);
      sKeys.put("layout/item_nav_folder_0", R.layout.item_nav_folder);
      sKeys.put("layout/item_nav_folder_header_0", R.layout.item_nav_folder_header);
      sKeys.put("layout/item_nav_menu_0", R.layout.item_nav_menu);
      sKeys.put("layout/item_previous_day_dot_0", R.layout.item_previous_day_dot);
      sKeys.put("layout/item_task_0", R.layout.item_task);
      sKeys.put("layout/item_week_0", R.layout.item_week);
      sKeys.put("layout/view_instant_input_0", R.layout.view_instant_input);
    }
  }
}
