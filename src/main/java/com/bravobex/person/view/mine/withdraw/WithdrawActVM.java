/*
 * Drives account closure. The phone number comes from the session. sendCode requests a
 * verification code, and on success a 60-second countdown starts, ticked by countdownHandler.
 * commit sends the entered code to closeAccount for the session's account id. On success,
 * CloseCallback clears stored preferences, opens the login screen, calls
 * MyApplication.finishAllActivities and finishes this activity.
 */
package com.bravobex.person.view.mine.withdraw;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.main.login.LoginActivity;

import java.util.Collections;

import app.base.BaseViewModelActivity;
import app.common.AppPreferences;
import app.network.api.ApiManager;
import app.session.UserSession;

public class WithdrawActVM extends MyBaseViewModel {
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Seconds left in the resend countdown. It is set to 60 when a code is sent, and
     * countdownHandler lowers it by one each second down to 0.
     */
    public ObservableInt countdown = new ObservableInt(0);
    /**
     * Every message lowers countdown by one, and each is posted with a 1000 ms delay, which gives
     * one tick per second.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            countdown.set(countdown.get() - 1);
            // It re-arms only while the value is above 0. Counting from 60, the last tick leaves 0
            // and schedules nothing more.
            if (countdown.get() > 0) {
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    public WithdrawActVM(BaseViewModelActivity activity) {
        super(activity);
        setTitleText("账号注销");
        phoneNumber.set(UserSession.getUserInfo().phone);
    }

    public void sendCode(View view) {
        // The request takes only the callback; no phone number is passed from this screen.
        ApiManager.getInstance().getRequestHelper().sendVerifyCode(new CodeCallback());
    }

    public class CodeCallback extends BaseObserver {
        private CodeCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            countdown.set(60);
            // Setting 60 and posting one delayed message starts the chain. After 60 messages,
            // about 60 seconds, countdown reaches 0.
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void commit(View view) {
        // The code travels as a single-entry map under the key "verifyCode", built with
        // Collections.singletonMap, which cannot be modified.
        ApiManager.getInstance().getRequestHelper().closeAccount(UserSession.getUserInfo().accountId,
                Collections.singletonMap("verifyCode", verifyCode.get()), new CloseCallback());
    }

    public class CloseCallback extends BaseObserver {
        @Override
        public void onSuccess() {
            super.onSuccess();
            // The account is gone: as the settings' logout, the stored sign-in is cleared and the login opens.
            AppPreferences.getInstance().clearAll();
            // startActivity runs before finishAllActivities and activity.finish, so the login
            // screen is launched while this activity still exists.
            startActivity(new Intent(activity, LoginActivity.class));
            MyApplication.finishAllActivities();
            activity.finish();
        }
    }
}
