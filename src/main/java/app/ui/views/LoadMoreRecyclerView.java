/*
 * RecyclerView whose data-binding attribute hasMoreData shows or hides a "no more" footer. The
 * footer view is inflated once, on first need, and then reused. It is added to or removed from the
 * adapter only when that adapter is a BaseQuickAdapter. Whether it is attached is judged by
 * whether it has a parent, so setting the attribute before an adapter exists changes nothing.
 */
package app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravobex.person.R;

public class LoadMoreRecyclerView extends RecyclerView {

    public LoadMoreRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True removes the footer and false adds it; repeated values are harmless because both paths
     * check the footer's parent first.
     */
    @BindingAdapter("hasMoreData")
    public static void setLoadMoreState(LoadMoreRecyclerView loadMoreRecyclerView, boolean hasMoreData) {
        if (hasMoreData) {
            loadMoreRecyclerView.removeFooter();
        } else {
            loadMoreRecyclerView.addNoMoreFooter();
        }
    }

    /**
     * Null until the first false value arrives; kept afterwards so the same view moves in and out.
     */
    private View footerView;

    private void removeFooter() {
        if (footerView != null && footerView.getParent() != null && getAdapter() != null && getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) getAdapter()).removeFooterView(footerView);
        }
    }

    private void addNoMoreFooter() {
        if (footerView == null) {
            // Inflated with no parent so that the adapter can attach it itself.
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_footer_no_more, null);
        }
        // Skipped when the footer already has a parent, which stops it being added twice.
        if (footerView.getParent() == null && getAdapter() != null && getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) getAdapter()).addFooterView(footerView);
        }
    }
}
