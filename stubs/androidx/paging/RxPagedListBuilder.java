// Stand-in for paging-rxjava2's RxPagedListBuilder (androidx.paging:paging-rxjava2, which no registry
// serves at 2.x): an Observable of PagedLists built by paging-runtime's PagedList.Builder from the
// DataSource.Factory; a new list is built on the fetch scheduler whenever the data source is invalidated.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Only the Config constructor and buildObservable exist in this stub, unlike paging-rxjava2, which
 * also accepts a page size, a notify scheduler and an initial load key, and offers buildFlowable.
 */
public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;
    private Scheduler fetchScheduler;
    private Executor fetchExecutor;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        fetchScheduler = scheduler;
        fetchExecutor = scheduler::scheduleDirect;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Scheduler notifyScheduler = Schedulers.from(notifyExecutor);
        Executor fetch = fetchExecutor != null ? fetchExecutor : ArchTaskExecutor.getIOThreadExecutor();
        Scheduler fetchOn = fetchScheduler != null ? fetchScheduler : Schedulers.from(fetch);
        return Observable.<PagedList<Value>>create(emitter ->
                        new Source(emitter, notifyExecutor, fetch).emitList())
                .observeOn(notifyScheduler)
                .subscribeOn(fetchOn);
    }

    /** Builds a list from a fresh data source and builds the next one when that source is invalidated. */
    private final class Source implements DataSource.InvalidatedCallback {

        private final ObservableEmitter<PagedList<Value>> emitter;
        private final Executor notifyExecutor;
        private final Executor fetchExecutor;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        Source(ObservableEmitter<PagedList<Value>> emitter, Executor notifyExecutor, Executor fetchExecutor) {
            this.emitter = emitter;
            this.notifyExecutor = notifyExecutor;
            this.fetchExecutor = fetchExecutor;
            emitter.setCancellable(() -> {
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(this);
                }
            });
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) {
                fetchExecutor.execute(this::emitList);
            }
        }

        @SuppressWarnings("unchecked")
        void emitList() {
            // The first list always starts from a null key because this stub has no
            // setInitialLoadKey; as in the library, later lists start from the previous list's
            // last key.
            Key initialKey = list != null ? (Key) list.getLastKey() : null;
            do {
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(this);
                }
                dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(notifyExecutor)
                        .setFetchExecutor(fetchExecutor)
                        .setBoundaryCallback(boundaryCallback)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached());
            emitter.onNext(list);
        }
    }
}
