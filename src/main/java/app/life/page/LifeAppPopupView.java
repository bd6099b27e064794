/*
 * Bottom popup that lists mini apps in a grid. initView inflates the layout and wires the
 * background and close button to dismiss. setResList needs initView to have run first; it wraps
 * each response in a LifeAppItem, binds the items to the adapter and sizes the panel. On show, the
 * popup fades in while the panel slides up, and dismiss plays the reverse before the base
 * dismissal. Tapping an app forwards it to the listener from setOnItemClickedListener and then
 * closes the popup.
 */
package app.life.page;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bravobex.data.response.life.SmartParkAppListRes;
import com.bravobex.person.R;

import androidx.annotation.NonNull;

import app.binding.ListAdapter;
import app.model.base.HtmlUtils;
import app.model.base.ItemClickedListener;
import app.ui.views.BaseToastView;

import java.util.ArrayList;
import java.util.List;

public class LifeAppPopupView extends BaseToastView {
    public List<LifeAppItem> appItems;
    public View backgroundView;
    public View closeButton;
    public View contentLayout;
    public GridView gridView;
    public ListAdapter gridAdapter;
    private ItemClickedListener itemClickListener;
    private List<SmartParkAppListRes> resList;


    @Override
    public void initView() {


        LayoutInflater.from(getContext()).inflate(R.layout.dialog_life_all_mini_apps, this);

        backgroundView = findViewById(R.id.bg);
        closeButton = findViewById(R.id.iv);
        contentLayout = findViewById(R.id.ll);
        gridView = findViewById(R.id.gv);

        gridAdapter = new ListAdapter(getContext(), R.layout.item_life_fragment_smart_park);

        backgroundView.setOnClickListener(this::onBackgroundClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onAppItemClick(View view, int position, Object item) {
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(view, position, item);
        }
        dismiss();
    }


    @Override
    public void dismiss() {

        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
        contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom));
        // The base dismissal is delayed 250 ms so the fade and slide-out can play before the view
        // goes away.
        postDelayed(this::dismissBase, 250);

    }

    /**
     * Wraps super.dismiss so it can be posted as a method reference; posting this::dismiss would
     * call the override and restart the animations.
     */
    private void dismissBase() {
        super.dismiss();
    }

    @Override
    public void onShown() {
        super.onShown();

        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
    }

    public LifeAppPopupView(@NonNull Context context) {
        super(context);
    }

    public void setOnItemClickedListener(ItemClickedListener listener) {
        itemClickListener = listener;
    }

    public void setResList(List<SmartParkAppListRes> list) {
        resList = list;
        appItems = new ArrayList<>();
        // A null list throws here; an empty one leaves the grid empty and picks the smaller
        // height.
        for (SmartParkAppListRes r : list) {
            LifeAppItem item = new LifeAppItem();
            item.bindApp(r);
            // The position equals the item's index in appItems.
            item.position = appItems.size();
            item.clickListener = (v, p, t) -> onAppItemClick(v, p, t);
            appItems.add(item);
        }
        gridAdapter.setDataList(appItems);
        gridView.setAdapter(gridAdapter);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        if (list.size() > 10) {
            // The division runs first: with maxHeight 2000, more than 10 apps gives 2000/3*2 =
            // 1332 px, otherwise 666 px.
            params.height = HtmlUtils.maxHeight / 3 * 2;
        } else {
            params.height = HtmlUtils.maxHeight / 3;
        }

        contentLayout.setLayoutParams(params);
    }
}
