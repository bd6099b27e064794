/*
 * Hosts the signature editor. It builds SignActVM, loads the current signature from the session
 * into it, and keeps the character count in step by observing the signature LiveData.
 */
package com.bravobex.person.view.mine.sign;

import android.text.TextUtils;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.CustomSignActBinding;
import app.session.UserSession;

public class SignActivity extends BaseViewModelActivity<CustomSignActBinding,SignActVM> {

    /**
     * A null or empty text counts as 0; otherwise the count is String.length(), so "hello" gives
     * 5.
     */
    private void updateSignatureCount(String signature) {
        viewModel.signatureCount.set(TextUtils.isEmpty(signature) ? 0 : signature.length());
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.signature.setValue(UserSession.getUserInfo().personalizedSignature);
        // The count is set directly here as well, so it matches the seeded text before the
        // observer below first delivers a value.
        viewModel.signatureCount.set(TextUtils.isEmpty(UserSession.getUserInfo().personalizedSignature) ? 0 : UserSession.getUserInfo().personalizedSignature.length());
        viewModel.signature.observe(this, signature -> {
            updateSignatureCount(signature);
        });
    }

    @Override
    public int getBRId() {
        // binding variable id of the view model
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_sign;
    }

    @Override
    public SignActVM initViewModel() {
        return new SignActVM(this);
    }
}
