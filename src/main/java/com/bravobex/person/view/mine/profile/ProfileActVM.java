/*
 * Backs the profile page. On load it fills observable fields from the session's UserInfo,
 * encrypting the employee number and masking the decrypted phone. Saving sends only the nickname.
 * Changing the avatar runs as a chain: openPicker picks an image, cropImage crops it to a fixed
 * file, the file is uploaded when request 1001 returns, modifyProfile stores the returned URL, and
 * AvatarSaveCallback writes that URL to the session and to avatarUrl. The crop file path is shared
 * by cropImage and onActivityResult.
 */
package com.bravobex.person.view.mine.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.mine.profile.ModifyProfileReq;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.network.api.ApiManager;
import app.core.network.util.CryptoUtil;
import app.security.TokenEncoder;
import app.session.UserSession;

import java.io.File;
import java.util.ArrayList;

public class ProfileActVM extends MyBaseViewModel {
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableInt avatarRes = new ObservableInt(R.mipmap.ic_avatar_man);
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> employeeName = new ObservableField<>("");
    public ObservableField<String> gender = new ObservableField<>("");
    public ObservableField<String> unitName = new ObservableField<>("");
    public ObservableField<String> groupName = new ObservableField<>("");
    public ObservableField<String> employeeNo = new ObservableField<>("");
    public ObservableField<String> jobTitle = new ObservableField<>("");
    public ObservableField<String> maskedPhone = new ObservableField<>("");
    private app.photo.picker.ImagePreviewer imagePicker;
    private ProfileActivity hostActivity;
    /**
     * The folder is created in the constructor, so the crop output file has a directory to be
     * written into.
     */
    private String appDirPath = Environment.getExternalStorageDirectory() + "/aGWM";
    /**
     * The crop activity writes here, and the same path is then uploaded.
     */
    private String avatarFilePath = Environment.getExternalStorageDirectory() + "/aGWM/avatar.png";

    public ProfileActVM(ProfileActivity activity) {
        super(activity);
        hostActivity = activity;
        File f = new File(appDirPath);
        if (!f.exists()) f.mkdirs();
        backgroundColor.set("#FFFFFF");
        setTitleText("个人资料");
        setRightText("保存");
    }

    @Override
    public void initData() {
        super.initData();
        UserInfo me = UserSession.getUserInfo();
        String[] genders = hostActivity.getResources().getStringArray(R.array.gender);
        // A sex of 1 selects the man avatar and genders[1]. Every other value, including 0,
        // selects the woman avatar and genders[0].
        avatarRes.set(me.sex == 1 ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_woman);
        avatarUrl.set(me.avatar);
        nickName.set(me.employeeNick);
        employeeName.set(me.employeeName);
        gender.set(me.sex == 1 ? genders[1] : genders[0]);
        unitName.set(me.unitName);
        groupName.set(me.groupName);
        try {
            // Both values are computed before either field is set, so a failure in either call
            // leaves both fields empty and both fall back to the raw values below.
            String no = TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo);
            String p = CryptoUtil.decrypt(me.phone, TokenEncoder.secretKey, TokenEncoder.iv);
            // An 11-character number keeps its first 3 and last 4 characters, e.g. 13812345678
            // becomes 138****5678. Numbers of any other length are shown unmasked.
            if (p.length() == 11) p = p.substring(0, 3) + "****" + p.substring(7);
            employeeNo.set(no);
            maskedPhone.set(p);
        } catch (Exception e) {
            Log.e("======", String.format("initData: %s", Log.getStackTraceString(e)));
        }
        if (TextUtils.isEmpty(employeeNo.get())) {
            employeeNo.set(me.employeeNo);
        }
        if (TextUtils.isEmpty(maskedPhone.get())) {
            maskedPhone.set(me.phone);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // 1001 is the request code used by cropImage. All other codes are passed to the picker,
        // which openPicker must have created first.
        if (requestCode == 1001) {
            // cropImage deletes the old output first, so this checks that the crop just run
            // actually wrote a file.
            if(!new File(avatarFilePath).exists()) return;
            ApiManager.getInstance().getRequestHelper().uploadFile(avatarFilePath,new AvatarUploadCallback());
        } else {
            imagePicker.onActivityResult(requestCode, resultCode, data, this::onAvatarPicked);
        }
    }

    private void onAvatarPicked(ArrayList<String> filePaths) {
        cropImage(filePaths.get(0));
    }

    public void saveProfile() {
        // An empty nickname is replaced by the employee name, and NickNameSaveCallback repeats the
        // same rule for the session copy.
        String nickname=nickName.get();
        if(TextUtils.isEmpty(nickname)){
            nickname= employeeName.get();
        }
        ModifyProfileReq parms = new ModifyProfileReq();
        parms.employeeNick = nickname;
        ApiManager.getInstance().getRequestHelper().modifyProfile(parms, new NickNameSaveCallback());
    }

    public void openPicker() {
        // A new picker is built on each open and replaces the previous one, which later receives
        // the result.
        imagePicker = app.photo.picker.ImagePreviewer.create().setCameraEnabled(true).build();
        imagePicker.start(hostActivity);
    }

    private void cropImage(String filePath) {
        File input = new File(filePath);
        File output = new File(avatarFilePath);
        // Deleting any earlier output stops a stale avatar from being uploaded if the crop writes
        // nothing.
        if (output.exists()) output.delete();
        if (!input.exists()) return;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With no bitmap returned in the intent, the cropped image is read only from the file
        // given as EXTRA_OUTPUT.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        Uri uri;
        // From API 24 on, file URIs cannot be passed to other apps, so the input is shared as a
        // FileProvider content URI with read and write grants.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(input);
        } else {
            int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            intent.addFlags(flags);
            uri = FileProvider.getUriForFile(hostActivity, "com.bravobex.person.ivp.file_provider", input);
        }
        intent.setDataAndType(uri, "image/*");
        startActivityForResult(intent, 1001);
    }

    @Override
    public void rightTextOnClick(View v) {
        super.rightTextOnClick(v);
        saveProfile();
    }

    public class NickNameSaveCallback extends MyBaseViewModel.BaseObserver {
        @Override
        public void onComplete2() {
            super.onComplete2();
            UserInfo me = UserSession.getUserInfo();
            // Updates the cached session user so other screens show the new nickname without
            // reloading it.
            me.employeeNick = TextUtils.isEmpty(nickName.get()) ? employeeName.get() : nickName.get();
            toast(getString(R.string.save_success));
            hostActivity.finish();
        }
    }

    public class AvatarUploadCallback extends MyBaseViewModel.BaseObserver<String> {
        public String uploadedUrl;

        @Override
        public void onComplete2() {
            super.onComplete2();
            ModifyProfileReq parms = new ModifyProfileReq();
            parms.avatar = uploadedUrl;
            // The uploaded URL goes along as the tag, so AvatarSaveCallback can apply it once the
            // profile update succeeds.
            ApiManager.getInstance().getRequestHelper().modifyProfile(parms, (new AvatarSaveCallback()).setTag(uploadedUrl));
        }

        @Override
        public void fillDataFromRows(BaseModel<String> result) {
            super.fillDataFromRows(result);
            uploadedUrl = result.msg;
        }
    }

    public class AvatarSaveCallback extends MyBaseViewModel.BaseObserver {
        @Override
        public void onComplete2() {
            super.onComplete2();
            UserInfo me = UserSession.getUserInfo();
            // Reads the tag set in AvatarUploadCallback, then updates the session and the bound
            // avatar.
            me.avatar = tag.toString();
            avatarUrl.set(me.avatar);
        }
    }
}
