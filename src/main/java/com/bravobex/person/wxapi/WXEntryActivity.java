/*
 * Receives WeChat SDK callbacks. On creation it builds an IWXAPI with the app id from WeChatHelper
 * and passes the launching intent to it, and the SDK reports back through onReq and onResp on this
 * activity.
 */
package com.bravobex.person.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import app.wechat.WeChatHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.appId);
        // Passing this activity as the handler routes the SDK's parsed request or response into
        // onReq or onResp below; the boolean from handleIntent is not checked.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Only request types 3 and 4 are logged, all other types are ignored
        switch (req.getType()) {
            case 3:
                Log.e("======", String.format("onReq: %s", "type 1"));
                break;
            case 4:
                Log.e("======", String.format("onReq: %s", "type 2 , "+new Gson().toJson(req)));
                break;
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

}
