/*
 * View model for a post-composing screen that keeps the title, body, board (section), topics,
 * inline subjects, emoji panel and photos as observable state bound to NewPostActivity. Publishing
 * and draft saving share one chain: checkContent validates the fields and sends the text to a
 * sensitive-word check, and an empty check result calls uploadPhotos. Once every photo has a
 * remote URL, publishPost sends the request, and PublishCallback closes the progress dialog, whose
 * dismiss listener finishes the screen. A null tag means publish at every step of this chain, and
 * a non-null tag means save as draft. The body is rebuilt through buildSpannableContent after
 * every subject or emoji insertion, so it depends on selectedSubjects and emojiList being current.
 * Results from the selection screens arrive in onActivityResult, keyed by request code.
 */
package com.bravobex.person.view.community.view.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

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
import com.bravobex.person.view.community.view.post.subject.SelectSubjectActivity;
import com.bravobex.person.view.main.h5.DetailH5Activity;

import app.base.BaseViewModelActivity;
import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.binding.ListAdapter;
import app.security.BaseDataViewModel;
import app.text.FaceMatcher;
import app.text.LinkSpan;
import app.common.dialog.AlertDialogFragment;
import app.community.model.ItemClickModel;
import app.community.model.PositionClickModel;
import app.community.model.SubjectClickModel;
import app.community.dialog.CheckWordDialog;
import app.community.dialog.SaveDraftDialog;
import app.community.emoji.EmojiHelper;
import app.community.refresh.UploadProgressDialog;
import app.photo.picker.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The constructor casts its argument to NewPostActivity, and several methods read that activity's
 * binding (contentEt, emojiGrid) directly, so this view model only works with that host.
 */
public class NewPostActVM extends MyBaseViewModel {
    private NewPostActivity activity;
    public ObservableField<String> sectionName = new ObservableField<>("");
    public ObservableField<String> postTitle = new ObservableField<>("");
    public ObservableField<String> titleHint = new ObservableField<>("");
    /**
     * The insert methods treat this value as the current text of contentEt, because they index
     * into it with contentEt's cursor position.
     */
    public MutableLiveData<String> postContent = new MutableLiveData<>("");
    public MutableLiveData<String> contentHint = new MutableLiveData<>("");
    /**
     * GONE and VISIBLE are the only values set here; onBackClicked closes the panel before doing
     * anything else.
     */
    public ObservableInt emojiPanelVisibility = new ObservableInt(View.GONE);
    public FooterQuickAdapter photoAdapter, subjectAdapter;
    /**
     * Each label is either a local file path or an http URL, and position must equal the item's
     * index, because it is used to index uploadedUrls and the preview list; at most 9 items are
     * allowed.
     */
    public List<ItemClickModel> photoItems = new ArrayList<>();
    public ListAdapter emojiAdapter;
    /**
     * Pixel size read from a dimension in the constructor; it is used as both the width and height
     * of emoji bitmaps and as the width of each emoji span.
     */
    private int photoSize;
    public List<PositionClickModel> emojiList;
    /**
     * -1 means no board has been chosen; publishing is refused while it is -1, and removeTopic
     * resets it to -1 when the last topic is removed.
     */
    public int sectionId = -1;
    /**
     * The list instance is handed to topicAdapter, so reassigning it must be followed by
     * refreshTopics to rebind the adapter.
     */
    private ArrayList<GetTopicRes> selectedTopics = new ArrayList<>();
    public BaseQuickAdapter<GetTopicRes, BaseViewHolder> topicAdapter;
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    private String imageDir = Environment.getExternalStorageDirectory() + "/aGWM/comm/";
    /**
     * Only a default; pickPhotos replaces it with a timestamped .png path inside imageDir.
     */
    private String cameraPath = Environment.getExternalStorageDirectory() + "/aGWM/comm/";
    // Emoji callback
    private ItemClickedListener emojiClickListener = (v, position, data) -> onEmojiClicked(v, position, data);
    // region Subject related -----------------------------------------------------------------------------------------
    public List<SubjectRes> subjectList;
    /**
     * Holds every subject inserted into the body, including ones whose names the user has since
     * deleted; selectSubject and publishPost filter it against the current body text.
     */
    private ArrayList<SubjectRes> selectedSubjects = new ArrayList<>();
    /**
     * When false, selectSubject deletes the character just before the cursor (the one that opened
     * the subject picker) before inserting the subject name; onActivityResult sets it to true for
     * subject results.
     */
    private boolean replaceTrigger = true;
    public SubjectRes selectedSubject;
    /**
     * Static, so every instance shares the value the constructor last set; the limit check in
     * selectSubject rejects only when the count is already above this value, so max 2 allows 3
     * subjects.
     */
    private static int maxSubjectCount = 2;// 每篇文章最大可选话题数
    // endregion

