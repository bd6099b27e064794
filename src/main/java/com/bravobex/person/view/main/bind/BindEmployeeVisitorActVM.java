/*
 * Binds a visitor account to an employee record using an employee number and an ID card number.
 * submit posts both values encrypted to the visitor binding endpoint. FeedbackCallback finishes
 * the binding for state 1 by way of its onEmpty override; otherwise it asks whether to rebind,
 * which resends the values through bindEmployee and forces a new login. finishBind marks and
 * refetches the user info along with the position dictionary, then opens the main screen. Backing
 * out clears preferences and returns to login.
 */
package com.bravobex.person.view.main.bind;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.bravobex.data.request.mine.bind.BindEmpReq;
import com.bravobex.data.response.dictionary.PositionDictionaryRes;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.data.response.mine.feedback.FeedbackListRes;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.main.login.LoginActivity;
import com.bravobex.person.view.main.main.MainActivity;
import com.bravobex.vm.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.network.api.HttpListener;
import app.network.api.UrlConfig;
import app.network.api.ValueHttpListener;
import app.model.base.PositionLookup;
import app.security.BaseDataViewModel;
import app.security.TokenEncoder;
import app.session.UserSession;
import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.core.network.util.CryptoUtil;
import app.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class BindEmployeeVisitorActVM extends MyBaseViewModel {
    /**
     * Both inputs are observed by BindEmployeeVisitorActivity to recompute canSubmit.
     */
    public MutableLiveData<String> employeeNo = new MutableLiveData<>();
    public MutableLiveData<String> idCardNumber = new MutableLiveData<>();
    /**
     * Starts false, so submission stays disabled until the activity's check passes.
     */
    public ObservableBoolean canSubmit = new ObservableBoolean(false);

    public BindEmployeeVisitorActVM(@NonNull @NotNull BaseViewModelActivity activity) {
        // Unlike BindEmployeeActVM, this constructor accepts any BaseViewModelActivity and does
        // not assign activity itself; the callbacks use the inherited field.
        super(activity);
    }

    private void submitBind() {
        try {
            BindEmpReq req = new BindEmpReq();
            // Both values are encrypted with the same key and IV. Any exception while encrypting
            // or starting the request only shows a bind_error toast, and nothing is sent.
            req.employeeNo = CryptoUtil.encrypt(employeeNo.getValue(), TokenEncoder.secretKey, TokenEncoder.iv);
            req.idCardNumber = CryptoUtil.encrypt(idCardNumber.getValue(), TokenEncoder.secretKey, TokenEncoder.iv);
            // The rebind uses bindEmployee instead of the visitor binding URL, and its reply is
            // handled by ChangeBindCallback.
            ApiManager.getInstance().getRequestHelper().bindEmployee(req, new ChangeBindCallback());
        } catch (Exception e) {
            toast(activity.getString(R.string.bind_error));
        }
    }

    public class ChangeBindCallback extends ValueHttpListener<Void> {
        private ChangeBindCallback() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            ToastUtil.makeText(activity, "换绑成功！请重新登录", Toast.LENGTH_SHORT).show();
            // All activities are closed and this one is finished, so the user must sign in again
            // on the login screen.
            MyApplication.finishAllActivities();
            startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }

        @Override
        public void onError(Throwable e) {
            toast(getString(R.string.bind_failed) + " " + e.getMessage());
        }
    }

    public class FeedbackCallback extends BaseDataViewModel<FeedbackListRes> {

        private FeedbackCallback() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // State 1 routes through onEmpty, so the base onEmpty handling runs before finishBind;
            // other states show the rebind prompt.
            if (data.state == 1) {
                onEmpty();
                return;
            }
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("当前账号已绑定手机，是否解绑并绑定新手机号？")
                    .setCancel("确定", v -> {
                        submitBind();
                    })
                    .setCommit("再想想", v -> {
                        onBackClicked();
                    })
                    .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            finishBind();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            toast(getString(R.string.bind_failed) + " " + e.getMessage());
        }
    }

    private void finishBind() {
        UserInfo userInfo = UserSession.getUserInfo();
        // Code 200 is set on the cached user info and persisted before the refresh, so the stored
        // copy changes even if getUserInfo fails.
        userInfo.code = 200;
        AppPreferences.getInstance().saveUserInfo(BaseViewModel.gson.toJson(UserSession.getUserInfo()));
        // The two requests' callbacks are not ordered, so MainActivity can start before the
        // position dictionary is set.
        ApiManager.getInstance().getRequestHelper().getUserInfo(new UserInfoCallback());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.accountPositionPath, null, new BaseDataViewModel<List<PositionDictionaryRes>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                HashMap<Integer, String> map = new HashMap<>();
                // Maps positionId to name; if a positionId repeats, the later entry overwrites the
                // earlier one.
                for (PositionDictionaryRes res : data) {
                    map.put(res.positionId, res.positionName);
                }
                PositionLookup.setPositionDictionary(map);
            }
        });
    }

    public class UserInfoCallback extends BaseObserver<UserInfo> {
        private UserInfoCallback() {
            super();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Stored JSON and the in-memory session both take the fresh user info before the main
            // screen starts.
            AppPreferences.getInstance().saveUserInfo(HttpListener.GSON.toJson(data));
            UserSession.setUserInfo(data);
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure only a toast is shown, asking the user to log in again; no screen is
            // opened.
            ToastUtil.show(activity, "绑定员工账号成功！请重新登陆");
        }
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        // Clears every stored preference before returning to login. It also runs when the rebind
        // dialog is declined.
        AppPreferences.getInstance().clearAll();
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    public void submit() {
        // The 18-character ID rule is not checked here; it is enforced through canSubmit in the
        // activity.
        if (checkObservableStringNull(employeeNo) || checkObservableStringNull(idCardNumber)) {
            return;
        }
        try {
            BindEmpReq req = new BindEmpReq();
            req.employeeNo = CryptoUtil.encrypt(employeeNo.getValue(), TokenEncoder.secretKey, TokenEncoder.iv);
            req.idCardNumber = CryptoUtil.encrypt(idCardNumber.getValue(), TokenEncoder.secretKey, TokenEncoder.iv);
            // Posts to the visitor binding URL, and FeedbackCallback chooses between finishing the
            // binding and prompting to rebind.
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.visitorBindingUrl, req, new FeedbackCallback());
        } catch (Exception e) {
            toast(activity.getString(R.string.bind_error));
        }
    }
}
