/*
 * Loads one activity's details and exposes them as observable strings for data binding.
 * withDetailId must set the id before initData runs, because initData sends that id with the
 * detail request. DetailCallback then copies the response fields into the observables. Every field
 * starts as an empty string, so the layout shows blanks until the response arrives.
 */
package com.bravobex.person.view.main.active;

import androidx.databinding.ObservableField;

import com.bravobex.data.response.main.ActiveRes;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ActiveDetailVM extends MyBaseViewModel {
    public ObservableField<String> activityCover = new ObservableField<>("");
    public ObservableField<String> activityName = new ObservableField<>("");
    public ObservableField<String> createGroupName = new ObservableField<>("");
    public ObservableField<String> startTime = new ObservableField<>("");
    public ObservableField<String> views = new ObservableField<>("");
    public ObservableField<String> activityContext = new ObservableField<>("");
    private String detailId;

    public ActiveDetailVM(BaseViewModelActivity activity) {
        super(activity);
    }

    @Override
    public void initData() {
        super.initData();
        // The fields are not filled here; they are filled later, when DetailCallback.onComplete
        // runs.
        ApiManager.getInstance().getRequestHelper().getActivityDetail(detailId, new DetailCallback());
    }

    /**
     * Returns this so it can be chained onto the constructor, as ActiveDetailActivity does.
     */
    public ActiveDetailVM withDetailId(String detailId) {
        this.detailId = detailId;
        return this;
    }

    public class DetailCallback extends BaseObserver<ActiveRes> {

        private DetailCallback() {
            super();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            activityCover.set(data.activityCover);
            activityName.set(data.activityName);
            createGroupName.set(data.createGroupName);
            startTime.set(data.startTime);
            views.set(data.views);
            try {
                // The content arrives URL-encoded. Decoding turns "%XX" byte sequences back into
                // UTF-8 text and "+" into a space, so "a%20b+c" becomes "a b c".
                String activityContextStr = URLDecoder.decode(data.activityContext, "UTF-8");
                activityContext.set(activityContextStr);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // When decoding throws, a fixed error text is shown in place of the content.
                activityContext.set("内容解码失败！");
            }
        }

    }
}
