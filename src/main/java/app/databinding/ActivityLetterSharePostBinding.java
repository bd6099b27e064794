/*
 * Connects the activity_letter_share_post layout to a LetterSharePostActVM. The inflate overloads
 * create the view tree and bindView wraps a view that was already inflated, both through
 * ViewDataBinding with this layout id. The tab layout is kept as the only view field. The view
 * model is held in a public bindable field that getVm returns, while setVm is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bravobex.person.R;
import com.bravobex.person.view.main.message.letter.LetterSharePostActVM;

public abstract class ActivityLetterSharePostBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TabLayout tabLayout;
    // variables
    @Bindable
    public LetterSharePostActVM letterSharePostVm;

    /**
     * The tab layout arrives already resolved from the inflated tree; localFieldCount sizes the
     * base class's observable slots.
     */
    public ActivityLetterSharePostBinding(Object bindingComponent, View root, int localFieldCount, 
        TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

    @Nullable
    public LetterSharePostActVM getVm() {
        return letterSharePostVm;
    }

    /**
     * Implemented by a subclass; this class only reads the field back through getVm.
     */
    public abstract void setVm(@Nullable LetterSharePostActVM vm);

    @NonNull
    public static ActivityLetterSharePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The four-argument overload with the default component does the work; that component may
        // be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityLetterSharePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, 
    @Nullable Object component) {
        // With attachToRoot true, the tree is added to root; with false, root only shapes the
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_letter_share_post, root, attachToRoot, 
        component);
    }
    
    @NonNull
    public static ActivityLetterSharePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityLetterSharePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view has no layout parameters from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_letter_share_post, null, 
        false, component);
    }
    
    public static ActivityLetterSharePostBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityLetterSharePostBinding bindView(@NonNull View view, @Nullable Object component) {
        // Binding works only for a view tree made from activity_letter_share_post, since that id
        // selects the binding type.
        return (ActivityLetterSharePostBinding) ViewDataBinding.bind(component, view, R.layout.activity_letter_share_post);
    }
}
