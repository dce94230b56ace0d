/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package life.dots.widget.folder

@dagger.Module
abstract class FolderWidgetProviderModule
