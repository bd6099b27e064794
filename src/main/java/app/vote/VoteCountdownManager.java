/*
 * Drives countdown items from one main-thread Handler tick. register stores a weak reference under
 * the item's key and starts the tick if it is not running. Every 200 ms the handler recalculates
 * the time left for live items and drops those that were collected or whose vote has finished.
 * stop cancels the pending tick and clears the running flag, so a later register starts the tick
 * again.
 */
package app.vote;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravobex.person.view.community.item.VoteCountdownItem;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteCountdownManager {
    /**
     * Weak references let items be garbage collected without unregistering. A second item with the
     * same key replaces the first.
     */
    public final static HashMap<Object, WeakReference<VoteCountdownItem>> countdownItems =new HashMap<>();
    private static boolean running=false;
    /**
     * Keys found finished during a tick are gathered here and removed after the loop, since
     * removing map entries while iterating them would throw ConcurrentModificationException.
     */
    private static List removedKeys=new ArrayList();
    // Refreshes every registered countdown and drops finished or collected items
    private static final Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            long nowTime=System.currentTimeMillis();
            synchronized(countdownItems){
                if(VoteCountdownManager.isRunning()){
                    for (Map.Entry<Object, WeakReference<VoteCountdownItem>> entry : countdownItems.entrySet()){
                        WeakReference<VoteCountdownItem> item=entry.getValue();
                        VoteCountdownItem countdownItem=item.get();
                        if(countdownItem==null||countdownItem.voteFinished){
                            VoteCountdownManager.getRemovedKeys().add(entry.getKey());
                        }else {
                            countdownItem.calculateTimeLeft(nowTime);
                        }
                    }
                    if(!VoteCountdownManager.getRemovedKeys().isEmpty()){
                        VoteCountdownManager.removeFinished();
                    }
                }

            }

            // The tick reschedules itself only while running, so after stop the loop ends with
            // this tick.
            if(VoteCountdownManager.isRunning()) sendEmptyMessageDelayed(0,200);

        }
    };


    public static boolean isRunning(){
        return running;
    }
    public static List getRemovedKeys(){
        return removedKeys;
    }
    public static void removeFinished(){
        removeExpired();
    }

    public static void register(VoteCountdownItem item){
        countdownItems.put(item.key,new WeakReference<>(item));
        // The first tick is scheduled 300 ms ahead only when switching from stopped to running, so
        // repeated registers do not queue extra ticks.
        if(!running)
        handler.sendEmptyMessageDelayed(0,300);
        running=true;
    }

    public static void stop(){
        handler.removeMessages(0);
        running=false;
    }

    private static void removeExpired(){
        if(removedKeys.size()>0){
            for (Object key : removedKeys) {
                countdownItems.remove(key);
            }
        }
        removedKeys.clear();
    }

    public static void unregister(VoteCountdownItem item){
        if(item!=null){
            if(countdownItems.get(item.key)!=null){
                countdownItems.remove(Integer.valueOf(item.key));
            }
        }
    }

}
