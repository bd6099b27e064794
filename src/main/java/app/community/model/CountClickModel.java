/*
 * Counter model: a click first publishes the current count to countLiveData, then reports the
 * count and type to the listener.
 */
package app.community.model;

import android.view.View;

import app.model.base.ItemClickedListener;
import androidx.lifecycle.MutableLiveData;

public class CountClickModel {

    public String title;
    public int count;
    public int type;

    public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    public ItemClickedListener clickListener;

    public void onCountClicked(View view) {
        // MutableLiveData.setValue must run on the main thread, which click callbacks do.
        countLiveData.setValue(count);
        if (clickListener != null) {
            clickListener.onItemClicked(view, count, type);
        }
    }
}
