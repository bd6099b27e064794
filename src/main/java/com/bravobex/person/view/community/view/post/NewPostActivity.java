/*
 * Activity for creating an image-and-text post. It builds its view model from an optional draft
 * and subject in the launching intent, lays out full screen under a transparent status bar, and
 * hosts the selected-topic view. On success, finishWithResult saves a capture of the topic frame
 * as a bitmap file and returns its path with the post id.
 */
package com.bravobex.person.view.community.view.post;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.bravobex.data.request.community.NewPostReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.media.VideoTools;

import app.base.BaseViewModelActivity;
import app.databinding.CommNewPostBinding;

/**
 * 发帖界面--图文
 */
public class NewPostActivity extends BaseViewModelActivity<CommNewPostBinding, NewPostActVM> {

	@Override
	public NewPostActVM initViewModel() {
		viewModel = new NewPostActVM(this);

		NewPostReq draft = (NewPostReq) getIntent().getSerializableExtra("draft");
		SubjectRes subjectRes = (SubjectRes) getIntent().getSerializableExtra("subject");

		// Both extras are optional; a missing one leaves the view model as constructed.
		if (draft != null) {
			viewModel.setDraft(draft);
		}
		if (subjectRes != null) {
			viewModel.addSubject(subjectRes);
		}

		return viewModel;
	}

	@Override
	public void initView() {
		super.initView();

		getWindow().setStatusBarColor(Color.TRANSPARENT);

		binding.topicFrame.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		((NewPostActVM) viewModel).refreshTopics();

		binding.selectedTopicView.setActivity(this);

		binding.selectedTopicView.setOnTopicClickListener(((NewPostActVM) viewModel).topicClickListener);
		binding.selectedTopicView.setUp();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the view model's onBackClicked decides whether the screen
		// closes; the selected-topic view is released on this path as on finishWithResult.
		viewModel.onBackClicked();
		binding.selectedTopicView.release();
	}

	public void finishWithResult(int postId) {
		binding.selectedTopicView.release();
		String path = VideoTools.saveBitmap(captureView(binding.topicFrame));
		setResult(RESULT_OK, new Intent()
					  .putExtra("path", path)
					  .putExtra("id", postId));
		super.finish();
	}

	@Override
	public String getPageName() {
		return "发帖-发图文贴";
	}

	@Override
	public int getBRId() {
		return 3;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_comm_new_post;
	}
}
