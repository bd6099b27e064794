package app.callback;

import android.view.View;

/** The bindings' click listener: hands each click to its binding with the id it was made with. */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClicked(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClicked(int sourceId, View callbackArg_0);
    }
}
