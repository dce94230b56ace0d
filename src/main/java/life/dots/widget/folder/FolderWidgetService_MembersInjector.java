/*
 * Gives a FolderWidgetService a lazy handle to its adapter instead of the adapter itself.
 */
package life.dots.widget.folder;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FolderWidgetService_MembersInjector
    implements MembersInjector<FolderWidgetService> {
  private final Provider<FolderWidgetAdapter> folderWidgetAdapterProvider;

  public FolderWidgetService_MembersInjector(
      Provider<FolderWidgetAdapter> folderWidgetAdapterProvider) {
    this.folderWidgetAdapterProvider = folderWidgetAdapterProvider;
  }

  public static MembersInjector<FolderWidgetService> create(
      Provider<FolderWidgetAdapter> folderWidgetAdapterProvider) {
    return new FolderWidgetService_MembersInjector(folderWidgetAdapterProvider);
  }

  @Override
  public void injectMembers(FolderWidgetService instance) {
    // DoubleCheck.lazy wraps the provider so the FolderWidgetAdapter is built on the first get()
    // of the Lazy, and that same instance is returned afterwards. Until then the adapter
    // provider's work, including any database and settings lookups it performs, is put off.
    injectLazyFolderWidgetAdapter(instance, DoubleCheck.lazy(folderWidgetAdapterProvider));
  }

  public static void injectLazyFolderWidgetAdapter(
      FolderWidgetService instance, Lazy<FolderWidgetAdapter> lazyFolderWidgetAdapter) {
    instance.lazyFolderWidgetAdapter = lazyFolderWidgetAdapter;
  }
}
