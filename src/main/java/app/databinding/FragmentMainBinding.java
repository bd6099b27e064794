/*
 * Declares the typed binding for the fragment_main layout. It keeps the layout's banner, image
 * views, list, title and view flipper as final fields next to a bindable MainFragVM slot, and a
 * concrete subclass decides how that view model is applied. Instances come from the static inflate
 * overloads, which all inflate R.layout.fragment_main through ViewDataBinding.inflateInternal, or
 * from bind on an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.main.MainFragVM;
import com.youth.banner.Banner;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sunImageView1;

  @NonNull
  public final ImageView sunImageView2;

  @NonNull
  public final ImageView sunImageView3;

  @NonNull
  public final ImageView sunImageView4;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Nothing here assigns the field, so it is null until a subclass stores a view model;
   * getViewModel returns it unchanged.
   */
  @Bindable
  public MainFragVM mViewModel;

  /**
   * Parameter order fixes which view lands in which field: banner becomes bannerView, rv2 becomes
   * recyclerView, the four sun image views keep their order 1 to 4, tv becomes titleTextView and
   * vf becomes viewFlipper. Passing two views of the same type in the wrong order would swap them
   * with no error.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView gifIV, RecyclerView rv2,
      ImageView sunIV1, ImageView sunIV2, ImageView sunIV3,
      ImageView sunIV4, TextView tv, ViewFlipper vf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = banner;
    this.gifImageView = gifIV;
    this.recyclerView = rv2;
    this.sunImageView1 = sunIV1;
    this.sunImageView2 = sunIV2;
    this.sunImageView3 = sunIV3;
    this.sunImageView4 = sunIV4;
    this.titleTextView = tv;
    this.viewFlipper = vf;
  }

  /**
   * Abstract: the subclass pushes the view model into the views and must store it in mViewModel
   * for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable MainFragVM viewModel);

  @Nullable
  public MainFragVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument Object overload, so the view is inflated with no parent
    // and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies the layout parameters; attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The variants that take an explicit component are deprecated; the non-deprecated overloads
    // call them with DataBindingUtil's default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated, instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_main on the given view and casts it to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
