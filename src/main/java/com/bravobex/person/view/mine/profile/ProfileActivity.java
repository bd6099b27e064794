/*
 * Hosts the profile page and creates ProfileActVM with itself as the owner. It handles the storage
 * and camera permissions that the avatar picker and crop flow need.
 */
package com.bravobex.person.view.mine.profile;

import android.Manifest;
import android.os.Build;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.ProfileBinding2;

public class ProfileActivity extends BaseViewModelActivity<ProfileBinding2, ProfileActVM> {
    /**
     * Storage covers the cropped avatar file under external storage, and the camera allows taking
     * a new photo in the picker.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public ProfileActVM initViewModel() {
        viewModel = new ProfileActVM(this);
        return viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        // Runtime permission requests exist only from API 23, so older versions skip them and rely
        // on install-time grants.
        if (Build.VERSION.SDK_INT >= 23) {
            //动态权限申请
            requestPermissions(permissions, 1000);
        }
    }

    /**
     * Returns whether the permissions are granted now. When they are not, it starts a new request,
     * but it still returns false, so the caller has to try again after the user answers.
     */
    public boolean checkAndRequestPermissions() {
        boolean ret = checkPermissions(permissions);
        if (!ret && Build.VERSION.SDK_INT >= 23) {
            //动态权限申请
            requestPermissions(permissions, 1000);
        }
        return ret;
    }

    @Override
    public String getPageName() {
        return "我的-个人资料";
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }
}