    private static final int REQUEST_CODE_SELECT_MODULE = 1000;
    private static final int REQUEST_CODE_SELECT_TOPIC = 1001;
    private static final int REQUEST_CODE_PHOTO_PICKER = 1002;
    private static final int REQUEST_CODE_SELECT_MODULE_AND_TOPIC = 1003;
    private static final int REQUEST_CODE_SELECT_SUBJECT = 1004;
    private ImagePreviewer photoPicker;
    public NewPostReq draft;
    // 照片条目点击回调
    private AdapterView.OnItemClickListener photoRemoveListener = (parent, view, position, id) -> onPhotoRemoveClicked(parent, view, position, id);// 删除照片
    private AdapterView.OnItemClickListener photoClickListener = (parent, view, position, id) -> onPhotoClicked(parent, view, position, id);// 点击照片
    /**
     * Indexed by photo position, with 9 slots matching the photo limit; uploadPhotos replaces the
     * array before each upload round.
     */
    private String[] uploadedUrls = new String[9];// 已上传图片列表
    /**
     * Counts photos that already have a remote URL, whether they started as http labels or
     * finished uploading; publishing starts when it reaches photoItems.size().
     */
    private int uploadedCount = 0;// 已上传图片数量

    public ItemClickedListener topicClickListener = (v, position, data) -> onTopicClicked(v, position, data);
    public ItemClickedListener subjectClickListener = (v, position, data) -> onSubjectClicked(v, position, data);
    public UploadProgressDialog progressDialog;

    /**
     * Registers the photo list with its adapter and binds the topic adapter to selectedTopics,
     * then sets up the toolbar with a publish button and reads the emoji size.
     */
    public NewPostActVM(BaseViewModelActivity activity) {
        super(activity);
        this.activity = (NewPostActivity) activity;
        emojiList = EmojiHelper.emojis;

        progressDialog = new UploadProgressDialog(activity);

        photoAdapter = new FooterQuickAdapter<>(R.layout.item_comm_post_img);
        photoAdapter.setNewData(photoItems);
        photoAdapter.notifyDataSetChanged();

        // region subject related -------------------------------------------------------------------------------------
        subjectAdapter = new FooterQuickAdapter(R.layout.item_new_post_select_subject_3_0);
        // endregion


        topicAdapter = new BaseQuickAdapter<GetTopicRes, BaseViewHolder>(R.layout.item_comm_post_selected_topics) {
            // Each topic row shows its name and an icon that removes that topic by id.
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, GetTopicRes getTopicRes) {
                ((TextView) baseViewHolder.getView(R.id.tv)).setText(getTopicRes.topicName);
                ((ImageView) baseViewHolder.getView(R.id.iv)).setOnClickListener(v -> onRemoveClicked(getTopicRes, v));
            }

            private void onRemoveClicked(GetTopicRes res, View v) {
                removeTopic(res.topicId);
            }
        };
        // Shares the selectedTopics instance, so in-place changes show after notifyDataSetChanged.
        topicAdapter.setNewData(selectedTopics);

        backgroundColor.set("#FFFFFF");
        rightText.set(" 发布 ");
        rightTextColor.set(Color.WHITE);
        rightTextBackground.set(R.drawable.background_concern_3_0);
        setTitleText("发帖");
        rightTextVisible.set(View.VISIBLE);

        // Emoji size comes from a text-size dimension, so emoji match the surrounding text height.
        photoSize = activity.getResources().getDimensionPixelOffset(R.dimen.sp_15);

