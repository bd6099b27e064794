/*
 * Models one reminder row for data binding: the observable fields drive the layout, and the click
 * methods pass the row's index to whichever listeners the owner has set. The reminder-time check
 * sets the same error text the layout shows, so the view and the validation share state through
 * these observables.
 */
package app.action;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.model.base.ItemClickedListener;

/**
 * 提醒条目视图模型
 */
public class ActionItemViewModel {

    /**
     * Index of the row; every listener call below reports this value, so the owner must keep it
     * current when rows move.
     */
    public ObservableInt position = new ObservableInt();// 索引
    public ObservableBoolean expanded = new ObservableBoolean(false);// 是否展开
    public ObservableBoolean readOnly = new ObservableBoolean(false);// 是否忽略编辑
    public ObservableField<String> remindTime = new ObservableField<>("");// 提醒时间
    /**
     * Plain long, not observable, so the layout does not refresh when it changes.
     */
    public long remindTimestamp;// 提醒时间戳
    public ObservableField<String> errorText = new ObservableField<>("");// 提醒时间提示

    public ItemClickedListener onActionListener;// 按钮行为监听器
    public ItemClickedListener onEditClick;// 编辑动作监听器
    public ItemClickedListener onDeleteClick;// 删除动作监听器

    /**
     * 按下的时候
     */
    public void onItemClick(View view) {
        // With no action listener the click does nothing, and the row does not collapse either.
        if (onActionListener != null) {
            // A read-only row keeps its expanded state; an editable one collapses before the
            // listener runs.
            if(!readOnly.get()) {
                expanded.set(false);
            }
            onActionListener.onItemClicked(view, position.get(), 0);
        }
    }

    /**
     * 检查提醒时间，缺失时设置提示
     *
     * @return 提醒时间缺失时返回 true
     */
    public boolean validateRemindTime() {
        // Reports an error only for editable rows whose time is null or ""; a read-only row always
        // passes, and a passing check leaves errorText as it was.
        boolean error = !readOnly.get() && TextUtils.isEmpty(remindTime.get());
        if (error) {
            errorText.set("请选择提醒时间");
        }
        return error;
    }

    /**
     * 编辑动作
     */
    public void onEdit(View view) {
        if (onEditClick != null) {
            // Sends the index twice, as the position and again as the object argument.
            onEditClick.onItemClicked(view, position.get(), position.get());
        }
    }

    /**
     * 删除动作
     */
    public void delete(View view) {
        if (onDeleteClick != null) {
            onDeleteClick.onItemClicked(view, position.get(), position.get());
        }
    }
}
