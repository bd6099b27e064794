/*
 * Declares the binding for the activity_letter layout: ten final references to views of that
 * layout, among them a RecyclerView inside a refresh layout, an EditText and an EmojiKeyboard,
 * plus a bindable LetterActVM in mVm. The static bind and inflate overloads all reach
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_letter. Those without a component
 * argument delegate to the overload that takes one, passing DataBindingUtil.getDefaultComponent().
 * The abstract setVm leaves storing and rebinding the view model to a concrete subclass, and getVm
 * returns mVm as it stands, possibly null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.emoji.EmojiKeyboard;
import com.bravobex.person.view.main.message.letter.LetterActVM;
import com.bravobex.person.widgets.MySmartRefreshLayout;

public abstract class ActivityLetterBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout mBg;
    @NonNull
    public final LinearLayout mBottomBar;
    @NonNull
    public final FrameLayout mBottomBarFrame;
    @NonNull
    public final LinearLayout mBottomBtns;
    @NonNull
    public final EmojiKeyboard mEmojiKeyboard;
    @NonNull
    public final EditText mInput;
    @NonNull
    public final RecyclerView mRecycler;
    @NonNull
    public final MySmartRefreshLayout mRefreshLayout;
    @NonNull
    public final LinearLayout mTitleBar;
    @NonNull
    public final TextView mTitleText;
    @Bindable
    public LetterActVM mVm;

    /**
     * All ten view references are assigned once here and, being final, never change afterwards.
     */
    public ActivityLetterBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout mBg, LinearLayout mBottomBar, FrameLayout mBottomBarFrame
            , LinearLayout mBottomBtns, EmojiKeyboard mEmojiKeyboard, EditText mInput
            , RecyclerView mRecycler, MySmartRefreshLayout mRefreshLayout, LinearLayout mTitleBar
            , TextView mTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.mBg = mBg;
        this.mBottomBar = mBottomBar;
        this.mBottomBarFrame = mBottomBarFrame;
        this.mBottomBtns = mBottomBtns;
        this.mEmojiKeyboard = mEmojiKeyboard;
        this.mInput = mInput;
        this.mRecycler = mRecycler;
        this.mRefreshLayout = mRefreshLayout;
        this.mTitleBar = mTitleBar;
        this.mTitleText = mTitleText;
    }

    @Deprecated
    public static ActivityLetterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding framework which layout's binding to build for this view.
        return (ActivityLetterBinding) ViewDataBinding.bind(component, view, R.layout.activity_letter);
    }

    public static ActivityLetterBinding bind(@NonNull View view) {
        // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return (ActivityLetterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_letter, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A root with attachToRoot false is still used to build layout params while the view stays
        // unattached; with true the view is added to root.
        return (ActivityLetterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_letter, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Subclasses implement this to store the model and schedule a rebind.
     */
    public abstract void setVm(@Nullable LetterActVM Vm);

    @Nullable
    public LetterActVM getVm() {
        return mVm;
    }
}
