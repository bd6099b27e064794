/*
 * Backs a screen where the user writes a video post with a title, body text, board, up to three
 * topics, linked subjects and emoji, then publishes it or saves it as a draft. Publishing and
 * saving share one chain, with a tag of null meaning publish and 1 meaning draft: a sensitive-word
 * check, then a video upload for local paths, then the post or draft request, and finally
 * onPostFinished. The body text is read from content, and each change rebuilds the EditText
 * through updateContentSpans. Subject names become link spans and emoji titles become image spans.
 * Topics live in the topics list shared with topicAdapter, and a section id of -1 means no board
 * is chosen.
 */
package com.bravobex.person.view.community.view.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravobex.data.BaseModel;
import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.request.community.NewPostReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.data.response.community.MyProfileCommRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.new1.NewVideoActivity;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;
import com.bravobex.person.view.community.view.post.subject.SelectSubjectActivity;
import com.bravobex.person.view.main.h5.DetailH5Activity;

import androidx.lifecycle.MutableLiveData;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.databinding.NewVideoPostActBinding;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.binding.ListAdapter;
import app.security.BaseDataViewModel;
import app.text.FaceMatcher;
import app.text.LinkSpan;
import app.common.dialog.AlertDialogFragment;
import app.community.refresh.UploadProgressDialog;
import app.community.model.PositionClickModel;
import app.community.model.SubjectClickModel;
import app.community.dialog.CheckWordDialog;
import app.community.dialog.SaveDraftDialog;
import app.community.emoji.EmojiHelper;
import app.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.alhazmy13.mediapicker.Video.VideoPicker;

/**
 * Holds the state of the compose screen and drives the requests. It reaches the layout through the
 * activity's binding cast to NewVideoPostActBinding, so the activity must have set that binding
 * before any span or cursor method runs.
 */
