/*
 * Builds a new WidgetSettings on every get() call, passing it the Context fetched from the stored
 * provider at that moment; create() is a static shortcut to the constructor.
 */
package life.dots.widget;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WidgetSettings_Factory implements Factory<WidgetSettings> {
  private final Provider<Context> contextProvider;

  public WidgetSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetSettings get() {
    return new WidgetSettings(contextProvider.get());
  }

  public static WidgetSettings_Factory create(Provider<Context> contextProvider) {
    return new WidgetSettings_Factory(contextProvider);
  }
}
