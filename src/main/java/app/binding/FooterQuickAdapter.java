/*
 * A quick-adapter for RecyclerView whose rows are data-binding layouts, and which shows a fixed
 * "no more" footer when the list has nothing more to load. Each row view is bound when its holder
 * is created, and convert later pushes the item into that binding. The bindRecyclerViewFooter
 * attribute drives updateFooter, which inflates the footer once and then adds or removes it.
 */
package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravobex.person.R;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;

public class FooterQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private View footerView;

    public FooterQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    @BindingAdapter("bindRecyclerViewFooter")
    public static void setRecyclerViewFooter(RecyclerView recyclerView, boolean hasMore) {
        // Acts only when this adapter is already set on the RecyclerView; otherwise the attribute
        // does nothing.
        if(!(recyclerView.getAdapter() instanceof FooterQuickAdapter)) return;
        FooterQuickAdapter adapter = (FooterQuickAdapter) recyclerView.getAdapter();
        adapter.updateFooter(recyclerView.getContext(), hasMore);
    }

    private void addFooter() {
        // The parent check means repeated false values add the footer only once, and removal below
        // runs only while it is attached.
        if (footerView.getParent() == null) {
            addFooterView(footerView, -1, android.widget.LinearLayout.VERTICAL); // 添加到列表底部
        }
    }

    private void removeFooter() {
        if (footerView.getParent() != null) {
            removeFooterView(footerView); // 从视图层移除
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, T t) {
        // 使用 DataBindingUtil 绑定数据
        ViewDataBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        if (binding != null) {
            // Uses the same item variable id as ListAdapter. executePendingBindings applies the
            // new item at once rather than on the next frame, so a recycled row does not briefly
            // show its old data.
            binding.setVariable(3, t);

            binding.executePendingBindings();
        }
    }

    @Override
    public void onItemViewHolderCreated(@NotNull BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        // 确保 ViewDataBinding 绑定到视图
        DataBindingUtil.bind(holder.itemView);
    }

    public void updateFooter(Context context, boolean hasMore) {
        // The footer is inflated without a parent on first use and reused after that.
        if (footerView == null) {
            footerView = LayoutInflater.from(context).inflate(R.layout.view_list_footer_no_more, null);
        }
        if (hasMore) {
            removeFooter();
        } else {
            addFooter();
        }
    }
}
