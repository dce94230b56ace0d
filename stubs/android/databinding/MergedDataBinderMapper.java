// Stand-in for android.databinding.MergedDataBinderMapper (data binding 3.x runtime, which no Maven
// registry serves): joins the mappers of the app and its libraries. Each call returns the first
// answer (non-null, or non-zero for getLayoutId) of its mappers, in the order they were added.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
  private final Set<Class<? extends DataBinderMapper>> existingMappers =
      new HashSet<Class<? extends DataBinderMapper>>();
  private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<DataBinderMapper>();

  /** Adds mapper and, recursively, its dependencies; a second mapper of one class is skipped. */
  public void addMapper(DataBinderMapper mapper) {
    synchronized (existingMappers) {
      if (!existingMappers.add(mapper.getClass())) {
        return;
      }
    }
    mappers.add(mapper);
    for (DataBinderMapper dependency : mapper.collectDependencies()) {
      addMapper(dependency);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    for (DataBinderMapper mapper : mappers) {
      ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mappers) {
      int result = mapper.getLayoutId(tag);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mappers) {
      String result = mapper.convertBrIdToString(id);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  /** The added mappers' dependencies are already merged in, so there are none left to add. */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
