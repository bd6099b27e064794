/*
 * Integer single event that unboxes each value for a listener taking a primitive int.
 */
package app.livedata;

import d.b.s0;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.annotations.Nullable;

/**
 * 观察者类型为Integer的SingleLiveEvent子类
 */
public class IntSingleLiveEvent extends SingleLiveEvent<Integer> {

    /**
     * 观察事件，值为null时不回调
     */
    public void observeEvent(LifecycleOwner owner, final IntEventListener listener) {
        super.observe(owner, new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable final Integer integer) {
                // Unboxing null to int would throw, so null values, including those from
                // sendEvent, never reach the listener.
                if (integer == null) {
                    return;
                }
                listener.onEvent(integer);
            }
        });
    }

    public interface IntEventListener {
        void onEvent(@s0 int integer);
    }
}
