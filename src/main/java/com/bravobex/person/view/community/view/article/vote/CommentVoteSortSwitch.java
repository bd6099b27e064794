/*
 * Two-option switch whose highlight view slides between two left-margin positions read from
 * dimension resources, swapping the label colors as it passes their midpoint. Label clicks and
 * data-binding writes both go through setSelectedIndex, which starts a 300 ms ValueAnimator and
 * then notifies onChangeIndeListener. The static adapters use that listener for two-way binding:
 * it calls InverseBindingListener.onChange, and the getter adapter then reads selectedIndex back.
 */
package com.bravobex.person.view.community.view.article.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * 评论投票排序切换
 */
public class CommentVoteSortSwitch extends RelativeLayout {
	public TextView tab1Label;
	public TextView tab2Label;
	public View selectedBg;
	/**
	 * Left margins in pixels of the highlight on the first and on the second tab; the animators
	 * run between these two values.
	 */
	public int bgLeftStart;
	public int bgLeftEnd;
	/**
	 * Starts at the int default 0, so a first call with 0 returns early without animating or
	 * notifying.
	 */
	public int selectedIndex;
	/**
	 * Margin at which the label colors swap; for example, margins 10 and 110 give 60.
	 */
	public int midpoint;
	public OnClickListener onChangeIndeListener ;
	public CommentVoteSortSwitch(@NonNull Context context) {
		super(context);
		initViews();
	}

	public CommentVoteSortSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	@BindingAdapter("bindVoteSortSwitchIndex")
	public static void setSelectedIndexAttr(CommentVoteSortSwitch targetView, int selectedIndex) {
		targetView.setSelectedIndex(selectedIndex);
	}

	@InverseBindingAdapter(attribute = "bindVoteSortSwitchIndex")
	public static int getSelectedIndexAttr(CommentVoteSortSwitch targetView) {
		return targetView.selectedIndex;
	}

	@BindingAdapter("bindVoteSortSwitchIndexAttrChanged")
	public static void setSelectedIndexChangeAttr(CommentVoteSortSwitch targetView, final InverseBindingListener bindingListener) {

		if (bindingListener != null) {
			targetView.setOnChangeIndeListener(view -> bindingListener.onChange());
		}
	}

	private void initViews() {

		LayoutInflater.from(getContext()).inflate(R.layout.view_comment_vote_sort_switch, this);

		this.selectedBg = findViewById(R.id.selectedBG);
		this.tab1Label = findViewById(R.id.tv1);
		this.tab2Label = findViewById(R.id.tv2);

		this.bgLeftStart = getResources().getDimensionPixelSize(R.dimen.comment_vote_sort_switch_bg_left_start);
		this.bgLeftEnd = getResources().getDimensionPixelSize(R.dimen.comment_vote_sort_switch_bg_left_end);

		midpoint = (this.bgLeftStart + this.bgLeftEnd) / 2;

		this.tab1Label.setOnClickListener(this::onTab1Click);
		this.tab2Label.setOnClickListener(this::onTab2Click);
	}

	private void onTab1Click(View view) {
		setSelectedIndex(0);
	}

	private void onTab2Click(View view) {
		setSelectedIndex(1);
	}

	private void moveIndicatorToLeft(ValueAnimator va) {
		// Skips frames that arrive before the highlight has layout params; the cast below assumes
		// RelativeLayout params.
		if(selectedBg.getLayoutParams() == null) return;
		LayoutParams lp = (LayoutParams) selectedBg.getLayoutParams();
		lp.leftMargin = (Integer) va.getAnimatedValue();
		selectedBg.setLayoutParams(lp);

		// Colors change only once the animated margin drops below the midpoint, so the labels swap
		// halfway through the slide.
		if (lp.leftMargin < midpoint) {
			tab1Label.setTextColor(Color.WHITE);
			tab2Label.setTextColor(Color.parseColor("#86909C"));
		}

	}

	private void moveIndicatorToRight(ValueAnimator va) {
		if(selectedBg.getLayoutParams() == null) return;
		LayoutParams lp = (LayoutParams) selectedBg.getLayoutParams();
		lp.leftMargin = (Integer) va.getAnimatedValue();
		selectedBg.setLayoutParams(lp);

		if (lp.leftMargin > midpoint) {
			tab2Label.setTextColor(Color.WHITE);
			tab1Label.setTextColor(Color.parseColor("#86909C"));
		}
	}

	public void setOnChangeIndeListener(OnClickListener onChangeIndeListener){
		this.onChangeIndeListener = onChangeIndeListener;
	}
	/**
	 * 0 or 1
	 */
	public void setSelectedIndex(int selectedIndex) {
		// The new value is stored before the equality check. An unchanged index returns with no
		// animation and no callback, so a value written back by two-way binding does not fire the
		// listener again.
		int lastIndex = this.selectedIndex;

		this.selectedIndex = selectedIndex;

		if (lastIndex == selectedIndex) return;

		if (selectedIndex == 0) {
			final ValueAnimator animator = ValueAnimator.ofInt(bgLeftEnd, bgLeftStart);
			animator.setDuration(300);
			animator.addUpdateListener(va -> moveIndicatorToLeft(va));
			animator.start();
		} else {
			final ValueAnimator animator = ValueAnimator.ofInt(bgLeftStart, bgLeftEnd);
			animator.setDuration(300);
			animator.addUpdateListener(va -> moveIndicatorToRight(va));
			animator.start();
		}
		// Runs as soon as the animation starts, not when it ends, so the bound value updates at
		// once.
		if (onChangeIndeListener != null) {
			onChangeIndeListener.onClick(this);
		}
	}
}
