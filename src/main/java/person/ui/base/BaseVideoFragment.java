/*
 * A base fragment for screens that play video through Jzvd. It builds its root view once and
 * returns that same view on later onCreateView calls. It also releases all Jzvd players whenever
 * it pauses.
 */
package person.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.Jzvd;

import com.bravobex.vm.base.BaseViewModel;

import app.base.AnalyticsViewModelFragment;

public abstract class BaseVideoFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends AnalyticsViewModelFragment<B, VM> {

    // The root view is created once and reused on later onCreateView calls
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the view keeps its state when the fragment's view is rebuilt, for example on
        // returning from the back stack.
        if (null == rootView) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    private View rootView = null;

    @Override
    public void onPause() {
        super.onPause();
        // releaseAllVideos is a static Jzvd call, so it acts on Jzvd players in general, not only
        // on those in this fragment's layout.
        Jzvd.releaseAllVideos();
    }
}
