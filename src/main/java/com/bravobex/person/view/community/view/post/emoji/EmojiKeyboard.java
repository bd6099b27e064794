/*
 * Builds a two-page picker: a ViewPager whose pages are GridViews filled from EmojiHelper's emoji
 * and sticker lists, a TabLayout with one icon per page, and a send button. Construction inflates
 * the layout and builds both grids before wiring the pager and tabs. Item clicks reach the
 * keyboard indirectly: each model's listener walks up from the tapped view to the enclosing
 * EmojiKeyboard, which passes the click to onItemClickedListener if one is set.
 */
package com.bravobex.person.view.community.view.post.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;

import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.community.model.PositionClickModel;
import app.community.emoji.EmojiHelper;

import java.util.ArrayList;
import java.util.List;

public class EmojiKeyboard extends LinearLayout {
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // Fixed at two to match the two grids that initPages adds; another addEmojiGrid call
            // would not be shown unless this count changes too.
            return 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridView gridView = gridViews.get(position);
            container.addView(gridView);
            return gridView;
        }
    };
    public List<GridView> gridViews;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View sendButton;
    public ItemClickedListener onItemClickedListener;
    public View.OnClickListener onSendClickListener;

    public EmojiKeyboard(Context context) {
        super(context);
        initViews();
    }

    public EmojiKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private ItemClickedListener itemClickForwarder = EmojiKeyboard::forwardItemClick;

    private static void forwardItemClick(View v, int p, Object i) {
        // If no EmojiKeyboard encloses the clicked view, the loop ends and the click is dropped.
        for (ViewParent parent = v.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof EmojiKeyboard) {
                ((EmojiKeyboard) parent).onItemClicked(v, p, i);
                return;
            }
        }
    }

    @BindingAdapter("bindEmojiKeyboardOnItemClickedListener")
    public static void bindOnItemClickedListener(EmojiKeyboard keyboard, ItemClickedListener onItemClickedListener) {
        keyboard.setOnItemClickedListener(onItemClickedListener);
    }

    /**
     * Appends the grid to gridViews, so the call order fixes page order: emojis on page 0,
     * stickers on page 1.
     */
    private void addEmojiGrid(List<PositionClickModel> datasource) {
        GridView gridView = new GridView(getContext());
        ListAdapter adapter = new ListAdapter(getContext(), R.layout.item_comm_emoji);
        // These models live in EmojiHelper's static lists, so the forwarder holds no keyboard and
        // finds the one that contains the clicked view.
        for (PositionClickModel datum : datasource) {
            // Overwrites any listener already on a shared model; every keyboard's forwarder
            // resolves the keyboard from the view, so the last writer makes no difference.
            datum.clickListener = itemClickForwarder;
        }
        adapter.setDataList(datasource);
        gridView.setAdapter(adapter);
        gridView.setVerticalSpacing(5);
        gridView.setNumColumns(6);
        gridView.setGravity(Gravity.CENTER);
        adapter.notifyDataSetChanged();
        gridViews.add(gridView);
    }

    private void initPages() {
        gridViews = new ArrayList<>();
        addEmojiGrid(EmojiHelper.emojis);
        addEmojiGrid(EmojiHelper.stickers);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_emoji_keyboard, this);
        viewPager = findViewById(R.id.vp);
        tabLayout = findViewById(R.id.tl);
        sendButton = findViewById(R.id.sendBtn);
        initPages();
        sendButton.setOnClickListener(v -> onSendClicked(v));
        // initPages must run first because the adapter reads gridViews, and setupWithViewPager
        // must run before getTabAt, since it creates one tab per adapter page.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab is labelled with the first entry of its page
        tabLayout.getTabAt(0).setIcon(EmojiHelper.emojis.get(0).position).view.setPadding(40, 10, 40, 10);
        tabLayout.getTabAt(1).setIcon(EmojiHelper.stickers.get(0).position).view.setPadding(40, 10, 40, 10);
    }

    private void onSendClicked(View v) {
        if (onSendClickListener != null) {
            onSendClickListener.onClick(v);
        }
    }

    private void onItemClicked(View v, int p, Object i) {
        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(v, p, i);
        }
    }

    public void setOnItemClickedListener(ItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Setting a listener through this method also makes the send button visible; assigning the
     * public field directly does not.
     */
    public void setOnSendClickListener(OnClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
        sendButton.setVisibility(View.VISIBLE);
    }
}
