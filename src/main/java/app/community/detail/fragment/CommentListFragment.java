/*
 * Holds a comment list in a fragment whose views are inflated up front by the Activity constructor
 * and then just returned by onCreateView. Callers append item views into replyContainer and switch
 * between the list and the empty view. They also track a noMoreData flag. The shared "no more"
 * footer is added only by addFooter and setNoMoreData, and it is taken off again whenever a new
 * item is appended.
 */
package app.community.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravobex.person.R;

public class CommentListFragment extends Fragment {
    public View emptyView;
    public LinearLayout replyContainer;

    public View footerView;

    public View rootView;

    /**
     * False means more pages may load; hasMoreData returns the inverse.
     */
    private boolean noMoreData = false;

    public void addFooter() {
        if (footerView.getParent() == null) {
            replyContainer.addView(footerView);
        }
    }

    public void appendItem(View view) {
        replyContainer.addView(view);
        // The footer is dropped after each append so it never sits in the middle of the list.
        if (footerView.getParent() != null) {
            replyContainer.removeView(footerView);
        }
    }

    /**
     * The count includes the footer while it is attached.
     */
    public int getItemCount() {
        return replyContainer.getChildCount();
    }

    public boolean hasMoreData() {
        return !noMoreData;
    }

    public void setNoMoreData(boolean noMoreData) {
        // The footer is added whatever value is passed.
        addFooter();
        this.noMoreData = noMoreData;
    }

    public void clearItems() {
        replyContainer.removeAllViews();
    }

    public void showList() {
        emptyView.setVisibility(View.GONE);
        replyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is null if the no-argument constructor was used and initViews was never called.
        return rootView;
    }

    public void initViews(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_comm_artical_detail_comment, null);
        emptyView = rootView.findViewById(R.id.emptyView);
        replyContainer = rootView.findViewById(R.id.replyLL);
        footerView = LayoutInflater.from(activity).inflate(R.layout.view_list_footer_no_more, null);
    }

    public CommentListFragment(Activity activity) {
        initViews(activity);
    }

    public void showEmpty() {
        // Showing the empty state also marks the list as complete, so hasMoreData turns false.
        noMoreData = true;
        emptyView.setVisibility(View.VISIBLE);
        replyContainer.setVisibility(View.GONE);
    }

    public CommentListFragment() {
    }


}