public class NewVideoPostActVM extends MyBaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> description = new ObservableField<>("");
    public ObservableField<String> photoUrl = new ObservableField<>("");
    public ObservableField<String> videoUrl = new ObservableField<>("");
    public ObservableField<String> sectionName = new ObservableField<>("");
    /**
     * The body text that the insert, span and submit code reads with getValue(). Those callers
     * call contains and substring on it, so a null value would make them throw.
     */
    public MutableLiveData<String> content = new MutableLiveData<>("");
    private boolean keepTypedCharacter = true;

    /**
     * Photo type written into photoUrls entries for the uploaded video. loadDraft and onResume
     * only take draft entries whose type equals this value.
     */
    private static final int PHOTO_TYPE_UPLOADED = 2;
    /**
     * Request codes that onActivityResult uses to tell apart the screens started from here.
     */
    private final static int REQUEST_SELECT_MODULE = 1000;
    private final static int REQUEST_SELECT_TOPIC = 1001;
    private final static int REQUEST_SELECT_MODULE_AND_TOPIC = 1003;
    private final static int REQUEST_PREVIEW_VIDEO = 1004;
    private final static int REQUEST_NEW_VIDEO = 1005;
    private final static int UPLOAD_VIDEO_TAG = 53213;
    private final static int REQUEST_SELECT_SUBJECT = 1006;
    /**
     * The chosen board. -1 means none is chosen: publishing is refused, and submitPost leaves
     * req.sectionId unset.
     */
    public int sectionId = -1;
    /**
     * Topics shown by topicAdapter. onTopicClicked caps the list at three and skips duplicate
     * topicIds. When the last topic is removed, sectionId goes back to -1.
     */
    private ArrayList<GetTopicRes> topics = new ArrayList<>();
    /**
     * Subjects that have been inserted into the body. Before the list is counted or submitted, it
     * is filtered against content, so a subject whose name was deleted from the text no longer
     * counts.
     */
    private ArrayList<SubjectRes> selectedSubjects = new ArrayList<>();
    /**
     * Pixel size of 15sp. Each emoji ImageSpan uses it for its bitmap height and width, and for
     * its reported width.
     */
    private int emojiSize;
    private NewVideoPostActivity activity;
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ListAdapter emojiAdapter;
    public ObservableInt emojiPanelVisibility = new ObservableInt(View.GONE);
    private ItemClickedListener emojiClickListener = (v, position, itemData) -> onEmojiClicked(v, position, itemData);
    /**
     * Only set by addSubject. When it is non-null, back press shows a plain exit confirmation
     * instead of the save-draft dialog.
     */
    public SubjectRes selectedSubject;
    public UploadProgressDialog loadingDialog;
    /**
     * Draft passed in by loadDraft. onResume applies it on the next resume and then clears it.
     */
    public NewPostReq postDraft;
    public List<SubjectRes> subjects;
    public ItemClickedListener subjectClickListener = (v, position, itemData) -> onSubjectClicked(v, position, itemData);
    public FooterQuickAdapter subjectAdapter;
    public ItemClickedListener topicClickListener = (v, position, itemData) -> onTopicClicked(v, position, itemData);
    public BaseQuickAdapter topicAdapter;

    /**
     * Sets up the title bar with a right-hand publish button, the upload progress dialog and both
     * adapters. topicAdapter is built over the same topics list that removeTopic changes in place.
     */
    public NewVideoPostActVM(NewVideoPostActivity activity) {
        super(activity);
        emojiSize = activity.getResources().getDimensionPixelOffset(R.dimen.sp_15);
        this.activity = activity;
        rightText.set(" 发布 ");
        rightTextColor.set(Color.WHITE);
        rightTextBackground.set(R.drawable.background_bg_orange_20);
        setTitleText("发帖");
        rightTextVisible.set(View.VISIBLE);
        loadingDialog = new UploadProgressDialog(activity);
        subjectAdapter = new FooterQuickAdapter<>(R.layout.item_new_post_select_subject_3_0);
        (topicAdapter = new BaseQuickAdapter<GetTopicRes, BaseViewHolder>(R.layout.item_comm_post_selected_topics) {
            // Each topic row shows the topic name. Its iv view removes that topic by id.
            @Override
            public void convert(@NonNull BaseViewHolder helper, GetTopicRes item) {
                TextView textView=helper.getView(R.id.tv);
                textView.setText(item.topicName);
                ImageView imageView=helper.getView(R.id.iv);
                imageView.setOnClickListener(v -> onRemoveTopic(item,v));
            }

            // Removes by topicId rather than by row position, so the removal works whatever order
            // the rows are in.
            private void onRemoveTopic(GetTopicRes item,View v) {
                removeTopic(item.topicId);
            }
        }).setNewData(topics);
    }

    @Override
    public void initData() {
        super.initData();
        // Fetches the current user's profile. MyProfileCallback copies the avatar into avatarUrl.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.currentUserHomePathAlt, null, new MyProfileCallback());
        // Asks for page 1 with a page size of 10000, which in practice loads the whole subject
        // list in one response for SubjectListCallback.
        SubjectListReq subjectListReq=new SubjectListReq();
        subjectListReq.pageNum=1;
        subjectListReq.pageSize=10000;
        subjectListReq.sort=1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath, subjectListReq, new SubjectListCallback());
    }

    private void onGalleryClicked(View v) {
        pickVideo(VideoPicker.Mode.GALLERY);
    }

    private void onCameraClicked(View v) {
        pickVideo(VideoPicker.Mode.CAMERA);
    }


    /**
     * The commit button picks the gallery and the cancel button picks the camera.
     */
    public void showVideoSourceDialog(View v) {
        new AlertDialogFragment.Builder().setMessage("请选择视频源").setCommit("相册", this::onGalleryClicked).setCancel("录像", this::onCameraClicked).show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Passes the current sectionId so the module screen can mark it. On OK, the name comes back as
     * "module" and the id as "id".
     */
    public void onSelectModuleClicked(View v) {
        startActivityForResult(new Intent(activity, SelectModuleActivity.class).putExtra("id", sectionId), REQUEST_SELECT_MODULE);
    }

    /**
     * Sends the board and the current topics together. The OK result replaces both sectionId and
     * the whole topics list.
     */
    public void onSelectModuleAndTopicClicked(View view) {
        startActivityForResult(new Intent(activity, SelectModuleAndTopicActivity.class).putExtra("boardId", sectionId).putExtra("selectedTopics", topics), REQUEST_SELECT_MODULE_AND_TOPIC);
    }

    @Override
    public void onBackClicked() {
        // While the upload dialog is attached, back is ignored so the running request chain can
        // reach onPostFinished.
        if (loadingDialog.isAttached()) {
            return;
        }
        // With nothing entered (no video, title, photo, topics or body), the screen closes with no
        // prompt.
        if (TextUtils.isEmpty(videoUrl.get()) && TextUtils.isEmpty(title.get()) && TextUtils.isEmpty(photoUrl.get()) && (topics == null || topics.size() == 0) && TextUtils.isEmpty(content.getValue())) {
            super.onBackClicked();
            return;
        }
        if(selectedSubject!=null){
            new AlertDialogFragment.Builder().setTitle("确认要退出吗？").setMessage("当前未保存的信息将会丢失")
                    .setCancel("再想想", null).setCommit("确定", this::exitActivity).show(activity.getSupportFragmentManager(), "");
            return;
        }
        // Cancel leaves without saving. Save hides the keyboard and runs saveDraft(false), which
        // sends the chain with draft tag 1.
        SaveDraftDialog saveDraftDialog = new SaveDraftDialog();
        saveDraftDialog.setOnCancelClickedListener(this::onBackConfirmed);
        saveDraftDialog.setOnSaveClickedListener(this::hideKeyboardAndSaveDraft);
        saveDraftDialog.show(activity.getSupportFragmentManager(), "");
    }

    private void exitActivity(View view) {
        activity.finish();
    }

    private void onBackConfirmed(View view) {
        super.onBackClicked();
    }

    /**
     * Uses the clicked view's window token to close the soft keyboard before the draft flow shows
     * its loading dialog.
     */
    private void hideKeyboardAndSaveDraft(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        saveDraft(false);
    }

    /**
     * Removes the topic with the given id and redraws the list. An id that is not found leaves the
     * list as it is, apart from the sectionId reset and the refresh.
     */
    public void removeTopic(int id) {
        int removeIndex = -1;
        // The loop does not stop at a match, so if an id appears twice, the last index found is
        // the one removed.
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).topicId == id) {
                removeIndex = i;
            }
        }
        if (removeIndex > -1) {
            topics.remove(removeIndex);
        }
        // With no topics left, the board selection is cleared too, so onTopicClicked can take a
        // new board.
        if (topics.size() == 0) {
            sectionId = -1;
        }
        topicAdapter.notifyDataSetChanged();
    }

    public void openAppointmentPage(View v) {
        startActivity(new Intent(activity, DetailH5Activity.class).putExtra("showTitle", false).putExtra("url", UrlConfig.shareH5PageUrl + "/appointment"));
    }

    public void onSelectSubjectClicked(View v) {
        startActivityForResult(new Intent(activity, SelectSubjectActivity.class), REQUEST_SELECT_SUBJECT);
    }

    /**
     * Builds NewPostReq from the screen state and sends it. A null uploadVideo posts to
     * addPostUrl. Any other value saves to addDraftPath and is passed on as the callback tag,
     * which later tells onPostFinished which case finished.
     */
    private void submitPost(Object uploadVideo) {
        NewPostReq req = new NewPostReq();
        req.postTitle = title.get();
        req.postDetails = content.getValue();

        // A value of -1 means no board, so the request keeps its default sectionId.
        if (sectionId > -1) {
            req.sectionId = sectionId;
        }
        ArrayList<Integer> topicIds = new ArrayList<>();
        for (GetTopicRes topic : topics) {
            topicIds.add(topic.topicId);
        }
        req.topicIds = topicIds;
        req.postType = 1;
        // Only subjects whose names still appear in the body are sent as subjectIds, each id once.
        // req.subjects below still receives the full selectedSubjects list.
        ArrayList<Integer> subjectIds = new ArrayList<>();
        for (SubjectRes subject : selectedSubjects) {
            if (content.getValue().contains(subject.subjectName)) {
                if (!containsTopicId(subjectIds, subject.subjectId)) {
                    subjectIds.add(subject.subjectId);
                }
            }
        }
        req.subjectIds = subjectIds;
        ArrayList<NewPostReq.Items> ionList = new ArrayList<>();
        if (topics != null && topics.size() > 0) {
            for (int i = 0; i < topics.size(); i++) {
                NewPostReq.Items topic = new NewPostReq.Items();
                topic.topicId = topics.get(i).topicId;
                topic.topicName = topics.get(i).topicName;
                ionList.add(topic);
            }
        }

        req.topics = ionList;
        req.sectionName = sectionName.get();
        // photoUrls carries the video's remote URL. VideoUploadCallback stores it in photoUrl
        // before calling this method.
        req.photoUrls = new ArrayList<>();
        req.subjects = selectedSubjects;
        // A new post always adds one photo entry, even when photoUrl is empty. A draft adds the
        // entry only when a URL exists.
        if (uploadVideo == null) {
            // new post
            NewPostReq.PhotoUrls photoUrls = new NewPostReq.PhotoUrls();
            photoUrls.photoUrl = photoUrl.get();
            photoUrls.photoType = PHOTO_TYPE_UPLOADED;
            req.photoUrls.add(photoUrls);
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.addPostUrl, req, new PostSubmitCallback());

        } else {
            // save draft
            if (!TextUtils.isEmpty(photoUrl.get())) {
                // Drafts may be saved without a video, so the entry is added only when there is a
                // URL.
                NewPostReq.PhotoUrls photoUrls = new NewPostReq.PhotoUrls();
                photoUrls.photoUrl = photoUrl.get();
                photoUrls.photoType = PHOTO_TYPE_UPLOADED;
                req.photoUrls.add(photoUrls);
            }
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.addDraftPath, req, new PostSubmitCallback().setTag(uploadVideo));
        }

    }

    /**
     * Linear search by subjectId. onSubjectSelected and the subject result use it to keep one
     * entry per subject.
     */
    private boolean containsSubjectId(ArrayList<SubjectRes> datasource, int id) {
        for (SubjectRes item : datasource) {
            if (id == item.subjectId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search of a list of ids. submitPost uses it to keep each subject id once.
     */
    private boolean containsTopicId(ArrayList<Integer> datasource, int id) {
        for (Integer item : datasource) {
            if (id == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up the picker with MP4 output, under a folder on external storage. The mode chosen by
     * the caller is applied after the CAMERA_AND_GALLERY setting.
     */
    private void pickVideo(VideoPicker.Mode mode) {
        new VideoPicker.Builder(activity)
                .mode(VideoPicker.Mode.CAMERA_AND_GALLERY)
                .directory(VideoPicker.Directory.DEFAULT)
                .extension(VideoPicker.Extension.MP4)
                .enableDebuggingMode(true)
                .mode(mode)
                .extension(VideoPicker.Extension.MP4)
                .directory(Environment.getExternalStorageDirectory() + "/aDemoApp")
                .build();
    }

    /**
     * Builds the emoji grid on first use only, then shows it and hides the soft keyboard so that
     * the two do not overlap.
     */
    public void onEmojiToggleClicked(View view) {
        if (emojiAdapter == null) {
            initEmojiPanel();
        }
        emojiPanelVisibility.set(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Inserts the subject's name at the cursor and marks it as a link. The subject is refused when
     * three other subjects are already named in the text.
     */
    private void onSubjectSelected(SubjectRes subject) {
        ArrayList<SubjectRes> tmp = new ArrayList<>();

        if (selectedSubjects == null) {
            selectedSubjects = new ArrayList<>();
        }
        for (SubjectRes subjectItem : selectedSubjects) {
            if (content.getValue().contains(subjectItem.subjectName)) {
                if (!containsSubjectId(tmp, subjectItem.subjectId)) {
                    tmp.add(subjectItem);
                }
            }
        }
        // Subjects are limited to three. tmp holds the selected subjects still named in the text,
        // so when three are already present a new one is refused with the toast. A subject still
        // named in the text may be inserted again at any count. Subjects whose names were deleted
        // from the text drop out when selectedSubjects is replaced below, unless inserted again.
        boolean isContains = containsSubjectId(tmp, subject.subjectId);
        if (tmp.size() > 2 && !isContains) {
            ToastUtil.show(activity, String.format("当前文章只支持选择%s个话题，请选择已经选择过的话题，或者删除几个话题试试", 3));
            return;
        }
        if (!isContains) {
            tmp.add(subject);
        }
        // The cursor offset is used as an index into content, so content must match the text shown
        // in the EditText.
        int selectionIndex = ((NewVideoPostActBinding) activity.binding).contentEditText.getSelectionStart();
        String subjectName = subject.subjectName;
        String originStr = content.getValue();
        // For example, with "hello", the cursor at 2 and the name "Foo", the new text is
        // "heFoollo" and the cursor moves to 2 + 3 = 5.
        String newStr = originStr.substring(0, selectionIndex) + subjectName + originStr.substring(selectionIndex);
        // Replaces the list before the spans are rebuilt, so the new subject gets its link span
        // and subjects no longer in the text are dropped.
        selectedSubjects = tmp;
        updateContentSpans(newStr);
        ((NewVideoPostActBinding) activity.binding).contentEditText.setSelection(selectionIndex + subjectName.length());
    }

    /**
     * Attaches the shared click listener to every item in EmojiHelper.allEmojis. A tap then
     * reaches onEmojiClicked and inserts that emoji's title.
     */
    private void initEmojiPanel() {
        emojiAdapter = new ListAdapter(activity, R.layout.item_comm_emoji);
        Iterator<PositionClickModel> emojiIterator = EmojiHelper.allEmojis.iterator();
        while (emojiIterator.hasNext()) {
            PositionClickModel emojiItem = emojiIterator.next();
            emojiItem.clickListener = emojiClickListener;
        }

        emojiAdapter.setDataList(EmojiHelper.allEmojis);
        ((NewVideoPostActBinding) activity.binding).emojiGrid.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole text from a plain string and sets it on the EditText. Each selected
     * subject name gets a LinkSpan at every place it occurs. Each emoji title gets an ImageSpan at
     * every place it occurs. Any spans the text had before are replaced.
     */
    private void updateContentSpans(String targetContent) {
        SpannableStringBuilder span = new SpannableStringBuilder(targetContent);
        if (selectedSubjects != null && selectedSubjects.size() > 0) {
            Iterator<SubjectRes> subjectIterator = selectedSubjects.iterator();
            while (subjectIterator.hasNext()) {
                SubjectRes subjectItem = subjectIterator.next();
                // The name is quoted, so characters in it are matched literally rather than read
                // as regex syntax.
                List<Integer> indexList = FaceMatcher.findAll(java.util.regex.Pattern.quote(subjectItem.subjectName), targetContent);
                int nameLength = subjectItem.subjectName.length();
                Iterator<Integer> clickIterator = indexList.iterator();
                while (clickIterator.hasNext()) {
                    int clickIndex = clickIterator.next();
                    span.setSpan(new LinkSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Log.e("======", "on clicked: $clickedStr");
                        }
                    }, clickIndex, clickIndex + nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        Iterator<PositionClickModel> emojiIterator = EmojiHelper.allEmojis.iterator();
        while (emojiIterator.hasNext()) {
            PositionClickModel emojiItem = emojiIterator.next();
            // Emoji titles are passed to FaceMatcher as patterns. Only "[" is escaped before the
            // search.
            String emojiTitle = emojiItem.title.replace("[", "\\[");
            List<Integer> indexList = FaceMatcher.findAll(emojiTitle, targetContent);
            int titleLength = emojiItem.title.length();
            Iterator<Integer> clickIterator = indexList.iterator();
            while (clickIterator.hasNext()) {
                int clickIndex = clickIterator.next();
                // The bitmap comes from the drawable resource id stored in the item's position
                // field, scaled to emojiSize on both sides.
                ImageSpan imageSpan = new ImageSpan(activity, EmojiHelper.scaleBitmap(BitmapFactory.decodeResource(activity.getResources(), emojiItem.position), emojiSize, emojiSize)) {
                    @Override
                    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        Drawable drawable = getDrawable();
                        // For example, with y=100, ascent=-30, descent=8 and a drawable bottom of
                        // 30, transY is (108+70)/2 - 15 = 74. The image then spans 74 to 104,
                        // centred on 89, the middle of the text line.
                        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                        // centre the emoji vertically on the text line
                        int transY = ((y + fm.descent + y + fm.ascent) / 2) - drawable.getBounds().bottom / 2;
                        canvas.save();
                        canvas.translate(x, transY);
                        drawable.draw(canvas);
                        canvas.restore();
                    }

                    @Override
                    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
                        // Reports a width of emojiSize, so each emoji takes a fixed square slot
                        // however long its title text is.
                        return emojiSize;
                    }
                };
                // The span covers the whole title text, so the title shows as one image.
                span.setSpan(imageSpan, clickIndex, clickIndex + titleLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ((NewVideoPostActBinding) activity.binding).contentEditText.setText(span);
    }

    private void onEmojiClicked(View view, int position, Object itemData) {
        insertEmoji(((PositionClickModel)itemData).title);
    }

    private void onSubjectClicked(View view, int position, Object itemData) {
        onSubjectSelected((SubjectRes)itemData);
    }

    /**
     * Adds a tapped topic when it is allowed. The first tap while no board is set stores the
     * tapped position in sectionId. After that, taps at any other position are ignored.
     */
    private void onTopicClicked(View view, int position, Object itemData) {
        GetTopicRes topic = (GetTopicRes)itemData;
        if (sectionId == -1) {
            sectionId = position;
        } else if (sectionId != position) {
            return;
        }
        // At most three topics: with three already chosen, further taps do nothing.
        if (topics.size() - 3 >= 0) {
            return;
        }
        //已经被使用了
        Iterator<GetTopicRes> iterator = topics.iterator();
        // A topicId that is already chosen is not added again.
        while (iterator.hasNext()) {
            GetTopicRes topicItem = iterator.next();
            if (topic.topicId == topicItem.topicId) {
                return;
            }
        }
        topics.add(topic);
        refreshTopics();
    }

    public void hideEmojiPanel() {
        emojiPanelVisibility.set(View.GONE);
    }

    public void onSelectTopicClicked(View view) {
        // Topics belong to a board, so the topic screen opens only after a board is chosen.
        if (sectionId == -1) {
            toast("请先选择发帖模块");
            return;
        }
        Intent intent = new Intent(activity, SelectTopicActivity.class).putExtra("boardId", sectionId).putExtra("selectedTopics", topics);
        startActivityForResult(intent, REQUEST_SELECT_TOPIC);
    }

    public void onCloseClicked(View view) {
        activity.close();
    }

    /**
     * Sends videoUrl as both the video URL and the preview image URL. An OK result from this
     * screen clears the video in onActivityResult.
     */
    public void onPreviewVideoClicked(View view) {
        if (TextUtils.isEmpty(videoUrl.get())) {
            ToastUtil.makeText(activity, "视频地址有误，请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(new Intent(activity, VideoPreviewActivity.class).putExtra("url", videoUrl.get()).putExtra("previewImgUrl", videoUrl.get()), REQUEST_PREVIEW_VIDEO);
    }

    public void onNewVideoClicked(View view) {
        startActivityForResult(new Intent(activity, NewVideoActivity.class).putExtra("newVideo", false), REQUEST_NEW_VIDEO);
    }

    /**
     * Hides the emoji panel, then inserts the emoji title at the cursor and rebuilds the spans.
     * The text is inserted even when it goes past the 5000 limit. In that case only the cursor
     * placement and the toast change.
     */
    public void insertEmoji(String emojiContent) {
        emojiPanelVisibility.set(View.GONE);
        if (TextUtils.isEmpty(emojiContent)) {
            return;
        }

        int selectionIndex = ((NewVideoPostActBinding) activity.binding).contentEditText.getSelectionStart();
        String originStr = content.getValue();
        String newStr = originStr.substring(0, selectionIndex) + emojiContent + originStr.substring(selectionIndex);
        updateContentSpans(newStr);
        // For example, with the cursor at 4990 and a 4-character title, 4994 is under 5000, so the
        // cursor moves to 4994. At 4998 the sum is 5002, so the toast shows and the cursor goes to
        // the end of the text.
        if (emojiContent.length() + selectionIndex < 5000) {
            ((NewVideoPostActBinding) activity.binding).contentEditText.setSelection(selectionIndex + emojiContent.length());
        } else {
            ToastUtil.show(activity, "最多只能输入5000字");
            ((NewVideoPostActBinding) activity.binding).contentEditText.setSelection(((NewVideoPostActBinding) activity.binding).contentEditText.length());
        }
    }

    /**
     * Saves the draft for onResume to apply, and copies the first photo entry into photoUrl now
     * when it has the uploaded type.
     */
    public void loadDraft(NewPostReq item) {
        postDraft = item;
        if (item.photoUrls != null && item.photoUrls.size() > 0) {
            if (item.photoUrls.get(0).photoType == PHOTO_TYPE_UPLOADED) {
                photoUrl.set(item.photoUrls.get(0).photoUrl);
            }
        }

    }


    /**
     * Fills in the chosen board, topics, video or subject from OK results that carry data. For the
     * subject screen, any non-OK result first sets keepTypedCharacter back to true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_SUBJECT && resultCode != Activity.RESULT_OK) {
            keepTypedCharacter = true;
        }

        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_MODULE:
                    sectionName.set(data.getStringExtra("module"));
                    sectionId = data.getIntExtra("id", -1);
                    break;
                case REQUEST_SELECT_TOPIC:
                    topics = (ArrayList) data.getSerializableExtra("resList");
                    refreshTopics();
                    break;
                case REQUEST_SELECT_MODULE_AND_TOPIC:
                    topics = (ArrayList) data.getSerializableExtra("selectedTopic");
                    sectionId = data.getIntExtra("id", -1);
                    sectionName.set(data.getStringExtra("module"));
                    refreshTopics();
                    break;
                // An OK result from the preview screen clears the video, so publishing then asks
                // for a new one.
                case REQUEST_PREVIEW_VIDEO:
                    videoUrl.set("");
                    break;
                // Stores the path returned by the recording screen. A path that does not start
                // with "http" is uploaded before submitting.
                case REQUEST_NEW_VIDEO:
                    videoUrl.set(data.getStringExtra("url"));
                    break;
                // Follows the same three-subject rule and insert-at-cursor steps as
                // onSubjectSelected, but the subject arrives from SelectSubjectActivity.
                case REQUEST_SELECT_SUBJECT:
                    SubjectRes subject = (SubjectRes)data.getSerializableExtra("res");
                    ArrayList<SubjectRes> tmp = new ArrayList<>();

                    for (SubjectRes subjectItem : selectedSubjects) {
                        if (content.getValue().contains(subjectItem.subjectName)) {
                            if (!containsSubjectId(tmp, subjectItem.subjectId)) {
                                tmp.add(subjectItem);
                            }
                        }
                    }
                    boolean isContains = containsSubjectId(tmp, subject.subjectId);
                    // Three subjects are already named in the text and this one is not among them,
                    // so it is refused and the text is left unchanged.
                    if (tmp.size() > 2 && !isContains) {
                        ToastUtil.show(activity, String.format("当前文章只支持选择%s个话题，请选择已经选择过的话题，或者删除几个话题试试", 3));
                        return;
                    }
                    if (!isContains) {
                        tmp.add(subject);
                    }
                    int selectionIndex=((NewVideoPostActBinding) activity.binding).contentEditText.getSelectionStart();
                    String originStr = content.getValue();
                    if (!keepTypedCharacter) {
                        originStr = originStr.substring(0, selectionIndex - 1) + originStr.substring(selectionIndex);
                        selectionIndex=selectionIndex-1;
                    }
                    // The text is rebuilt around the cursor. The 5000 check below only decides
                    // where the cursor goes and whether the toast shows.
                    String newStr = originStr.substring(0, selectionIndex) + subject.subjectName + originStr.substring(selectionIndex);

                    selectedSubjects = tmp;
                    updateContentSpans(newStr);
                    if (subject.subjectName.length() + selectionIndex < 5000) {
                        ((NewVideoPostActBinding) activity.binding).contentEditText.setSelection(selectionIndex + subject.subjectName.length());
                    } else {
                        ToastUtil.show(activity, "最多只能输入5000字");
                        ((NewVideoPostActBinding) activity.binding).contentEditText.setSelection(((NewVideoPostActBinding) activity.binding).contentEditText.length());
                    }
                    keepTypedCharacter = true;
                    break;
            }
        }
    }

    /**
     * Passes the current topics list to the adapter again and redraws it. This is needed after the
     * list is replaced by one from a result Intent.
     */
    public void refreshTopics() {
        topicAdapter.setNewData(topics);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the form from a pending draft on the first resume after loadDraft. Clearing postDraft
     * at the end stops later resumes from adding the same topics again.
     */
    @Override
    public void onResume() {
        super.onResume();
        //从草稿箱  加载进来
        if (postDraft != null) {
            // The last photo entry with the uploaded type fills both photoUrl and videoUrl. That
            // URL starts with "http", so uploadVideoThenSubmit skips the upload and submits
            // directly.
            title.set(postDraft.postTitle);
            if (postDraft.photoUrls != null && postDraft.photoUrls.size() > 0) {
                //是视频
                Iterator<NewPostReq.PhotoUrls> videoIterator = postDraft.photoUrls.iterator();
                while (videoIterator.hasNext()) {
                    NewPostReq.PhotoUrls photoItem = videoIterator.next();
                    if (photoItem.photoType == PHOTO_TYPE_UPLOADED) {
                        photoUrl.set(photoItem.photoUrl);
                        videoUrl.set(photoItem.photoUrl);
                    }
                }
            }
            // Topics are appended to the current list, which would double them if this block ran
            // twice.
            sectionId = postDraft.sectionId;
            if (postDraft.topics != null && postDraft.topics.size() > 0) {
                Iterator<NewPostReq.Items> topicIterator = postDraft.topics.iterator();
                while (topicIterator.hasNext()) {
                    NewPostReq.Items ionItem = topicIterator.next();
                    GetTopicRes selectedTopic = new GetTopicRes();
                    selectedTopic.topicId = ionItem.topicId;
                    selectedTopic.topicName = ionItem.topicName;
                    topics.add(selectedTopic);
                }
                refreshTopics();
            }
            selectedSubjects = postDraft.subjects;
            updateContentSpans(postDraft.postDetails);
            // Cleared once applied, so the draft is loaded only one time.
            postDraft = null;
        }
    }

    /**
     * Handles the publish button. It hides the keyboard, then checks the title, then the board and
     * topics, then the video, stopping at the first check that fails. It then starts the chain
     * with a null tag, so the end result is a real post.
     */
    @Override
    public void rightTextOnClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        if (checkObservableStringNull(title, description, "请输入标题")) {
            return;
        }
        // Topics and a board are both required, and either one missing shows the same category
        // prompt.
        if (topics == null || topics.size() == 0 || sectionId == -1) {
            toast("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(videoUrl.get())) {
            toast("请先选择视频");
            return;
        }

        ArrayList<Integer> subjectIds = new ArrayList<>();
        for (SubjectRes subject : selectedSubjects) {
            if (content.getValue().contains(subject.subjectName)) {
                subjectIds.add(subject.subjectId);
            }
        }
        // Despite the method name, passing true starts the chain that ends in addPostUrl rather
        // than a draft.
        saveDraft(true);
        return;
    }

    /**
     * Runs when the post or draft request returns. A null tag means publish, and a non-null tag
     * means draft.
     */
    public void onPostFinished(Object hasUploadVideo, int postId) {
        Log.e("======", String.format("dismissUploadingDialog: %s", hasUploadVideo));
        // The loading dialog is shown by SensitiveWordCallback.onStart. If it is attached, the
        // chain ran from here, so the result and toast depend on the tag. Otherwise the screen
        // finishes with RESULT_OK and the post id whatever the tag is.
        if (loadingDialog.isAttached()) {
            if (hasUploadVideo == null) {
                activity.setResult(Activity.RESULT_OK, new Intent());
                toast("发布成功！");
                activity.finishWithResult(postId);
            } else {
                activity.setResult(Activity.RESULT_CANCELED);
                toast("草稿保存成功");
            }
            loadingDialog.dismiss();
            activity.finish();
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finishWithResult(postId);
        }
    }

    /**
     * Starts the body with a single subject, replacing any text already there. It also sets
     * selectedSubject, which changes back press to a plain exit confirmation.
     */
    public void addSubject(SubjectRes subject) {
        if (subject == null) {
            return;
        }
        selectedSubject=subject;
        selectedSubjects.add(subject);
        // content is set before the spans are rebuilt, so later offsets and contains checks read
        // the new text.
        content.setValue(subject.subjectName);
        updateContentSpans(subject.subjectName);
    }

    /**
     * Result of the post or draft request. Its tag, null or 1, goes on to onPostFinished together
     * with the returned post id.
     */
    public class PostSubmitCallback extends BaseObserver<Integer> {
        private PostSubmitCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            onPostFinished(tag, data);
        }

        @Override
        public void onEmpty() {
            // An empty response still counts as success, so the screen still closes.
            super.onEmpty();
            onSuccess();
        }

        /**
         * On failure the loading dialog is dismissed so the user can try again. Back press is
         * blocked while it is attached.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
        }
    }

    /**
     * Copies the avatar from the profile response into avatarUrl.
     */
    public class MyProfileCallback extends BaseObserver<MyProfileCommRes> {
        public MyProfileCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            avatarUrl.set(data.avatar);
        }
    }

    /**
     * Result of the sensitive-word check. A returned word list stops the chain and shows the
     * words. An empty result moves on to the upload or submit step with the same tag.
     */
    public class SensitiveWordCallback extends BaseObserver<List<String>> {
        private SensitiveWordCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // For example, the words "a" and "b" build "a,b," and the last comma is cut off, so
            // the dialog shows "a,b".
            StringBuilder errorStr = new StringBuilder();
            Iterator<String> iterator = data.iterator();
            while (iterator.hasNext()) {
                String keyword = iterator.next();
                errorStr.append(keyword + ",");
            }
            Log.e("======", String.format("含有敏感词 : %s", errorStr.toString()));
            CheckWordDialog checkWordDialog = new CheckWordDialog();
            checkWordDialog.setWords(errorStr.substring(0, errorStr.length() - 1));
            checkWordDialog.show(activity.getSupportFragmentManager(), "");
            hideLoading();
        }

        @Override
        public void onEmpty() {
            // No flagged words. tag == null means publish, and this turns back into a null tag
            // inside uploadVideoThenSubmit.
            super.onEmpty();
            uploadVideoThenSubmit(tag == null);
        }

        /**
         * Shows the dialog when the check starts. It stays up through the upload and the post
         * request until onPostFinished or an error hides it.
         */
        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
        }
    }

    /**
     * Wraps each subject in a SubjectClickModel that uses subjectClickListener, so tapping a row
     * inserts that subject through onSubjectSelected.
     */
    public class SubjectListCallback extends BaseDataViewModel<ArrayList<SubjectRes>> {
        private SubjectListCallback() {}

        @Override
        public void onSuccess() {
            super.onSuccess();
            subjects = data;
            ArrayList<SubjectClickModel> list=new ArrayList<>();
            Iterator<SubjectRes> iterator=subjects.iterator();
            while (iterator.hasNext()){
                SubjectRes res=iterator.next();
                SubjectClickModel model=new SubjectClickModel();
                model.subject=res;
                model.clickListener=subjectClickListener;
                list.add(model);
            }
            subjectAdapter.setNewData(list);
        }
    }

    /**
     * Uploads the local video file. On success it stores the returned URL in photoUrl and then
     * submits with the same tag, so submitPost sends the remote URL.
     */
    public class VideoUploadCallback extends BaseObserver<String> {
        /**
         * Filled by fillDataFromRows before onSuccess reads it.
         */
        public String uploadedUrl;

        private VideoUploadCallback() {
            super();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            photoUrl.set(uploadedUrl);
            submitPost(tag);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            ToastUtil.show(activity, "视频上传失败！请重试");
        }

        /**
         * The uploaded file's URL is read from the response's msg field.
         */
        @Override
        public void fillDataFromRows(BaseModel<String> model) {
            super.fillDataFromRows(model);
            uploadedUrl = model.msg;
        }
    }

    /**
     * The isAttached check stops the dialog from being shown twice when calls overlap.
     */
    public void showLoading() {
        if (!loadingDialog.isAttached()) {
            loadingDialog.show(activity);
        }
    }

    /**
     * Safe to call when the dialog is not showing. It dismisses the dialog only when it is
     * attached.
     */
    public void hideLoading() {
        if (loadingDialog.isAttached()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Starts the send chain with a sensitive-word check on the title and body joined together.
     * true leads to publishing, and false leads to saving a draft.
     */
    public void saveDraft(boolean post) {
        // null marks publish and 1 marks draft. This tag goes through every callback down to
        // onPostFinished.
        Integer postTag = post ? null : 1;
        HashMap<String, String> checkParam = new HashMap<>();
        checkParam.put("details", title.get() + content.getValue());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, checkParam, new SensitiveWordCallback().setTag(postTag));
    }

    /**
     * Chooses the last step before submitting. A non-empty videoUrl that does not start with
     * "http" is a local file and is uploaded first. A remote URL or an empty one goes straight to
     * submitPost with the same tag.
     */
    public void uploadVideoThenSubmit(boolean submitPost) {
        Integer postTag = submitPost ? null : 1;
        if (!TextUtils.isEmpty(videoUrl.get())) {
            if (!videoUrl.get().startsWith("http")) {
                ApiManager.getInstance().getRequestHelper().uploadFile(videoUrl.get(), new VideoUploadCallback().setTag(postTag));
            } else {
                submitPost(postTag);
            }
        } else {
            submitPost(postTag);
        }
    }
}
