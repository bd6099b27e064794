/*
 * Holds the editable list of calendar reminders for one event in a FooterQuickAdapter whose last
 * entry is a read-only "add" row. initData seeds the list with that row plus one empty reminder,
 * and addItem inserts further reminders in front of it. Tapping a reminder's time opens
 * ActiveSelectTimeActivity with request code 2000 and the row index. onActivityResult then writes
 * the chosen timestamp and label back into that row. Deleting a row renumbers every remaining row
 * so that positions match adapter indexes.
 */
package com.bravobex.person.view.active;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import androidx.annotation.Nullable;

import app.action.ActionItemViewModel;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.base.BaseViewModelActivity;

import java.util.List;

public class ActiveRegistSetCalendarActVM extends MyBaseViewModel {

    /**
     * Event start in epoch milliseconds, filled in by ActiveRegistSetCalendarActivity.initView and
     * passed to the picker as its reference time; it is 0 when the start could not be parsed.
     */
    public long startTime = 0;

    public FooterQuickAdapter<ActionItemViewModel> items = new FooterQuickAdapter<>(R.layout.item_active_regist_select_calendar);

    // Trailing entry that only offers "add another reminder"
    private ActionItemViewModel newItem;

    public ActiveRegistSetCalendarActVM(BaseViewModelActivity activity) {
        super(activity);
    }

    // Removes the clicked reminder and renumbers the remaining ones
    private void onSelectClick(View view, int position, Object o) {
        // Example: removing index 1 from [A, B, C, add] leaves [A, C, add], and the loop resets
        // their positions to 0, 1, 2, the add row's included.
        items.removeAt(position);
        if (items.getItemCount()>0) {
            // The last row, normally the add row, is then kept expanded.
            for (int i = 0; i < items.getItemCount(); i++) {
                ((ActionItemViewModel) items.getItem(i)).position.set(i);
            }
            ((ActionItemViewModel) items.getItem(items.getItemCount()-1)).expanded.set(true);
        }
    }

    private void onAddClick(View view, int position, Object o) {
        addItem();
    }

    private void onTimeClick(View view, int position, Object o) {
        // onActivityResult matches on request code 2000, and the index lets the result find the
        // same row again.
        this.activity.startActivityForResult(new Intent(this.activity, ActiveSelectTimeActivity.class)
                .putExtra("time", startTime)
                .putExtra("index", position), 2000);
    }

    private ItemClickedListener selectListener = (view, position, o) -> onSelectClick(view, position, o);
    private ItemClickedListener addListener = (view, position, o) -> onAddClick(view, position, o);
    private ItemClickedListener timeListener = (view, position, o) -> onTimeClick(view, position, o);

    @Override
    public void initData() {
        super.initData();
        // newItem must be in items before addItem() runs, because addItem() takes its insert
        // position from items.getItemCount()-1.
        newItem = new ActionItemViewModel();
        // The add row only gets the add listener and is given no delete or time handler.
        newItem.readOnly.set(true);
        newItem.expanded.set(true);
        newItem.onActionListener = addListener;
        items.addData(newItem);
        addItem();
    }

    // Inserts a new reminder just before the trailing "add" entry
    public void addItem() {
        ActionItemViewModel item = new ActionItemViewModel();
        // Before insertion the add row sits at index count-1, so the new reminder takes that index
        // and pushes the add row down one step: with [A, add] the count is 2, and the new row
        // becomes index 1, giving [A, new, add].
        item.position.set(items.getItemCount()-1);
        item.onDeleteClick = selectListener;
        item.onEditClick = timeListener;
        item.onActionListener = addListener;
        items.addData(items.getItemCount()-1, item);
    }

    /**
     * Returns the adapter's backing list, trailing add row included; callers drop the last element
     * to get the real reminders.
     */
    public List<ActionItemViewModel> getItems() {
        return items.getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            // Reached only for RESULT_OK on code 2000, and every setResult in the picker supplies
            // an intent, so data is read without a null check.
            int index = data.getIntExtra("index", 0);
            ((ActionItemViewModel) items.getItem(index)).remindTimestamp = data.getLongExtra("time", 0L);
            ((ActionItemViewModel) items.getItem(index)).remindTime.set(data.getStringExtra("timeS"));
            ((ActionItemViewModel) items.getItem(index)).errorText.set("");
        }
    }


}
