/*
 * Builds a BlockAdapter by pulling a Context from the supplied provider. Each get call constructs
 * a new adapter rather than reusing an earlier one.
 */
package life.dots.ui.day;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockAdapter_Factory implements Factory<BlockAdapter> {
  private final Provider<Context> contextProvider;

  public BlockAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlockAdapter get() {
    return new BlockAdapter(contextProvider.get());
  }

  public static BlockAdapter_Factory create(Provider<Context> contextProvider) {
    return new BlockAdapter_Factory(contextProvider);
  }
}
