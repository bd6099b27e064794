/*
 * Activity base that, in onCreate, registers itself with MyApplication, sets a data-binding
 * content view, creates the view model, binds it, makes it a lifecycle observer and runs the init
 * hooks; onDestroy unregisters it and releases the view model. A non-empty name from getPageName
 * drives TCAgent page start and end in onResume and onPause. Activity results are forwarded to the
 * view model. The class also offers helpers for capturing a view as a bitmap, simple dialogs,
 * permission checks, hiding the keyboard and toasts.
 */
package app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.bravobex.vm.base.BaseViewModel;
import com.tendcloud.tenddata.TCAgent;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.toast.ToastUtil;

/**
 * 带有viewModel的基类Activity
 */
public abstract class BaseViewModelActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity {

    public B binding;
    public VM viewModel;
    public Activity activity;

    /**
     * Copies the view's drawing cache into a new bitmap, temporarily enabling caching with a
     * transparent cache background; both return paths restore the original will-not-cache flag and
     * background colour. Returns null when getDrawingCache gives no bitmap.
     */
    public static Bitmap captureView(View viewToCapture) {
        viewToCapture.clearFocus();// 清除屏幕焦点
        viewToCapture.setPressed(false);// 恢复默认背景
        boolean willNotCache = viewToCapture.willNotCacheDrawing();// view是否跳过创建drawing
        viewToCapture.setWillNotCacheDrawing(false);

        int color = viewToCapture.getDrawingCacheBackgroundColor();// 获取drawing背景色
        viewToCapture.setDrawingCacheBackgroundColor(0);// 设置backgroundColor
        if (color != 0) {// 存在背景色
            // A cache built earlier was drawn with the old background colour, so it is destroyed
            // to force a rebuild with colour 0.
            viewToCapture.destroyDrawingCache();// drawing Cache回收
        }

        viewToCapture.buildDrawingCache();// 创建drawing
        Bitmap viewBitmap = viewToCapture.getDrawingCache();// 保存该drawing。之后Drawing
        // Cache回收，将最初backgroundColor设置回来
        if (viewBitmap == null) {
            // Puts the cache settings and background colour back before returning.
            viewToCapture.setWillNotCacheDrawing(willNotCache);
            viewToCapture.setDrawingCacheBackgroundColor(color);
            return null;
        }

        // The cache bitmap is released by destroyDrawingCache on the next line, so it is copied
        // first.
        Bitmap bitmap = Bitmap.createBitmap(viewBitmap);// 创建这个drawing
        viewToCapture.destroyDrawingCache();// 清除之前保存的drawing
        viewToCapture.setWillNotCacheDrawing(willNotCache);// 恢复曾经“由于存在background而设置为不创造Drawing”
        viewToCapture.setDrawingCacheBackgroundColor(color);// 恢复之前的背景色
        return bitmap;// 这个bitmap就代表当前的控件
    }

    /**
     * 默认返回按钮功能
     */
    public void back(View v) {
        // Finishes directly, without going through onBackPressed handling.
        this.finish();
    }

    /**
     * 弹出带确定按钮的消息框
     *
     * @param msg 消息
     */
    public void showMessage(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton("确定", null)
                .show();
    }

    /**
     * 弹出带确定按钮的消息框
     *
     * @param title 标题
     * @param msg   消息
     */
    public void showMessageDialog(String title, String msg) {
        new AlertDialog.Builder(this)
                .setNegativeButton("确定", null)
                .setMessage(msg)
                .setTitle(title)
                .show();
    }

    /**
     * 判断权限是否开启
     */
    public boolean checkPermissions(String[] permissions) {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        // Returns false at the first permission not granted; an empty array yields true.
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so viewModel must be non-null here; onDestroy sets it to
        // null.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackClicked(View v) {
        // Calling super skips any onBackPressed override in a subclass and goes straight to the
        // parent activity's handling.
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.bravobex.person.app.MyApplication.addActivity(this);
        // The binding must exist before initViewModel and setVariable use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = initViewModel();
        activity = this;
        String titleText = getTitleText();
        if(!TextUtils.isEmpty(titleText)){
            // A null or empty title leaves the view model's title untouched.
            viewModel.setTitleText(titleText);
        }

        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(this);
        if (viewModel != null) {
            binding.setVariable(getBRId(), viewModel);
            getLifecycle().addObserver(viewModel);
            // Order: the view model's initData runs before the subclass hooks initView and
            // initData2, and the status bar is applied last.
            viewModel.initData();
        }
        initView();
        initData2();
        applyStatusBar();
    }

    public abstract int getLayoutId();

    public abstract int getBRId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract VM initViewModel();

    public void initView() {
    }

    public void initData2() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.bravobex.person.app.MyApplication.removeActivity(this);
        viewModel.onDestory();
        // Cleared after onDestory, so any later callback that touches viewModel, such as
        // onActivityResult, sees null.
        viewModel = null;
    }

    /**
     * 自动化埋点页面名称
     */
    public String getPageName() {
        // Null by default, which turns off TCAgent page tracking for this activity.
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
        String aePageName = getPageName();
        if (!TextUtils.isEmpty(aePageName)) {
            TCAgent.onPageEnd(this, aePageName);
        }
    }

    public String getTitleText() {
        return null;
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        String aePageName = getPageName();
        if (!TextUtils.isEmpty(aePageName)) {
            // Paired with onPageEnd in onPause under the same empty-name check.
            TCAgent.onPageStart(BaseViewModelActivity.this, aePageName);
        }
    }

    public void applyStatusBar() {
        // Delegates to ActivityUtils; subclasses override to change or skip status bar styling.
        ActivityUtils.applyStatusBar(this);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's window token, so the keyboard hides whichever view holds
            // focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void showToast(String msg) {
        ToastUtil.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
