/*
 * Binds the fragment_mine layout to a MineFragVM and exposes twelve of its views. These are the
 * avatar and gender images, a RelativeLayout and several LinearLayouts for the bean count, bill,
 * community, name and flipper areas, the scroll view, the sign and name texts, and a ViewFlipper.
 * The static inflate overloads build the tree from R.layout.fragment_mine and bind wraps an
 * existing one; each supplies DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.mine.MineFragVM;

/**
 * 我的页面
 *
 * @see MineFragVM
 *
 */
public abstract class MineFragBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout beanCountInnerLayout;
    @NonNull
    public final RelativeLayout beanCountLayout;
    @NonNull
    public final LinearLayout billLayout;
    @NonNull
    public final LinearLayout commLayout;
    @NonNull
    public final ImageView genderImage;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView signText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout flipperLayout;
    @NonNull
    public final ViewFlipper viewFlipper;

    @Bindable
    public MineFragVM mViewModel;

    /**
     * Parameters keep short names and are renamed when stored, for example beanCountLL becomes
     * beanCountLayout, vfll becomes flipperLayout and tvName becomes nameText. Five parameters are
     * LinearLayouts (beanCountInnerLL, billLL, commLL, llName, vfll), and there are two ImageViews
     * and two TextViews. A misordered call can therefore compile while putting views in the wrong
     * fields, so the argument order must follow this list.
     */
    public MineFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatarIV, LinearLayout beanCountInnerLL, RelativeLayout beanCountLL,
        LinearLayout billLL, LinearLayout commLL, ImageView genderIV, LinearLayout llName,
        ScrollView scrollView, TextView signTV, TextView tvName, LinearLayout vfll,
        ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarIV;
        this.beanCountInnerLayout = beanCountInnerLL;
        this.beanCountLayout = beanCountLL;
        this.billLayout = billLL;
        this.commLayout = commLL;
        this.genderImage = genderIV;
        this.nameLayout = llName;
        this.scrollView = scrollView;
        this.signText = signTV;
        this.nameText = tvName;
        this.flipperLayout = vfll;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Abstract, so a subclass stores the MineFragVM and refreshes the views. getViewModel returns
     * null until then.
     */
    public abstract void setViewModel(@Nullable MineFragVM viewModel);

    @Nullable
    public MineFragVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MineFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root. With false, only root's layout params
        // are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MineFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Any component, null included, is passed to inflateInternal unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static MineFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineFragBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_mine, because the result is cast to this class.
        return (MineFragBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mine);
    }
}
