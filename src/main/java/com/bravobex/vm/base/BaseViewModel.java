/*
 * Base view model shared by activity and fragment screens. It keeps the owning activity, a loading
 * dialog, toolbar text and visibility fields for data binding, and helpers for toasts, navigation
 * and empty-input checks. It implements Observable by hand and creates a PropertyChangeRegistry
 * lazily when the first callback is added, so notifyChange and removeOnPropertyChangedCallback
 * return quietly until then. Both constructors read resources from a live activity, and onDestory
 * clears that reference, after which toast does nothing.
 */
package com.bravobex.vm.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import app.core.ui.R;
import app.base.AnalyticsViewModelFragment;
import app.base.BaseViewModelActivity;
import app.core.ui.dialog.LoadingDialog;
import app.toast.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver, Observable {

    /**
     * Static formatters are shared by all view models; decimalFormat02 pads a number to two
     * digits, so 5 becomes 05.
     */
    public static   Gson gson = new Gson();
    public static   SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static   SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static   SimpleDateFormat simpleDateTimeHMFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static    SimpleDateFormat simpleTimeHMFormat = new SimpleDateFormat("HH:mm:ss");
    public static    DecimalFormat decimalFormat02 = new DecimalFormat("00");

    /**
     * Roughly how many 16sp characters fit across the screen width; it is -1 only until a
     * constructor sets it.
     */
    public int textCountPerLine = -1;

    public Activity activity;
    public AnalyticsViewModelFragment fragment;
    /**
     * Created lazily in addOnPropertyChangedCallback and guarded by the monitor on this.
     */
    private transient PropertyChangeRegistry mCallbacks;
    private final LoadingDialog progressDialog;
    private final String loadingText;
    // region data bindings

    public ObservableInt visibility = new ObservableInt(View.VISIBLE);

    public ObservableField<String> leftText    = new ObservableField<>("");
    public ObservableField<String> titleText   = new ObservableField<>("");
    public ObservableField<String> rightText   = new ObservableField<>("");

    /**
     * Starts hidden; setRightText shows it once non-empty text is set.
     */
    public ObservableInt rightTextVisible = new ObservableInt(View.INVISIBLE);
    public ObservableInt rightTextColor =  new ObservableInt(Color.parseColor("#FFFF7121"));
    public ObservableInt rightIvSrc1 =  new ObservableInt();

    /**
     * 添加属性改变监听器
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Only creation is locked, so two threads cannot each create a registry; the add call then
        // runs on the shared instance.
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    public BaseViewModel(@NonNull @NotNull BaseViewModelActivity application) {
        // The activity supplies both the Application for AndroidViewModel and the context for
        // strings and resources.
        super(application.getApplication());
        this.activity = application;
        progressDialog = new LoadingDialog();
        loadingText = application.getString(R.string.loading_text);

        leftText.set(activity.getString(R.string.left_text));
        // Integer division truncates, so a 1080 px wide screen with a 48 px sp_16 gives 22
        // characters per line.
        textCountPerLine = activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDimensionPixelSize(R.dimen.sp_16);
    }

    public BaseViewModel(AnalyticsViewModelFragment fragment) {
        // getActivity must be non-null here, so the fragment has to be attached when this view
        // model is built; unlike the activity constructor, this one does not set leftText.
        super(fragment.getActivity().getApplication());
        this.activity = fragment.getActivity();
        this.fragment =  fragment;
        progressDialog = new LoadingDialog();
        loadingText = activity.getString(R.string.loading_text);
        textCountPerLine = activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDimensionPixelSize(R.dimen.sp_16);

    }

    public void onDestory(){
        this.activity = null;
    }

    /**
     * Hook for subclasses to load their initial data.
     */
    public void initData(){
    }
    public void showProgressDialog() {
        showProgressDialog(loadingText);
    }

    public void showProgressDialog(String msg) {
        // Returning early keeps the same LoadingDialog from being shown a second time while it is
        // visible.
        if(progressDialog.isShowing()){
                return;
        }
        progressDialog.show(activity.getFragmentManager(), "");
    }

    public void dismissProgressDialog() {
        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void toast(final String msg) {
        // Skipped after onDestory has cleared activity.
        if (activity != null) {
            ToastUtil.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }


    public void startActivity(final Intent i) {

        activity.startActivity(i);
    }

    public void startActivity(final Intent i, final Bundle bundle) {
        activity.startActivity(i, bundle);

    }

    public void startActivityForResult(Intent i, int code) {
        activity.startActivityForResult(i, code);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){

    };

    public void setVISIBLE(boolean isVISIBLE) {
        // Hiding uses GONE, so the view gives up its layout space, unlike rightTextVisible, which
        // switches to INVISIBLE.
        visibility.set(isVISIBLE ? View.VISIBLE : View.GONE);
        // notifyChange fires with field id 0, which data binding treats as all properties changed.
        notifyChange();
    }

    public void rightTextOnClick(View view){

    }
    public void onBackClicked() {
        activity.finish();
    }

    public void setRightText(String text) {
        rightText.set(text);
        // Empty or null text leaves the current visibility as it is rather than hiding the view.
        if(!TextUtils.isEmpty(text)){
            rightTextVisible.set(View.VISIBLE);
        }
    }

    public void setRightTextVisible(boolean visible){
        rightTextVisible.set(visible? View.VISIBLE : View.INVISIBLE);
    }
    public void setTitleText(String titleText) {
        this.titleText.set(titleText);
    }

    public void notifyChange() {
        CallbackRegistry callbacks;
        // The registry reference is read under the lock, but callbacks are notified outside it, so
        // listeners do not run while this monitor is held.
        synchronized (this) {
            callbacks = this.mCallbacks;
            if (callbacks == null) {
                return;
            }
        }

        callbacks.notifyCallbacks(this, 0, null);
    }
    public boolean checkMutableStringNull(MutableLiveData<String> mutString, MutableLiveData<String> mutErrString, String s){
        // Null, empty and whitespace-only values all count as empty; a non-empty value clears the
        // error to an empty string, not to null.
        if (TextUtils.isEmpty(mutString.getValue()) || TextUtils.isEmpty(mutString.getValue().trim())) {
            mutErrString.setValue(s);
            return true;
        }else {
            mutErrString.setValue("");
            return false;
        }
    }
    /**
     * 检查observableString是否为空，为空返回True，非空返回False
     * @param errorString 不可空
     */
    public boolean checkObservableStringNull(@NonNull ObservableField<String> observableString, @NonNull ObservableField<String> errorString, String errorMsg) {
        if (checkObservableStringNull(observableString)) {
            errorString.set(errorMsg);
            return true;
        }else {
            errorString.set("");
            return false;
        }
    }

    public boolean checkObservableStringNull(@NonNull ObservableField<String> observableString) {
        // A value such as "  " trims to empty, so this returns true.
        return observableString.get() == null || TextUtils.isEmpty(observableString.get().trim());
    }
    public boolean checkObservableStringNull(@NonNull MutableLiveData<String> observableString) {
        return observableString.getValue() == null || TextUtils.isEmpty(observableString.getValue().trim());
    }

    // remove a property changed callback
    @Override
    public void removeOnPropertyChangedCallback(@NonNull Observable.OnPropertyChangedCallback callback) {
        CallbackRegistry callbacks;
        synchronized (this) {
            callbacks = this.mCallbacks;
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }



}
