package app.livedata;

import d.b.s0;
import d.s.q_2;
import d.s.x;

import g.a.r0.f_2;

/**
 * 观察者类型为Integer的SingleLiveEvent子类
 */
public class IntSingleLiveEvent extends SingleLiveEvent<Integer> {

    /**
     * 观察事件，值为null时不回调
     */
    public void observeEvent(q_2 owner, final IntEventListener listener) {
        // Goes through SingleLiveEvent, so each value still reaches the listener at most once.
        super.i(owner, new x<Integer>() {

            @Override
            public void a(@f_2 final Integer integer) {
                // sendEvent posts null; dropping it lets onEvent take a plain int.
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
