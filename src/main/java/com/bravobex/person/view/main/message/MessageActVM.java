/*
 * Backs a message list screen that can be hosted by an activity or a fragment. initData sets the
 * title from medalMode and then requests the message list. The callback keeps only the entries
 * that match the mode, turns each one into a list row, hands the rows to the shared adapter and
 * updates the empty-state flag. medalMode must be set before initData runs, because both the title
 * and the filter read it.
 */
package com.bravobex.person.view.main.message;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.BaseModel;
import com.bravobex.data.response.main.MsgListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.binding.ListAdapter;
import app.base.AnalyticsViewModelFragment;
import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息、勋章消息列表页
 */
public class MessageActVM extends MyBaseViewModel {
    public ListAdapter adapter;
    public List<MsgListItem> items;
    /**
     * Set by the owning screen before initData, as MessageActivity does from its intent extra.
     */
    public boolean medalMode = false;
    public ObservableBoolean backVisible = new ObservableBoolean(true);
    public ObservableBoolean emptyVisible = new ObservableBoolean(false);

    public MessageActVM(BaseViewModelActivity activity) {
        this(activity, true);
    }

    /**
     * Both constructor pairs build the same item_msg_list adapter and an empty row list; the
     * one-argument forms show the back button.
     */
    public MessageActVM(BaseViewModelActivity activity, boolean showBackBtn) {
        super(activity);
        backVisible.set(showBackBtn);
        adapter = new ListAdapter(activity, R.layout.item_msg_list);
        items = new ArrayList<>();
    }

    public MessageActVM(AnalyticsViewModelFragment fragment) {
        this(fragment, true);
    }

    public MessageActVM(AnalyticsViewModelFragment fragment, boolean showBackBtn) {
        super(fragment);
        backVisible.set(showBackBtn);
        adapter = new ListAdapter(fragment.getContext(), R.layout.item_msg_list);
        items = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        // The title is chosen only here, so changing medalMode after initData leaves the old
        // title.
        setTitleText(medalMode ? "勋章消息" : "系统消息");
        setRightTextVisible(false);
        ApiManager.getInstance().   getRequestHelper().getMessageList(new MessageListCallback());
    }

    public class MessageListCallback extends BaseObserver<List<MsgListRes>> {
        private MessageListCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // On a null or empty response the toast and the empty view appear and the adapter is
            // left untouched.
            if (data == null || data.size() == 0) {
                toast(getString(R.string.err_result_us_null));
                emptyVisible.set(true);
            } else {
                emptyVisible.set(false);
                // dynamicType 为 3 的是勋章消息，其余为系统消息
                for (MsgListRes res : data) {
                    // Example: dynamicType values 3, 1, 3 give two rows in medal mode and one row
                    // in system mode.
                    if (medalMode && res.dynamicType == 3) addMessageItem(res);
                    else if (!medalMode && res.dynamicType != 3) addMessageItem(res);
                }
                adapter.setDataList(items);
                adapter.notifyDataSetChanged();
                // Emptiness is checked after filtering, so a non-empty response with no matching
                // type still shows the empty view.
                emptyVisible.set(items.isEmpty());
            }
        }

        @Override
        public void fillDataFromRows(BaseModel<List<MsgListRes>> res) {
            super.fillDataFromRows(res);
            // Copies rows into data only when data is absent, so onComplete2 reads a single field
            // for either response shape.
            if (res.rows != null && res.data == null) {
                res.data = res.rows;
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            emptyVisible.set(true);
        }

        private void addMessageItem(MsgListRes res) {
            MsgListItem item = new MsgListItem();
            item.dateTimeStr = res.createTime;
            // Every row gets the same system-notify icon and sender label; only the time, title,
            // content and unread flag come from the response.
            item.msgType = getString(R.string.iconfont_sysNotify);
            item.fromStr = getString(R.string.msg_system_msg);
            item.titleStr = res.dynamicSource;
            item.contentStr = res.dynamicContext;
            item.unread = res.status;
            items.add(item);
        }
    }
}
