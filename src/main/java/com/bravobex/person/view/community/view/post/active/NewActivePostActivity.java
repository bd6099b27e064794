/*
 * Hosts the activity post form and its view model, and after a successful publish returns a
 * screenshot of the form together with the new post id.
 */
package com.bravobex.person.view.community.view.post.active;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bravobex.person.R;
import com.bravobex.person.tools.media.VideoTools;

import app.base.BaseViewModelActivity;
import app.databinding.ActivePostActBinding;

public class NewActivePostActivity extends BaseViewModelActivity<ActivePostActBinding, NewActivePostActVM> {
    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_new_post_active;
    }

    @Override
    public NewActivePostActVM initViewModel() {
        return new NewActivePostActVM(this);
    }

    /**
     * Captures the scroll view as a bitmap, saves it, and returns the saved path, the post id and
     * view type 3 as the result before finishing.
     */
    public void finishWithResult(int id) {
        Bitmap bitmap = captureView(binding.scrollView);
        String path = VideoTools.saveBitmap(bitmap);
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra("path", path)
                .putExtra("id", id)
                .putExtra("viewType", 3));
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
