/*
 * Activity for creating a video post. It reads a video url, a preview image url, a draft and a
 * subject from the intent, and fills the view model from them before wiring the selected-topic
 * view. Both close and finishWithResult release that view before finishing; finishWithResult also
 * returns a saved capture of the selector layout and the post id.
 */
package com.bravobex.person.view.community.view.post;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bravobex.data.request.community.NewPostReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.media.VideoTools;

import app.base.BaseViewModelActivity;
import app.databinding.NewVideoPostActBinding;

/**
 * 发帖--视频贴
 */
public class NewVideoPostActivity extends BaseViewModelActivity<NewVideoPostActBinding, NewVideoPostActVM> {

	public View previewView;

	private void initFromIntent(Intent i) {
		NewPostReq draft = (NewPostReq) i.getSerializableExtra("draft");

		viewModel.videoUrl.set(i.getStringExtra("url"));
		String previewImgUrl = i.getStringExtra("previewImgUrl");
		// Read from getIntent() rather than the parameter; the two are the same intent when this
		// is called from initView.
		SubjectRes subjectRes = (SubjectRes) getIntent().getSerializableExtra("subject");
		viewModel.addSubject(subjectRes);
		// Only one branch runs. A draft takes priority; otherwise a non-empty preview image url
		// overwrites the videoUrl set above. With neither, onNewVideoClicked is called with no
		// view.
		if (draft != null) {
			viewModel.loadDraft(draft);
		} else if (draft == null && !TextUtils.isEmpty(previewImgUrl)) {
			viewModel.videoUrl.set(previewImgUrl);
		} else {
			viewModel.onNewVideoClicked(null);
		}
	}

	@Override
	public NewVideoPostActVM initViewModel() {
		return new NewVideoPostActVM(this);
	}

	@Override
	public void initView() {
		super.initView();
		getWindow().setStatusBarColor(Color.TRANSPARENT);

		binding.selectorLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		initFromIntent(getIntent());

		previewView = findViewById(R.id.fl);
		binding.selectedTopicView.setActivity(this);

		binding.selectedTopicView.setOnTopicClickListener(((NewVideoPostActVM) viewModel).topicClickListener);
		binding.selectedTopicView.setUp();
	}

	@Override
	public void onBackPressed() {
		viewModel.onBackClicked();
		binding.selectedTopicView.release();
	}

	public void close() {
		binding.selectedTopicView.release();
		finish();
	}

	public void finishWithResult(int postId) {
		binding.selectedTopicView.release();

		String path = VideoTools.saveBitmap(captureView(binding.selectorLayout));
		setResult(RESULT_OK, new Intent()
					  .putExtra("path", path)
					  .putExtra("id", postId));
		super.finish();
	}

	@Override
	public String getPageName() {
		return "发帖-发视频贴";
	}

	@Override
	public int getBRId() {
		return 3;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_comm_new_post_video;
	}
}
