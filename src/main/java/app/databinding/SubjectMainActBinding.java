/*
 * Gives typed access to the activity_subject_main layout. It exposes an AppBarLayout, a
 * CoordinatorLayout, several text, image, frame and linear layout views, a JzvdStd player, a
 * WebView, a NewPostDialog, two TabLayouts and a ViewPager2, plus a SubjectMainPageVM for the
 * layout's expressions. The constructor receives every view already resolved and only stores them.
 * Inflation goes through inflateInternal and wrapping goes through bind, with the layout id fixed
 * and the shorter overloads supplying DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.SubjectMainPageVM;
import com.bravobex.person.view.main.fragments.comm.NewPostDialog;

public abstract class SubjectMainActBinding extends ViewDataBinding {

	@NonNull
	public final AppBarLayout appBarLayout;

	@NonNull
	public final RelativeLayout background;

	@NonNull
	public final CoordinatorLayout coordinatorLayout;

	@NonNull
	public final TextView concernBtn;

	@NonNull
	public final LinearLayout countLayout;

	@NonNull
	public final ImageView expandBtn;

	@NonNull
	public final FrameLayout expandFrameLayout;

	@NonNull
	public final TextView expandableTextView;

	@NonNull
	public final LinearLayout joinDiscussView;

	@NonNull
	public final JzvdStd videoPlayer;

	@NonNull
	public final LinearLayout nameLayout;

	@NonNull
	public final NewPostDialog newPostDialog;

	@NonNull
	public final ImageView subjectIcon;

	@NonNull
	public final TextView subjectName;

	/**
	 * One of two TabLayout fields; tabShown and tab are distinct views and must not be confused
	 * when wiring tabs.
	 */
	@NonNull
	public final TabLayout tabShown;

	@NonNull
	public final TabLayout tab;

	@NonNull
	public final LinearLayout titleLayout;

	/**
	 * titleView and topBackgroundView are typed as plain View, so only base View methods are
	 * available without a cast.
	 */
	@NonNull
	public final View titleView;

	@NonNull
	public final View topBackgroundView;

	@NonNull
	public final ViewPager2 viewPager;

	@NonNull
	public final WebView webView;

	@Bindable
	public SubjectMainPageVM viewModel;

	/**
	 * Twenty-one views are passed positionally, and several share a type (TextView, LinearLayout,
	 * TabLayout, View). A misordered argument therefore still compiles and stores the wrong widget
	 * in a field.
	 */
	public SubjectMainActBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBarLayout, RelativeLayout background,
			CoordinatorLayout coordinatorLayout, TextView concernBtn, LinearLayout countLayout,
			ImageView expandBtn, FrameLayout expandFrameLayout, TextView expandableTextView,
			LinearLayout joinDiscussView, JzvdStd videoPlayer, LinearLayout nameLayout,
			NewPostDialog newPostDialog, ImageView subjectIcon, TextView subjectName,
			TabLayout tabShown, TabLayout tab, LinearLayout titleLayout, View titleView,
			View topBackgroundView, ViewPager2 viewPager, WebView webView) {
		// The base class receives only the component, root and observable-field count; the views
		// are kept here.
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarLayout = appBarLayout;
		this.background = background;
		this.coordinatorLayout = coordinatorLayout;
		this.concernBtn = concernBtn;
		this.countLayout = countLayout;
		this.expandBtn = expandBtn;
		this.expandFrameLayout = expandFrameLayout;
		this.expandableTextView = expandableTextView;
		this.joinDiscussView = joinDiscussView;
		this.videoPlayer = videoPlayer;
		this.nameLayout = nameLayout;
		this.newPostDialog = newPostDialog;
		this.subjectIcon = subjectIcon;
		this.subjectName = subjectName;
		this.tabShown = tabShown;
		this.tab = tab;
		this.titleLayout = titleLayout;
		this.titleView = titleView;
		this.topBackgroundView = topBackgroundView;
		this.viewPager = viewPager;
		this.webView = webView;
	}

	public static SubjectMainActBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SubjectMainActBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps an existing activity_subject_main root and casts the base binding to this class.
		return (SubjectMainActBinding) ViewDataBinding.bind(component, view, R.layout.activity_subject_main);
	}

	@NonNull
	public static SubjectMainActBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SubjectMainActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		// Passes root and attachToRoot through unchanged and adds the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Abstract, so a concrete subclass defines how the SubjectMainPageVM is stored and applied.
	 */
	public abstract void setViewModel(@Nullable SubjectMainPageVM viewModel);

	@Nullable
	public SubjectMainPageVM getViewModel() {
		// Returns the stored model, which is null before one has been set.
		return viewModel;
	}

	@Deprecated
	@NonNull
	public static SubjectMainActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		return (SubjectMainActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject_main, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static SubjectMainActBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates the activity layout with no parent and without attaching it.
		return (SubjectMainActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subject_main, null, false, component);
	}
}
