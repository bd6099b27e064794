/*
 * LiveData that delivers each setValue at most once: setValue raises a pending flag, and each
 * wrapped observer forwards only if it clears that flag by compare-and-set. The first observer to
 * run consumes the value, and re-delivery when a lifecycle restarts is suppressed.
 */
package app.livedata;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单个事件响应，每次设置的值只通知一次
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean pending = new AtomicBoolean(false);

    private void notifyObserver(Observer<? super T> observer, Object t) {
        // Only the caller that switches the flag from true to false forwards the value; other
        // observers and repeat dispatches are dropped.
        if (pending.compareAndSet(true, false))
            observer.onChanged((T) t);
    }

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            // Each observer is wrapped, but the shared flag lets only the first one notified see a
            // value.
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, t -> notifyObserver(observer, t));
    }

    @MainThread
    @Override
    public void setValue(T t) {
        // The flag is raised before super.setValue dispatches, so observers see it as pending.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * 发出空值事件
     */
    @MainThread
    public void sendEvent() {
        setValue(null);
    }
}
