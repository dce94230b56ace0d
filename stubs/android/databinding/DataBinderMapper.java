// Stand-in for android.databinding.DataBinderMapper (data binding 3.x runtime, which no Maven
// registry serves). It has the 3.x shape that life.dots.DataBinderMapperImpl extends, and is also
// what com.android.databinding:library:1.3.1 needs: DataBindingUtil creates it with
// new DataBinderMapper() and ViewDataBinding reads TARGET_MIN_SDK. An instance of exactly this
// class hands every call on to the app-level android.databinding.DataBinderMapperImpl; a subclass
// that does not override a call answers nothing (null, 0 or no dependencies).
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class DataBinderMapper {
  public static final int TARGET_MIN_SDK = 14;

  private DataBinderMapper delegate;

  public DataBinderMapper() {
  }

  private synchronized DataBinderMapper delegate() {
    if (getClass() != DataBinderMapper.class) {
      return null;
    }
    if (delegate == null) {
      delegate = new DataBinderMapperImpl();
    }
    return delegate;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    DataBinderMapper mapper = delegate();
    return mapper == null ? null : mapper.getDataBinder(bindingComponent, view, layoutId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    DataBinderMapper mapper = delegate();
    return mapper == null ? null : mapper.getDataBinder(bindingComponent, views, layoutId);
  }

  public int getLayoutId(String tag) {
    DataBinderMapper mapper = delegate();
    return mapper == null ? 0 : mapper.getLayoutId(tag);
  }

  public String convertBrIdToString(int id) {
    DataBinderMapper mapper = delegate();
    return mapper == null ? null : mapper.convertBrIdToString(id);
  }

  public List<DataBinderMapper> collectDependencies() {
    DataBinderMapper mapper = delegate();
    return mapper == null ? Collections.<DataBinderMapper>emptyList()
        : mapper.collectDependencies();
  }
}