        // Environments 0, 4 and 6 get a limit value of 2 and all others get 19, which with the
        // greater-than check in selectSubject means 3 or 20 subjects.
        if (UrlConfig.environment == 0 || UrlConfig.environment == 4 || UrlConfig.environment == 6) {
            maxSubjectCount = 2;
        } else {
            maxSubjectCount = 19;
        }
    }

    // tag 为 null 表示发布, 否则为保存草稿
    private void onPublishDismissed(Object tag, int postId, PopupMenu popupMenu) {
        if (tag == null) {
            // 发布状态
            toast("发布成功！");
            // Hands the new post id back to the caller; for a draft the id is not passed on.
            activity.finishWithResult(postId);
        } else {
            // 保存草稿状态
            activity.setResult(0);
            toast("草稿保存成功");
            activity.finish();
        }
    }

    public void onSelectModuleClicked(View view) {
        startActivityForResult(
                new Intent(activity, SelectModuleActivity.class)
                        .putExtra("id", sectionId)
                , REQUEST_CODE_SELECT_MODULE);
    }

    /**
     * Scans the whole list and keeps the last matching index, so if an id appeared twice only one
     * entry would be removed.
     */
    public void removeTopic(int id) {
        int removeIndex = -1;
        for (int i = 0; i < selectedTopics.size(); i++) {
            if (selectedTopics.get(i).topicId == id) {
                removeIndex = i;
            }
        }
        if (removeIndex > -1) {
            selectedTopics.remove(removeIndex);
        }

        // With no topics left, the board lock is released, and the next topic click sets sectionId
        // from its position again.
        if (selectedTopics.size() == 0) {
            sectionId = -1;
        }
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Refuses to open the picker once 9 photos are attached; the picker's result comes back
     * through onActivityResult and is merged in onPhotosSelected, which enforces the 9-photo
     * total.
     */
    public void pickPhotos() {
        if (photoItems.size() >= 9) {
            toast("最多可以添加9张照片");
            return;
        }

        File dir = new File(imageDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cameraPath = imageDir + System.currentTimeMillis() + ".png";

        // The picker allows 8 per selection, but the combined limit is checked after merging, so a
        // selection can still be rejected as a whole.
        photoPicker = ImagePreviewer.create().setCameraEnabled(true).setMaxCount(8);
        photoPicker.start(activity);
    }

    /**
     * Opens the appointment web page in DetailH5Activity with its title bar hidden.
     */
    public void onAppointmentClicked(View view) {
        startActivity(
                new Intent(activity, DetailH5Activity.class)
                        .putExtra("showTitle", false)
                        .putExtra("url", UrlConfig.shareH5PageUrl + "/appointment")
        );
    }

    public void onSelectSubjectClicked(View view) {
        startActivityForResult(
                new Intent(activity, SelectSubjectActivity.class)
                , REQUEST_CODE_SELECT_SUBJECT);
    }

    /**
     * Builds the emoji grid adapter on first use only, then hides the keyboard so the panel can
     * take its place.
     */
    public void onEmojiToggleClicked(View view) {
        if (emojiAdapter == null) {
            initEmojiAdapter();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        emojiPanelVisibility.set(View.VISIBLE);
    }

    /**
     * Topics belong to a board, so the picker is only opened once sectionId is set; the current
     * topics are passed so the picker can show them as chosen.
     */
    public void onSelectTopicClicked(View view) {
        if (sectionId == -1) {
            toast("请先选择发帖模块");
            return;
        }
        startActivityForResult(
                new Intent(activity, SelectTopicActivity.class)
                        .putExtra("boardId", sectionId)
                        .putExtra("selectedTopics", selectedTopics)
                , REQUEST_CODE_SELECT_TOPIC);
    }

    private void onPhotoRemoveClicked(AdapterView parent, View view, int position, long id) {
        removePhoto(position);
    }

    /**
     * Previews all attached photos starting at the tapped one, using each label as the image
     * source.
     */
    private void onPhotoClicked(AdapterView parent, View view, int position, long id) {
        ArrayList<String> data = new ArrayList<>();
        for (ItemClickModel m : photoItems) {
            data.add(m.label);
        }
        File dir = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        app.media.preview.ImagePreviewer.show(activity, data, position);
    }

    /**
     * Splices the emoji code into the body at the cursor and rebuilds the whole text with spans,
     * e.g. body "abc", cursor 1 and code "[x]" give "a[x]bc" with the cursor moved to 4.
     */
    public void insertEmoji(String title) {
        // The panel is closed even when the code is empty and nothing is inserted.
        emojiPanelVisibility.set(View.GONE);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        int insertPosition = activity.binding.contentEt.getSelectionStart();
        String content = postContent.getValue();
        String body = content.substring(0, insertPosition) + title
                + content.substring(insertPosition);

        SpannableStringBuilder result = buildSpannableContent(body);
        activity.binding.contentEt.setText(result);
        // If the new cursor would reach the 5000-character limit, the user is warned and the
        // cursor goes to the end, since that position may lie past the text the field keeps.
        if (insertPosition + title.length() < 5000) {
            activity.binding.contentEt.setSelection(insertPosition + title.length());
        } else {
            ToastUtil.show(activity, "最多只能输入5000字");
            activity.binding.contentEt.setSelection(activity.binding.contentEt.length());
        }
    }

    private void onEmojiClicked(View v, int position, Object data) {
        insertEmoji(((PositionClickModel) data).title);
    }

    /**
     * The item position is treated as the board id: the first click locks sectionId to it, and
     * later clicks from another position are ignored.
     */
    private void onTopicClicked(View v, int position, Object data) {
        GetTopicRes selected = (GetTopicRes) data;
        if (sectionId == -1) {
            sectionId = position;
        } else if (sectionId != position) {
            return;
        }

        // At most 3 topics are kept; further clicks do nothing.
        if (selectedTopics.size() == 3) {
            return;
        }

        // Duplicates are detected by topicId, so the same topic is never added twice.
        boolean contains = false;
        for (GetTopicRes topic : selectedTopics) {
            if (selected.topicId == topic.topicId) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            selectedTopics.add(selected);
            refreshTopics();
        }
    }

    private void onSubjectClicked(View v, int position, Object data) {
        SubjectRes selectedSubject = (SubjectRes) data;
        selectSubject(selectedSubject);
    }

    /**
     * Merges the existing labels with the newly picked paths and removes duplicates before
     * checking the limit, e.g. 7 attached plus 3 picked with one repeat gives 9 and is accepted,
     * while 3 new ones give 10 and are rejected.
     */
    private void onPhotosSelected(ArrayList list) {
        List<String> photos = new ArrayList<>();
        for (ItemClickModel originalPhoto : photoItems) {
            photos.add(originalPhoto.label);
        }
        photos.addAll(list);
        Set<String> photoSet = new HashSet<>(photos);
        if (photoSet.size() > 9) {
            // The message reports the current count and the remaining room, e.g. with 7 attached
            // it reports 7 and 2.
            toast(String.format("最多可上传9张照片，您已经选择了%s张照片，还可以再选择%s张照片，请重新选择需要上传的照片"
                    , photoItems.size(), 9 - photoItems.size()));
        } else {
            // HashSet has no defined iteration order, so the rebuilt list can change photo order;
            // positions are reassigned from the new order.
            photoItems.clear();
            for (String s : photoSet) {
                int index = photoItems.size();
                photoItems.add(createPhotoItem(s, index));
            }
            photoAdapter.setNewData(photoItems);
            photoAdapter.notifyDataSetChanged();
            notifyChange();
        }
    }

    /**
     * The draft is only applied in onResume, so setting it afterwards has no effect until the
     * screen resumes again.
     */
    public void setDraft(NewPostReq draft) {
        this.draft = draft;
    }

    // 放弃编辑并退出
    private void onExitConfirmed(View view) {
        activity.finish();
    }

    // 不保存草稿直接退出
    private void onCancelExit(View v) {
        super.onBackClicked();
    }

    // 保存草稿
    private void onSaveDraftClicked(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        checkContent(false);
    }


    public void refreshTopics() {
        topicAdapter.setNewData(selectedTopics);
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole body with the subject name, rather than inserting it at the cursor.
     */
    public void addSubject(SubjectRes subject) {
        selectedSubject = subject;
        selectedSubjects.add(subject);
        postContent.setValue(subject.subjectName);
        activity.binding.contentEt.setText(buildSpannableContent(subject.subjectName));
    }

    /*
        在光标处插入话题
     */
    private void selectSubject(SubjectRes subjectRes) {
        // 过滤掉正文中已删除的话题
        ArrayList<SubjectRes> filterDeletedItems = new ArrayList<>();
        // Keeps only subjects whose names still appear in the body, each id at most once, so
        // deleted subjects no longer count toward the limit.
        for (SubjectRes subject : selectedSubjects) {
            if (postContent.getValue().contains(subject.subjectName) && !containsSubject(filterDeletedItems, subject.subjectId)) {
                filterDeletedItems.add(subject);
            }
        }
        boolean contains = containsSubject(filterDeletedItems, subjectRes.subjectId);

        // A subject still named in the text is accepted even when the limit is reached.
        if (filterDeletedItems.size() > maxSubjectCount && !contains) {
            // The message shows maxSubjectCount + 1 because the check above allows one more
            // subject than the stored value.
            ToastUtil.show(activity,
                    String.format("当前文章只支持选择%s个话题，请选择已经选择过的话题，或者删除几个话题试试", maxSubjectCount + 1));
            return;
        } else if (!contains) {
            filterDeletedItems.add(subjectRes);
        }
        // Read before any edits, so the deletion below shifts it back by one to stay on the same
        // spot.
        int insertPosition = activity.binding.contentEt.getSelectionStart();
        // 光标在@后
        String content = postContent.getValue();
        if (!replaceTrigger) {
            // Assumes the cursor is at least at position 1, with the trigger character just before
            // it.
            content = content.substring(0, insertPosition - 1) + content.substring(insertPosition);
            insertPosition--;
        }
        String body = content.substring(0, insertPosition) + subjectRes.subjectName
                + content.substring(insertPosition);
        // Replaced before rendering so spans are built only for subjects that are still in use,
        // including the new one.
        selectedSubjects = filterDeletedItems;
        SpannableStringBuilder result = buildSpannableContent(body);
        activity.binding.contentEt.setText(result);
        // Same 5000-character cursor rule as insertEmoji.
        if (insertPosition + subjectRes.subjectName.length() < 5000) {
            activity.binding.contentEt.setSelection(insertPosition + subjectRes.subjectName.length());
        } else {
            ToastUtil.show(activity, "最多只能输入5000字");
            activity.binding.contentEt.setSelection(activity.binding.contentEt.length());
        }
    }

    private boolean containsSubject(ArrayList<SubjectRes> datasource, int id) {
        for (SubjectRes res : datasource) {
            if (id == res.subjectId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the request from the current fields; a null tag sends it to the post endpoint and
     * anything else to the draft endpoint, with PublishCallback carrying the tag onward.
     */
    private void publishPost(Object tag) {
        NewPostReq reqBody = new NewPostReq();
        reqBody.postTitle = postTitle.get();
        reqBody.postDetails = postContent.getValue();
        reqBody.sectionId = sectionId;
        ArrayList<Integer> topicIds = new ArrayList<>();
        for (GetTopicRes topic : selectedTopics) {
            topicIds.add(topic.topicId);
        }
        reqBody.topicIds = topicIds;

        // The full subject list is sent as is, while subjectIds contains only ids whose names are
        // still in the body, each once.
        reqBody.subjects = selectedSubjects;
        ArrayList<Integer> subjectIds = new ArrayList<>();
        for (SubjectRes subject : selectedSubjects) {
            if (postContent.getValue().contains(subject.subjectName) && !containsTopicId(subjectIds, subject.subjectId)) {
                subjectIds.add(subject.subjectId);
            }
        }
        reqBody.subjectIds = subjectIds;

        ArrayList<NewPostReq.Items> items = new ArrayList<>();
        if (selectedTopics != null
                && selectedTopics.size() > 0) {
            for (GetTopicRes topic : selectedTopics) {
                NewPostReq.Items i = new NewPostReq.Items();
                i.topicId = topic.topicId;
                i.topicName = topic.topicName;
                items.add(i);
            }
        }
        reqBody.topics = items;
        reqBody.sectionName = sectionName.get();
        reqBody.postType = 0;
        reqBody.photoUrls = new ArrayList<>();
        // Photo URLs are taken from uploadedUrls in index order, skipping empty slots, so they
        // follow photo order rather than upload completion order.
        if (photoItems.size() > 0) {
            for (String photoUrl : uploadedUrls) {
                if (!TextUtils.isEmpty(photoUrl)) {
                    NewPostReq.PhotoUrls urls = new NewPostReq.PhotoUrls();
                    {
                        urls.photoUrl = photoUrl;
                        urls.photoType = 1;
                    }
                    reqBody.photoUrls.add(urls);
                }
            }
        }
        if (tag == null) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.addPostUrl, reqBody, new PublishCallback());
        } else {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.addDraftPath, reqBody, new PublishCallback().setTag(tag));
        }
    }

    /**
     * Linear membership test for small id lists.
     */
    private boolean containsTopicId(ArrayList<Integer> datasource, int id) {
        for (int i : datasource) {
            if (id == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * After a removal, every remaining item gets its index as position, keeping positions in line
     * with uploadedUrls and the preview; an out-of-range position removes nothing but still
     * renumbers.
     */
    private void removePhoto(int position) {
        if (position < photoItems.size()) {
            photoItems.remove(position);
        }
        List<ItemClickModel> data = new ArrayList<>();
        for (int i = 0; i < photoItems.size(); i++) {
            ItemClickModel model = photoItems.get(i);
            model.position = i;
            data.add(model);
        }
        // photoItems becomes a new list instance, so the adapter is given that list again.
        photoItems = data;
        photoAdapter.setNewData(photoItems);
        photoAdapter.notifyDataSetChanged();
        notifyChange();
    }

    // 发帖前检测敏感词, post 为 false 时保存草稿
    private void checkContent(boolean post) {
        if (post) {
            // Both helpers take the hint field and message, and any true result stops here.
            if (checkObservableStringNull(postTitle, titleHint, "请输入标题")
                    || checkMutableStringNull(postContent, contentHint, "请输入内容")) {
                return;
            }
            // Publishing needs both a board and at least one topic.
            if (selectedTopics == null || selectedTopics.size() == 0 || sectionId == -1) {
                toast("请选择分类");
                return;
            }
        }
        ArrayList<Integer> subjectIds = new ArrayList<>();
        for (SubjectRes subject : selectedSubjects) {
            if (postContent.getValue().contains(subject.subjectName)) {
                subjectIds.add(subject.subjectId);
            }
        }
        // The dialog stays open across the check, the uploads and the publish request, and each
        // error path closes it.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        // Title and body are joined with no separator and checked as one string.
        params.put("details", postTitle.get() + postContent.getValue());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, params,
                new SensitiveWordCallback().setTag(!post ? 1 : null));
    }

    /**
     * The first listener opens the preview and the second removes the photo, both given the item
     * position.
     */
    private ItemClickModel createPhotoItem(String url, int index) {
        ItemClickModel model = new ItemClickModel();
        model.label = url;
        model.position = index;
        model.firstClickListener = photoClickListener;
        model.secondClickListener = photoRemoveListener;
        return model;
    }

    /**
     * Loads the user's avatar, and loads subjects as one page of up to 10000 entries with sort 1,
     * so the subject list is fetched in a single request.
     */
    @Override
    public void initData() {
        super.initData();
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.currentUserHomePathAlt, null, new ProfileCallback());
        SubjectListReq subjectRequest = new SubjectListReq();
        {
            subjectRequest.pageNum = 1;
            subjectRequest.pageSize = 10000;
            subjectRequest.sort = 1;
        }
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath, subjectRequest, new SubjectListCallback());
    }

    private void initEmojiAdapter() {
        emojiAdapter = new ListAdapter(activity, R.layout.item_comm_emoji);
        // Sets the click listener on the shared EmojiHelper.emojis models themselves.
        for (PositionClickModel model : emojiList) {
            model.clickListener = emojiClickListener;
        }
        emojiAdapter.setDataList(emojiList);
        activity.binding.emojiGrid.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Set before the switch so selectSubject inserts at the cursor without deleting a
            // trigger character.
            if (requestCode == REQUEST_CODE_SELECT_SUBJECT) {
                replaceTrigger = true;
            }
            switch (requestCode) {
                case REQUEST_CODE_SELECT_MODULE:
                    sectionName.set(data.getStringExtra("module"));
                    sectionId = data.getIntExtra("id", -1);
                    break;
                case REQUEST_CODE_SELECT_TOPIC:
                    // Replaces the list instance, so refreshTopics rebinds the adapter.
                    selectedTopics = (ArrayList) data.getSerializableExtra("resList");
                    refreshTopics();
                    break;
                case REQUEST_CODE_SELECT_SUBJECT:
                    SubjectRes selectedSubject = (SubjectRes) data.getSerializableExtra("res");
                    selectSubject(selectedSubject);
                    replaceTrigger = true;
                    break;
                // These two codes are passed to photoPicker, which was created in pickPhotos and
                // reports the chosen paths back.
                case 12848:
                case 12852:
                    photoPicker.onActivityResult(requestCode, resultCode, data,
                            photos -> {
                                onPhotosSelected((ArrayList<String>) photos);
                            });
                    break;
                case REQUEST_CODE_SELECT_MODULE_AND_TOPIC:
                    // The combined picker returns topics, board id and board name together.
                    selectedTopics = (ArrayList<GetTopicRes>) data.getSerializableExtra("selectedTopic");
                    sectionId = data.getIntExtra("id", -1);
                    sectionName.set(data.getStringExtra("module"));
                    refreshTopics();
                    break;
            }
        }
    }

    @Override
    public void onBackClicked() {
        if (progressDialog.isAttached()) {
            return;
        }
        if (emojiPanelVisibility.get() == View.VISIBLE) {
            emojiPanelVisibility.set(View.GONE);
            return;
        }

        // Only title, body, topics and photos count as content; a chosen board with no topics
        // still exits silently.
        if (TextUtils.isEmpty(postTitle.get())
                && TextUtils.isEmpty(postContent.getValue())
                && (selectedTopics == null || selectedTopics.size() == 0)
                && (photoItems == null || photoItems.size() == 0)
        ) {
            // 全空内容直接退出
            super.onBackClicked();
            return;
        }

        // Set only by addSubject, which is the only path here to a discard-only prompt with no
        // draft option.
        if (selectedSubject != null) {
            new AlertDialogFragment.Builder()
                    .setTitle("确认要退出吗？")
                    .setMessage("当前未保存的信息将会丢失")
                    .setCancel("再想想", null)
                    .setCommit("确定", v -> {
                        onExitConfirmed(v);
                    }).show(activity.getSupportFragmentManager(), "");
            return;
        }

        SaveDraftDialog saveDraftDialog = new SaveDraftDialog();
        saveDraftDialog.setOnCancelClickedListener(v -> {
            onCancelExit(v);
        });
        // Saving closes the keyboard and runs checkContent(false), which ends in a draft request.
        saveDraftDialog.setOnSaveClickedListener(v -> {
            // 保存草稿
            onSaveDraftClicked(v);
        });
        saveDraftDialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 草稿初始化
        if (draft != null) {
            postTitle.set(draft.postTitle);
            if (draft.photoUrls != null && draft.photoUrls.size() > 0) {
                photoItems = new ArrayList<>();
                for (NewPostReq.PhotoUrls url : draft.photoUrls) {
                    // Each photo's position is its index at the time it is added.
                    photoItems.add(createPhotoItem(url.photoUrl, photoItems.size()));
                }
                photoAdapter.setNewData(photoItems);
                photoAdapter.notifyDataSetChanged();
            }
            sectionId = draft.sectionId;
            // Topics are rebuilt from the draft's id and name pairs into a new list, which
            // refreshTopics binds when any exist.
            selectedTopics = new ArrayList<>();
            if (draft.topics != null && draft.topics.size() > 0) {
                for (NewPostReq.Items i : draft.topics) {
                    GetTopicRes t = new GetTopicRes();
                    {
                        t.topicId = i.topicId;
                        t.topicName = i.topicName;
                    }
                    selectedTopics.add(t);
                }
                refreshTopics();
            }
            // Subjects are restored before setText, so buildSpannableContent can mark them in the
            // draft body.
            selectedSubjects = draft.subjects;
            activity.binding.contentEt.setText(buildSpannableContent(draft.postDetails));
            draft = null;
        }
    }

    @Override
    public void rightTextOnClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

        // 含有敏感词过滤功能
        checkContent(true);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show(activity);
    }

    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * The listener is set before dismissing, so closing the dialog is what triggers the result
     * toast and finishing.
     */
    public void showPublishResult(Object tag, int postId) {
        progressDialog.setOnDismissListener(p -> onPublishDismissed(tag, postId, p));
        progressDialog.dismiss();
    }

    public void onSelectModuleAndTopicClicked(View view) {
        startActivityForResult(
                new Intent(activity, SelectModuleAndTopicActivity.class)
                        .putExtra("boardId", sectionId)
                        .putExtra("selectedTopics", selectedTopics)
                , REQUEST_CODE_SELECT_MODULE_AND_TOPIC);
    }

    public void hideEmojiPanel() {
        emojiPanelVisibility.set(View.GONE);
    }

    // 获取用户头像
    public class ProfileCallback extends BaseObserver<MyProfileCommRes> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            avatarUrl.set(data.avatar);
        }

    }

    //region 文章提交回调 -----------------------------------------------------------------------------------------------------
    public class PublishCallback extends BaseObserver<Integer> {
        private PublishCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            showPublishResult(tag, data != null ? data : 0);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            hideProgressDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            onComplete2();
        }
    }

    //region 图片上传回调 -----------------------------------------------------------------------------------------------------
    public class PhotoUploadCallback extends BaseObserver<String> {
        public String photoUrl;
        public int index;

        private PhotoUploadCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            notifyChange();
            // Uploads can finish in any order; the counter starts with photos that were already
            // remote, e.g. 3 photos with one http URL start at 1 and publish after the second
            // upload finishes.
            uploadedUrls[index] = photoUrl;
            uploadedCount++;
            if (uploadedCount == photoItems.size()) {
                // publish post
                publishPost(tag);
            }
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            // index + 1 shows the photo number counting from 1.
            toast(String.format("上传第%s张照片失败！请重试", index + 1));
            hideProgressDialog();
        }

        @Override
        public void fillDataFromRows(BaseModel<String> rows) {
            super.fillDataFromRows(rows);
            photoUrl = rows.msg;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
    // endregion

    //region 敏感词检测回调 -----------------------------------------------------------------------------------------------------
    public class SensitiveWordCallback extends BaseObserver<List<String>> {
        private SensitiveWordCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // 弹出提示框
            StringBuilder sb = new StringBuilder();
            for (String s : data) {
                sb.append(s + ",");
            }
            Log.e("======", String.format("含有敏感词 : %s", sb.toString()));

            CheckWordDialog checkWordDialog = new CheckWordDialog();
            // Drops the trailing comma, e.g. ["a","b"] builds "a,b," and shows "a,b".
            checkWordDialog.setWords(sb.substring(0, sb.length() - 1));
            checkWordDialog.show(activity.getSupportFragmentManager(), "");
            hideProgressDialog();
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            hideProgressDialog();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // 无敏感词选择上传图片
            uploadPhotos(tag);
        }
    }
    //endregion

    /*
        照片上传
     */
    private void uploadPhotos(Object tag) {
        // Resets the counter and slots for this round; http labels are already remote and are
        // copied directly, and only local paths are uploaded.
        if (photoItems != null && photoItems.size() > 0) {
            uploadedCount = 0;
            uploadedUrls = new String[9];
            for (int i = 0; i < photoItems.size(); i++) {
                ItemClickModel m = photoItems.get(i);
                if (!TextUtils.isEmpty(m.label) && m.label.startsWith("http")) {
                    uploadedUrls[i] = m.label;
                    uploadedCount++;
                } else if (!TextUtils.isEmpty(m.label)) {
                    PhotoUploadCallback callback = new PhotoUploadCallback();
                    {
                        callback.setIndex(i);
                    }
                    ApiManager.getInstance().getRequestHelper().uploadFile(m.label, callback.setTag(tag));
                }
            }
            // Publishes at once when no upload was started, for example when every photo is
            // already remote; otherwise the last PhotoUploadCallback publishes.
            if (uploadedCount == photoItems.size()) {
                publishPost(tag);
            }
        } else {
            publishPost(tag);
        }
    }

    //region 获取话题列表回调 ---------------------------------------------------------------------------------------------
    public class SubjectListCallback extends BaseDataViewModel<ArrayList<SubjectRes>> {
        private SubjectListCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            subjectList = data;
            ArrayList<SubjectClickModel> selectedSubjectList = new ArrayList<>();
            for (SubjectRes res : subjectList) {
                SubjectClickModel m = new SubjectClickModel();
                {
                    m.subject = res;
                    m.clickListener = subjectClickListener;
                }
                selectedSubjectList.add(m);
            }
            subjectAdapter.setNewData(selectedSubjectList);
        }

        @Override
        public void setData(ArrayList<SubjectRes> data) {
            super.setData(data);
        }
    }
    //endregion

    private SpannableStringBuilder buildSpannableContent(String content) {
        // Adds a link span over every occurrence of each selected subject name and an image span
        // over every emoji code, e.g. with subject "ab", the body "xab ab" gets spans at 1 to 3
        // and 4 to 6.
        SpannableStringBuilder result = new SpannableStringBuilder(content);
        // render at sign to subject
        for (SubjectRes subject : selectedSubjects) {
            // Pattern.quote makes the subject name match literally even if it contains regex
            // characters.
            List<Integer> positions = FaceMatcher.findAll(java.util.regex.Pattern.quote(subject.subjectName), content);
            int len = subject.subjectName.length();
            for (int i : positions) {
                result.setSpan(
                        new LinkSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Log.e("======", "on clicked: $clickedStr");
                            }
                        }
                        , i, i + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // render emoji
        for (PositionClickModel emoji : emojiList) {
            // Only "[" is escaped in the emoji code before it is used as a pattern.
            List<Integer> positions = FaceMatcher.findAll(emoji.title.replace("[", "\\["), content);
            int len = emoji.title.length();
            for (int i : positions) {
                // The model's position field is used as the drawable resource id, and a bitmap is
                // decoded for each occurrence.
                Bitmap b = BitmapFactory.decodeResource(activity.getResources(), emoji.position);
                Bitmap scaledB = EmojiHelper.scaleBitmap(b, photoSize, photoSize);
                result.setSpan(new ImageSpan(activity, scaledB) {
                    @Override
                    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        Drawable d = getDrawable();
                        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                        // Centers the image on the text line: the midpoint of ascent and descent
                        // around baseline y, minus half the drawable height, e.g. y 100, ascent
                        // -40, descent 10 and height 30 give 85 - 15 = 70.
                        int transY = ((y + fmPaint.descent + y + fmPaint.ascent) / 2) - (d.getBounds().bottom / 2);
                        canvas.save();
                        canvas.translate(x, transY);
                        d.draw(canvas);
                        canvas.restore();
                    }

                    @Override
                    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
                        // Each emoji takes a fixed width of photoSize, and the font metrics are
                        // left unchanged.
                        return photoSize;
                    }
                }, i, i + len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
