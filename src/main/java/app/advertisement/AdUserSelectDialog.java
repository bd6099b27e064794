/*
 * Shows a bottom panel with a grid of advertisement accounts so the user can pick one as the
 * author. initView inflates the layout and wires the close controls; onShown fades the dialog in
 * and requests the account list, and the callback builds one grid item per account, sizes the
 * panel and slides it up. All items share the selectedUserId observable, so a single value decides
 * which one is marked. Tapping an item finds the account whose id matches, tells the listener, and
 * closes with a fade and a slide before the real dismiss.
 */
package app.advertisement;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.advertisement.AdvReq;
import com.bravobex.data.response.advertisement.AdvUserRes;
import com.bravobex.person.R;

import app.binding.ListAdapter;
import app.community.model.TopicItemModel;
import app.network.api.UrlConfig;
import app.model.base.HtmlUtils;
import app.model.base.ItemClickedListener;
import app.network.api.ApiManager;
import app.security.BaseDataViewModel;
import app.ui.views.BaseToastView;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条发文人选择 对话框
 */
public class AdUserSelectDialog extends BaseToastView implements ItemClickedListener {

    public View closeButton;// 关闭按钮
    public View panel;// 动画控件
    public View backgroundView;// 背景控件
    public GridView userGrid;// 用户选择GridView
    public ListAdapter userAdapter;// 用户适配器
    /**
     * Built in the callback from users, one entry per account in the same order.
     */
    public List<TopicItemModel> adapterItems;// 条目数据组
    public List<AdvUserRes> users;// 用户列表
    public OnAdUserClickedListener clickListener;// 点击监听器
    /**
     * -1 until setSelectedUserId is called.
     */
    public ObservableInt selectedUserId = new ObservableInt(-1);// 选择的用户ID

    public AdUserSelectDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 动画结束后解除对话框
     */
    private void dismissAfterAnimation() {
        // Calls the base dismiss directly, skipping the animated override below.
        super.dismiss();
    }

    /**
     * 点击背景的动作
     */
    private void onBackgroundClick(View view) {
        dismiss();
    }

    /**
     * 关闭按钮的行为
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * 关闭对话框
     */
    @Override
    public void dismiss() {
        //取消对话框
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        // The whole dialog fades while the panel slides down; both need panel from initView.
        startAnimation(animation);
        //取消面板
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        // The real dismiss runs 250 ms later, so the animations can play before the dialog goes.
        panel.startAnimation(animation);
        //延迟动画结束后再解除
        postDelayed(this::dismissAfterAnimation, 250);
    }

    @Override
    public void initView() {
        //显示出来
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_select_ads_user, this);
        backgroundView = findViewById(R.id.bg);
        closeButton = findViewById(R.id.iv);
        panel = findViewById(R.id.ll);
        userGrid = (GridView) findViewById(R.id.gv);
        userAdapter = new ListAdapter(getContext(), R.layout.item_adv_select_adv_user);
        //绑定事件
        backgroundView.setOnClickListener(this::onBackgroundClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onShown() {
        //加载列表
        AdvReq advRes = new AdvReq();
        // Asks for the first page with a size of 1000, so a single page is meant to cover every
        // account.
        advRes.pageNum = 1;
        advRes.pageSize = 1000;
        //请求用户列表
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.advAccountListPath, advRes, new UserListCallback());
        //执行动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        startAnimation(animation);
    }

    @Override
    public void onItemClicked(View view, int position, Object obj) {
        if (clickListener != null) {
            //发送
            for (int i = 0; i < users.size(); i++) {
                // The grid reports the account id in the position slot, because each item's
                // position is set to accountId in the callback; with ids 7 and 12, tapping the
                // second item sends 12 and matches the second user.
                if (users.get(i).accountId == position) {
                    clickListener.onUserClicked(users.get(i));
                    // Stops at the first match; an id with no match sends nothing, but the dialog
                    // still closes below.
                    break;
                }
            }
        }
        //解除自己
        dismiss();
    }

    /**
     * 设置点击监听器
     */
    public void setOnAdUserClickedListener(OnAdUserClickedListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置选择的用户
     */
    public void setSelectedUserId(int accountId) {
        selectedUserId.set(accountId);
    }

    /**
     * 头条用户选择回调接口
     */
    public interface OnAdUserClickedListener {
        void onUserClicked(AdvUserRes user);
    }

    /**
     * 用户列表请求回调
     */
    public class UserListCallback extends BaseDataViewModel<List<AdvUserRes>> {

        private UserListCallback() {
        }

        @Override
        public void onSuccess(List<AdvUserRes> data) {
            super.onSuccess(data);
            //加载完成后
            users = data;
            //创建条目数据组
            adapterItems = new ArrayList<>();
            for (AdvUserRes advUserRes : data) {
                TopicItemModel model = new TopicItemModel();
                // Shares one observable across all items, so changing selectedUserId updates every
                // item at once.
                model.selectedIndex = selectedUserId;
                model.type = advUserRes.employeeNick;
                model.position = advUserRes.accountId;
                model.clickListener = AdUserSelectDialog.this;
                adapterItems.add(model);
            }
            userAdapter.setDataList(adapterItems);
            userGrid.setAdapter(userAdapter);
            //修改面板高度
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // The panel takes a third of HtmlUtils.maxHeight, and two thirds when there are more
            // than 9 accounts: with 1800 that gives 600, or 1200 for 10 accounts.
            params.height = HtmlUtils.maxHeight / 3;
            if (data.size() > 9) {
                params.height *= 2;
            }
            panel.setLayoutParams(params);
            //执行动画
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
            panel.startAnimation(animation);
        }
    }
}
