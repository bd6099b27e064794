/*
 * A toast-style view confirming a collection action, with a shortcut to the collection list. show
 * builds the click wiring each time it is called: a tap on the rl area opens MyCollectionActivity
 * and dismisses, and a tap anywhere else on the view dismisses. It also queues a message on a
 * main-looper handler that dismisses the view 3000 ms later, and only then hands off to the base
 * show.
 */
package app.article.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.MyCollectionActivity;

import app.base.BaseViewModelActivity;
import app.ui.views.BaseToastView;

public class CollectionSuccessDialog extends BaseToastView {

    public CollectionSuccessDialog(@NonNull Context context) {
        super(context);
    }

    public CollectionSuccessDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the collection screen from the given activity first, then dismisses only while
     * isAttached() reports true, so a view the handler already removed is not dismissed again.
     */
    private void openCollection(BaseViewModelActivity activity, View v) {
        activity.startActivity(new Intent(activity, MyCollectionActivity.class));
        if (isAttached()) {
            dismiss();
        }
    }

    /**
     * Bound to the whole view in show, so any tap outside the rl area closes it.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_comm_collection_success, this);
        icon = findViewById(R.id.iv);
    }

    @Override
    public void onShown() {
    }

    /**
     * The listener is stored in dismissListener before being bound to rl, so it captures this
     * call's activity.
     */
    public void show(BaseViewModelActivity activity, String title) {
        dismissListener = v -> {
            openCollection(activity, v);
        };
        setOnClickListener((v) -> onCloseClicked(v));
        findViewById(R.id.rl).setOnClickListener(dismissListener);
        // Dismisses automatically after three seconds
        autoDismissHandler.sendEmptyMessageDelayed(0, 3000);
        super.show(activity);
    }


    /**
     * Built on the main looper so dismiss runs on the UI thread whatever thread posts to it. Any
     * message it receives dismisses the view; the what value 0 sent from show is not checked.
     */
    public Handler autoDismissHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss();
        }
    };
    public View.OnClickListener dismissListener;
    public View icon;
}
