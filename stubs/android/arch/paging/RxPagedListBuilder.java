// Stand-in for android.arch.paging.RxPagedListBuilder (paging rxjava2 artifact, which no Maven
// registry serves), with the members that DaysUntilViewModel, LogbookViewModel and ArchiveViewModel
// call. The Flowable builds a PagedList from a new DataSource on the io scheduler when subscribed
// and again each time that DataSource is invalidated; pages are fetched on the io scheduler and
// their results delivered on the main thread.
package android.arch.paging;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class RxPagedListBuilder<Key, Value> {
  private static final Executor FETCH_EXECUTOR = new Executor() {
    @Override
    public void execute(Runnable command) {
      Schedulers.io().scheduleDirect(command);
    }
  };

  private static final Executor NOTIFY_EXECUTOR = new Executor() {
    @Override
    public void execute(Runnable command) {
      AndroidSchedulers.mainThread().scheduleDirect(command);
    }
  };

  private final DataSource.Factory<Key, Value> dataSourceFactory;
  private final PagedList.Config config;

  public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory,
      PagedList.Config config) {
    this.dataSourceFactory = dataSourceFactory;
    this.config = config;
  }

  public Flowable<PagedList<Value>> buildFlowable(BackpressureStrategy backpressureStrategy) {
    return Observable.create(new PagedListSource<Key, Value>(dataSourceFactory, config))
        .toFlowable(backpressureStrategy);
  }

  /** One subscription: rebuilds run one after another on a worker of the io scheduler. */
  private static final class PagedListSource<Key, Value> implements
      ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Runnable,
      Cancellable {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private final Scheduler.Worker worker = Schedulers.io().createWorker();
    private ObservableEmitter<PagedList<Value>> emitter;
    private volatile DataSource<Key, Value> dataSource;
    private PagedList<Value> list;

    PagedListSource(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
      this.dataSourceFactory = dataSourceFactory;
      this.config = config;
    }

    @Override
    public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
      this.emitter = emitter;
      emitter.setCancellable(this);
      worker.schedule(this);
    }

    @Override
    public void onInvalidated() {
      worker.schedule(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
      if (emitter.isDisposed()) {
        return;
      }
      // The new list starts near where the last one was read.
      Key initialKey = list == null ? null : (Key) list.getLastKey();
      do {
        if (dataSource != null) {
          dataSource.removeInvalidatedCallback(this);
        }
        dataSource = dataSourceFactory.create();
        dataSource.addInvalidatedCallback(this);
        list = new PagedList.Builder<Key, Value>(dataSource, config)
            .setNotifyExecutor(NOTIFY_EXECUTOR)
            .setFetchExecutor(FETCH_EXECUTOR)
            .setInitialKey(initialKey)
            .build();
      } while (list.isDetached());
      emitter.onNext(list);
    }

    @Override
    public void cancel() {
      worker.dispose();
      DataSource<Key, Value> current = dataSource;
      if (current != null) {
        current.removeInvalidatedCallback(this);
      }
    }
  }
}
