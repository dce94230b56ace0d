// Stand-in for the app-level android.databinding.DataBinderMapperImpl that the data binding 3.x
// compiler writes (no such compiler runs here): the merged mapper of the app, which brings in the
// app's library mappers through life.dots.DataBinderMapperImpl.collectDependencies().
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new life.dots.DataBinderMapperImpl());
  }
}
