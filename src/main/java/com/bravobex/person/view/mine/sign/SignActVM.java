/*
 * Edits the user's personalized signature: the text lives in signature, and the toolbar's
 * right-hand text button calls saveSignature. When the profile request succeeds, SaveCallback
 * updates the session copy, sets result code 1000 on the activity with the new text under "data",
 * and closes the screen through onBackClicked.
 */
package com.bravobex.person.view.mine.sign;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.bravobex.data.request.mine.profile.ModifyProfileReq;
import com.bravobex.person.view.base.MyBaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.session.UserSession;

public class SignActVM extends MyBaseViewModel {
    /**
     * Holds the edited text. SignActivity seeds it from the session and observes it to keep
     * signatureCount in step.
     */
    public MutableLiveData<String> signature = new MutableLiveData<>();
    public ObservableInt signatureCount = new ObservableInt(0);

    public SignActVM(BaseViewModelActivity activity) {
        super(activity);
        setTitleText("个性签名");
        rightTextVisible.set(View.VISIBLE);
        rightText.set("保存");
    }

    public void saveSignature() {
        ModifyProfileReq req = new ModifyProfileReq();
        // LiveData.getValue returns null if nothing was ever set, and that null is sent as it is.
        req.personalizedSignature = signature.getValue();
        ApiManager.getInstance().getRequestHelper().modifyProfile(req, new SaveCallback());
    }

    @Override
    public void rightTextOnClick(View view) {
        saveSignature();
    }

    public class SaveCallback extends BaseObserver {
        private SaveCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // The signature is read again when the response arrives, so the session stores
            // whatever signature holds at that moment, not necessarily the text that was sent.
            UserSession.getUserInfo().personalizedSignature = signature.getValue();
            activity.setResult(1000, new Intent().putExtra("data", signature.getValue()));
            onBackClicked();
        }
    }

}
