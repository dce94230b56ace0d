/*
 * Gives typed access to the fifteen views of the activity_onboarding layout that carry ids, and
 * static factories for the binding. The inflate overloads differ only in parent, attach flag and
 * component. Overloads without a component pass the default one to a fuller version. The fuller
 * versions call DataBindingUtil with R.layout.activity_onboarding and cast the result. bind wraps
 * a view that is already inflated. The concrete subclass finds the views and calls the protected
 * constructor, which copies each into a final field.
 */
package life.dots.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.PageIndicatorView;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card1;

  @NonNull
  public final ConstraintLayout card2;

  @NonNull
  public final ConstraintLayout card3;

  @NonNull
  public final ConstraintLayout card4;

  @NonNull
  public final ConstraintLayout cardHowToUse;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatButton start;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Parameters arrive in the order of the field declarations, so a caller must pass views in that
   * order; each is stored once.
   */
  protected ActivityOnboardingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout card1, ConstraintLayout card2, ConstraintLayout card3,
      ConstraintLayout card4, ConstraintLayout cardHowToUse, PageIndicatorView indicator,
      TextView message1, TextView message2, TextView message3, ViewPager pager,
      AppCompatButton start, TextView title1, TextView title2, TextView title3, TextView title4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.cardHowToUse = cardHowToUse;
    this.indicator = indicator;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.pager = pager;
    this.start = start;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates the layout id and builds the matching binding; the cast returns it as
   * this type.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityOnboardingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attach flag false, so the caller must add the returned root to
   * a parent.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityOnboardingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, life.dots.R.layout.activity_onboarding, null, false, component);
  }

  /**
   * Uses the default component.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_onboarding layout, since the layout id selects
   * which binding wraps it.
   */
  public static ActivityOnboardingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOnboardingBinding)bind(component, view, life.dots.R.layout.activity_onboarding);
  }
}
