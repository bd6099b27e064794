/*
 * Backs the screen where a user writes an event's detail text and attaches photos, topics and
 * inline subjects, then hands them back as a GetPostRes. The activity builds this view model, may
 * seed it through loadPost, and wires its adapters and click listeners. Choices made in other
 * screens come back through onActivityResult, which updates selectedTopics, sectionId,
 * selectedSubjects or photoItems. Each text insertion goes through buildHighlightedText, which
 * rewrites the EditText with link spans for chosen subject names and image spans for emoji codes.
 * The save button checks text, photos and topic choice, packs everything into the result intent
 * and finishes the activity.
 */
package com.bravobex.person.view.community.view.post.active;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.SelectModuleAndTopicActivity;
import com.bravobex.person.view.community.view.post.SelectTopicActivity;
import com.bravobex.person.view.community.view.post.subject.SelectSubjectActivity;

import androidx.lifecycle.MutableLiveData;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.binding.FooterQuickAdapter;
import app.community.model.ItemClickModel;
import app.community.model.PositionClickModel;
import app.community.model.SubjectClickModel;
import app.community.emoji.EmojiHelper;
import app.security.BaseDataViewModel;
import app.text.FaceMatcher;
import app.text.LinkSpan;
import app.common.dialog.AlertDialogFragment;
import app.base.BaseViewModelActivity;
import app.toast.ToastUtil;
import app.photo.picker.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 活动详情编写界面
 * 发布活动
 *
 */
public class NewPostActiveDetailActVM extends MyBaseViewModel {

    /**
     * Request codes that tie each screen started here to its branch in onActivityResult.
     */
    private static final int REQUEST_MODULE = 1000;
    private static final int REQUEST_TOPICS = 1001;
    private static final int REQUEST_ALBUM = 1002;
    private static final int REQUEST_MODULE_AND_TOPIC = 1003;
    private static final int REQUEST_SUBJECT = 1004;

    /**
     * Cast from the constructor argument; its binding gives direct access to the content EditText
     * and the emoji grid.
     */
    private NewPostActiveDetailActivity activity;
    /**
     * Null until openCamera creates it; onActivityResult later hands it the picker results.
     */
    private ImagePreviewer imagePicker;

    public ListAdapter emojiAdapter;
    public BaseQuickAdapter topicAdapter;
    public FooterQuickAdapter photoAdapter;
    public FooterQuickAdapter subjectAdapter;
    public List<PositionClickModel> emojis;

    private GetPostRes postRes;
    public ObservableField<String> moduleName = new ObservableField<>("");
    public MutableLiveData<String> contentError = new MutableLiveData<>("");
    public MutableLiveData<String> detailText = new MutableLiveData<>("");
    /**
     * 8 equals View.GONE, so the emoji panel starts hidden.
     */
    public ObservableInt emojiPanelVisibility = new ObservableInt(8);
    public List<ItemClickModel> photoItems = new ArrayList<>();
    /**
     * Board id shared by the chosen topics; -1 means none. It is set by the first accepted topic
     * tap, by loadPost or by the select screens, and reset to -1 when the last topic is removed.
     */
    public int sectionId = -1;
    /**
     * The field is replaced on load and on picker results, so refreshTopics must hand the new list
     * to topicAdapter.
     */
    private ArrayList<GetTopicRes> selectedTopics = new ArrayList<>();
    /**
     * Pixel size of a rendered emoji, read from the sp_15 dimension; it is used both to scale
     * emoji bitmaps and as the span width.
     */
    private int emojiSize;
    public ObservableField<String> hintText = new ObservableField<>("");
    //图片保存路径
    private String cameraDir = Environment.getExternalStorageDirectory() + "/aGWM/comm/";
    /**
     * Rebuilt in openCamera as cameraDir plus the current time in millis and ".png".
     */
    private String cameraFilePath = Environment.getExternalStorageDirectory() + "/aGWM/comm/";
    public List<SubjectRes> subjects;
    /**
     * Subjects the user has inserted; buildHighlightedText highlights every occurrence of their
     * names.
     */
    private ArrayList<SubjectRes> selectedSubjects = new ArrayList<>();

    /**
     * false--插入话题前先删除光标前的一个字符
     */
    private boolean replaceMode = true;

    /**
     * Stored on each photo item by createPhotoItem: the first click previews the photo, the second
     * removes it.
     */
    private AdapterView.OnItemClickListener photoRemoveListener = (parent, view, position, id) -> onPhotoRemoveClick(parent, view, position, id);
    private AdapterView.OnItemClickListener photoPreviewListener = (parent, view, position, id) -> onPhotoPreviewClick(parent, view, position, id);

    private void onPhotoRemoveClick(AdapterView<?> parent, View view, int position, long id) {
        removePhoto(position);
    }

    /**
     * Collects every photo path in list order, so the previewer opens at the tapped position among
     * all photos.
     */
    private void onPhotoPreviewClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> photoList = new ArrayList<>();
        for (ItemClickModel photoItem : photoItems) {
            photoList.add(photoItem.label);
        }
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        app.media.preview.ImagePreviewer.show(activity, photoList, position);
    }


    /**
     * Emoji, topic and subject taps arrive here; the emoji listener is attached in
     * initEmojiAdapter and the subject listener in SubjectListCallback.
     */
    private ItemClickedListener emojiClickListener = (view, position, item) -> onEmojiClick(view, position, item);
    public ItemClickedListener topicClickListener = (view, key, item) -> onTopicClick(view, key, item);
    public ItemClickedListener subjectClickListener = (view, key, item) -> onSubjectClick(view, key, item);

    private void onEmojiClick(View view, int position, Object item) {
        PositionClickModel clickModel = (PositionClickModel) item;
        insertEmoji(clickModel.title);
    }

    /**
     * Accepts a tapped topic only if it matches the current board, fewer than three are chosen and
     * its topicId is not already selected. The position argument is treated as the board id.
     * Example: with sectionId -1, a tap with 5 sets sectionId to 5; a later tap with 7 returns
     * early.
     */
    private void onTopicClick(View view, int position, Object item) {
        GetTopicRes res = (GetTopicRes) item;
        if (sectionId == -1) {
            sectionId = position;
        } else if (sectionId != position) {
            return;
        }
        if (selectedTopics.size() == 3) {
            return;
        }
        for (GetTopicRes selectedTopic : selectedTopics) {
            if (res.topicId == selectedTopic.topicId) {
                return;
            }
        }
        // Stamps the board id onto the topic so it travels with the saved result.
        res.sectionId = sectionId;
        Log.e("======", String.format("sectionId: %s", res.sectionId));
        selectedTopics.add(res);
        refreshTopics();

    }

    private void onSubjectClick(View view, int position, Object item) {
        SubjectRes res = (SubjectRes) item;
        insertSubject(res);
    }

    /**
     * Sets up the adapters, the toolbar and the subject limit; the save button's click lands in
     * rightTextOnClick.
     */
    public NewPostActiveDetailActVM(BaseViewModelActivity activity) {
        super(activity);
        this.activity = (NewPostActiveDetailActivity) activity;
        emojis = EmojiHelper.emojis;
        photoAdapter = new FooterQuickAdapter(R.layout.item_comm_post_img);
        photoAdapter.setNewData(photoItems);
        photoAdapter.notifyDataSetChanged();

        subjectAdapter = new FooterQuickAdapter(R.layout.item_new_post_select_subject_3_0);

        // Each topic row shows its name, and its icon removes that topic through removeTopic.
        topicAdapter = new BaseQuickAdapter<GetTopicRes, BaseViewHolder>(R.layout.item_comm_post_selected_topics) {
            @Override
            public void convert(@NonNull BaseViewHolder baseViewHolder, GetTopicRes topicRes) {
                ((TextView) baseViewHolder.getView(R.id.tv)).setText(topicRes.topicName);
                ((ImageView) baseViewHolder.getView(R.id.iv)).setOnClickListener(view -> removeTopicItem(topicRes, view));
            }

        };

        topicAdapter.setNewData(selectedTopics);

        backgroundColor.set("#FFFFFF");
        rightText.set(" 保存 ");
        rightTextColor.set(Color.WHITE);
        rightTextBackground.set(R.drawable.background_concern_3_0);
        setTitleText("活动介绍");
        rightTextVisible.set(View.VISIBLE);

        emojiSize = activity.getResources().getDimensionPixelOffset(R.dimen.sp_15);
        // MAX_TOPICS is static, so each new instance overwrites it: environments 0, 4 and 6 get 2,
        // all others 19. insertSubject allows MAX_TOPICS + 1 distinct subjects, which is 3 or 20.
        if (UrlConfig.environment == 0 ||
                UrlConfig.environment == 4 ||
                UrlConfig.environment == 6
        ) {
            MAX_TOPICS = 2;
        } else {
            MAX_TOPICS = 19;
        }
    }

    /**
     * Requests the subject list in one page of up to 10000 rows with sort 1; SubjectListCallback
     * fills subjectAdapter when the request completes.
     */
    @Override
    public void initData() {
        super.initData();
        SubjectListReq req = new SubjectListReq();
        req.pageNum = 1;
        req.pageSize = 10000;
        req.sort = 1;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath, req, new SubjectListCallback());
    }


    /**
     * Default value until the constructor sets it by environment.
     */
    private static int MAX_TOPICS = 2;

    /**
     * Removes the last selected topic with this id, if there is one. Once no topics remain it
     * clears sectionId, so a topic from another board can be chosen. It only notifies topicAdapter
     * and does not hand it a new list.
     */
    public void removeTopic(int topicId) {
        int removeIndex = -1;
        for (int i = 0; i < selectedTopics.size(); i++) {
            GetTopicRes selectedTopic = selectedTopics.get(i);
            if (selectedTopic.topicId == topicId) {
                removeIndex = i;
            }
        }
        if (removeIndex > -1) {
            selectedTopics.remove(removeIndex);
        }
        if (selectedTopics.size() == 0) {
            sectionId = -1;
        }
        topicAdapter.notifyDataSetChanged();

    }

    private void onExitConfirmed(View view) {
        activity.finish();
    }

    /**
     * Stops once nine photos exist. Otherwise it creates the folder, sets a fresh cameraFilePath
     * and opens the picker capped at the free slots; for example, 6 photos leave 3. The results
     * come back under the picker request codes in onActivityResult.
     */
    public void openCamera() {
        if (photoItems.size() >= 9) {
            toast("最多可以添加9张照片");
            return;
        }
        File fileDir = new File(cameraDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        cameraFilePath = cameraDir + System.currentTimeMillis() + ".png";
        imagePicker = ImagePreviewer.create()
                .setCameraEnabled(true)
                .setMaxCount(9 - photoItems.size());
        imagePicker.start(activity);
    }

    public void openSubjectSelect(View view) {
        Intent intent = new Intent(activity, SelectSubjectActivity.class);
        startActivityForResult(intent, REQUEST_SUBJECT);

    }

    /**
     * Only selected subjects whose names still appear in the text are counted, once per subjectId,
     * so deleting a name from the text frees its slot. Re-inserting a subject still named in the
     * text always passes the limit check.
     */
    private void insertSubject(SubjectRes subject) {
        // temp rebuilds the live subject set: each selected subject whose name occurs in the
        // current text, counted once per subjectId.
        ArrayList<SubjectRes> temp = new ArrayList<>();
        for (SubjectRes selectedSubject : selectedSubjects) {
            if (detailText.getValue().contains(selectedSubject.subjectName)) {
                if (!containsSubjectId(temp, selectedSubject.subjectId)) {
                    temp.add(selectedSubject);
                }
            }
        }
        boolean isContainsSelectedSubject = containsSubjectId(temp, subject.subjectId);
        // With MAX_TOPICS at 2, three live subjects fill the quota; a fourth new subject is
        // rejected and the toast reports 3.
        if (temp.size() > MAX_TOPICS && !isContainsSelectedSubject) {
            ToastUtil.show(activity, String.format("当前文章只支持选择%s个话题，请选择已经选择过的话题，或者删除几个话题试试", MAX_TOPICS + 1));
            return;
        }
        if (!isContainsSelectedSubject) {
            temp.add(subject);
        }
        // The name is inserted at the cursor start into detailText's value, so that value has to
        // match the EditText text and the cursor has to lie within it.
        int index = activity.binding.contentEditText.getSelectionStart();
        String content = detailText.getValue();
        if (!replaceMode) {
            // Drops the character just before the cursor and moves the insert point back by one.
            content = content.substring(0, index - 1) + content.substring(index);
            index = index - 1;
        }
        String newContent = content.substring(0, index) + subject.subjectName + content.substring(index);
        // Commits the pruned list, so subjects whose names were deleted from the text are dropped
        // here.
        selectedSubjects = temp;
        // Rebuilds the whole text so that the new name and any emojis get their spans.
        activity.binding.contentEditText.setText(buildHighlightedText(newContent));
        // The cursor goes after the inserted name when that position is under 500. Otherwise a
        // toast about the 500-character limit shows and the cursor moves to the end; the text
        // itself is not trimmed here.
        if (index + subject.subjectName.length() < 500) {
            activity.binding.contentEditText.setSelection(index + subject.subjectName.length());
        } else {
            ToastUtil.show(activity, "最多只能输入500字");
            activity.binding.contentEditText.setSelection(activity.binding.contentEditText.length());
        }
    }

    private boolean containsSubjectId(ArrayList<SubjectRes> temp, int subjectId) {
        for (SubjectRes subjectRes : temp) {
            if (subjectId == subjectRes.subjectId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the emoji adapter on first use, hides the soft keyboard and then shows the panel.
     */
    public void showEmojiPanel(View view) {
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
     * Needs a board first. It passes the board and the current topics, and REQUEST_TOPICS then
     * replaces selectedTopics.
     */
    public void openTopicSelect(View view) {
        if (sectionId == -1) {
            toast("请先选择发帖模块");
            return;
        }
        Intent intent = new Intent(activity, SelectTopicActivity.class)
                .putExtra("boardId", sectionId)
                .putExtra("selectedTopics", selectedTopics);
        startActivityForResult(intent, REQUEST_TOPICS);
    }


    /**
     * The panel is hidden before the empty check, so even an empty emoji closes it. The cursor and
     * 500 rule is the same as in insertSubject.
     */
    public void insertEmoji(String emoji) {
        emojiPanelVisibility.set(View.GONE);
        if (TextUtils.isEmpty(emoji)) {
            return;
        }
        int index = activity.binding.contentEditText.getSelectionStart();
        String content = detailText.getValue();
        String newContent = content.substring(0, index) + emoji + content.substring(index);
        activity.binding.contentEditText.setText(buildHighlightedText(newContent));
        if (index + emoji.length() < 500) {
            activity.binding.contentEditText.setSelection(index + emoji.length());
        } else {
            ToastUtil.show(activity, "最多只能输入500字");
            activity.binding.contentEditText.setSelection(activity.binding.contentEditText.length());
        }
    }

    /**
     * Sets emojiClickListener on each model in EmojiHelper.emojis, so that grid taps reach
     * insertEmoji.
     */
    private void initEmojiAdapter() {
        emojiAdapter = new ListAdapter(activity, R.layout.item_comm_emoji);

        for (PositionClickModel emoji : emojis) {
            emoji.clickListener = emojiClickListener;
        }
        emojiAdapter.setDataList(emojis);
        activity.binding.emojiGridView.setAdapter(emojiAdapter);
        emojiAdapter.notifyDataSetChanged();
    }

    /**
     * Seeds the editor from an existing post: subjects, text, photos, topics and board. detailText
     * gets the raw text, so later insertions splice the same string. Photos get positions 0, 1, 2
     * and so on in order. The topic list is replaced without rebinding topicAdapter;
     * NewPostActiveDetailActivity.initView calls refreshTopics.
     */
    public void loadPost(GetPostRes res) {
        postRes = res;
        selectedSubjects = res.subjectNames;
        detailText.setValue(res.postDetails);
        if (!TextUtils.isEmpty(res.postDetails)) {
            activity.binding.contentEditText.setText(buildHighlightedText(res.postDetails));
        }
        if (res.photoUrls != null && res.photoUrls.size() > 0) {
            photoItems = new ArrayList<>();
            for (GetPostRes.PhotoUrls photoUrl : res.photoUrls) {
                photoItems.add(createPhotoItem(photoUrl.photoUrl, photoItems.size()));
            }
            photoAdapter.setList(photoItems);
        }
        selectedTopics = res.topicNames;
        sectionId = res.sectionId;

    }

    /**
     * Merges the current and newly picked paths through a HashSet, so a path picked again counts
     * once. More than 9 distinct paths rejects the whole pick and keeps the current photos.
     * Example: 7 existing plus 3 new gives 10, and the toast says 7 chosen and 2 left. Otherwise
     * the photos are rebuilt in the set's iteration order, which HashSet does not tie to pick
     * order, and renumbered from 0.
     */
    private void onPhotosPicked(ArrayList<String> res) {
        List<String> paths = new ArrayList<>();
        for (ItemClickModel photoItem : photoItems) {
            paths.add(photoItem.label);
        }
        paths.addAll(res);
        Set hs = new HashSet(paths);
        if (hs.size() > 9) {
            toast(String.format("最多可上传9张照片，您已经选择了%s张照片，还可以再选择%s张照片，请重新选择需要上传的照片", photoItems.size(), 9 - photoItems.size()));
            return;
        }

        photoItems.clear();
        for (Object object : hs) {
            String str = (String) object;
            photoItems.add(createPhotoItem(str, photoItems.size()));
        }
        photoAdapter.setNewData(photoItems);
        photoAdapter.notifyDataSetChanged();
    }

    private ItemClickModel createPhotoItem(String url, int pos) {
        ItemClickModel item = new ItemClickModel();
        item.label = url;
        item.position = pos;
        item.firstClickListener = photoPreviewListener;
        item.secondClickListener = photoRemoveListener;
        return item;
    }

    /**
     * A position out of range skips the removal but still renumbers the list. Each remaining item
     * gets its new index as position, so later preview and remove clicks address the right entry.
     */
    private void removePhoto(int position) {
        if (position < photoItems.size()) {
            photoItems.remove(position);
        }
        List<ItemClickModel> tempList = new ArrayList<>();
        for (int i = 0; i < photoItems.size(); i++) {
            ItemClickModel item = photoItems.get(i);
            item.position = i;
            tempList.add(item);
        }
        photoItems = tempList;
        photoAdapter.setNewData(photoItems);
        photoAdapter.notifyDataSetChanged();
        notifyChange();
    }

    /**
     * Hands the current selectedTopics object to the adapter, because that field is replaced on
     * load and on picker results.
     */
    public void refreshTopics() {
        topicAdapter.setNewData(selectedTopics);
        topicAdapter.notifyDataSetChanged();
    }

    private void removeTopicItem(GetTopicRes topicRes, View view) {
        removeTopic(topicRes.topicId);
    }

    private boolean containsTopicId(ArrayList<Integer> myTopicIds, int topicId) {
        for (Integer id : myTopicIds) {
            if (topicId == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the combined board and topic picker with the current board and topics; its result
     * replaces selectedTopics, sectionId and moduleName.
     */
    public void openModuleSelect(View view) {
        Intent intent = new Intent(activity, SelectModuleAndTopicActivity.class)
                .putExtra("boardId", sectionId)
                .putExtra("selectedTopics", selectedTopics);

        startActivityForResult(intent, REQUEST_MODULE_AND_TOPIC);
    }

    public void hideEmojiPanel() {
        emojiPanelVisibility.set(View.GONE);
    }


    /**
     * Handles the subject list response. onComplete2 takes the inherited data, wraps each subject
     * with subjectClickListener and hands the models to subjectAdapter.
     */
    public class SubjectListCallback extends BaseDataViewModel<ArrayList<SubjectRes>> {

        private SubjectListCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            subjects = data;
            List<SubjectClickModel> items = new ArrayList<>();
            for (SubjectRes subject : subjects) {
                SubjectClickModel model = new SubjectClickModel();
                model.subject = subject;
                model.clickListener = subjectClickListener;
                items.add(model);
            }
            subjectAdapter.setNewData(items);
        }

        @Override
        public void onSuccess(ArrayList<SubjectRes> res) {
            super.onSuccess(res);
        }
    }

    /**
     * Used by the emoji span's getSize, so the reported width matches the size the bitmap was
     * scaled to.
     */
    public static int getEmojiSize(NewPostActiveDetailActVM activityViewModel) {
        return activityViewModel.emojiSize;
    }

    /**
     * Every literal occurrence of a selected subject name gets a LinkSpan, and every emoji code
     * gets an ImageSpan of its bitmap scaled to emojiSize. Subject names are quoted so that regex
     * characters match literally, while emoji codes only escape '['. Each emoji's position field
     * is used as its drawable resource id, and a bitmap is decoded for each occurrence.
     */
    private SpannableStringBuilder buildHighlightedText(String text) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (SubjectRes subjectName : selectedSubjects) {
            List<Integer> indexes = FaceMatcher.findAll(java.util.regex.Pattern.quote(subjectName.subjectName), text);
            int size = subjectName.subjectName.length();
            for (Integer index : indexes) {
                spannable.setSpan(new LinkSpan() {
                                      @Override
                                      public void onClick(@NonNull View view) {
                                          Log.e("======", "on clicked: $clickedStr");
                                      }
                                  }
                        , index, index + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        for (PositionClickModel emoji : emojis) {
            List<Integer> indexes = FaceMatcher.findAll(emoji.title.replace("[", "\\["), text);
            int size = emoji.title.length();
            for (Integer index : indexes) {
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), emoji.position);
                spannable.setSpan(new ImageSpan(activity, EmojiHelper.scaleBitmap(bitmap, emojiSize, emojiSize)) {
                                      @Override
                                      public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                                          Drawable b = getDrawable();
                                          Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                                          // 计算y方向的位移
                                          int transY = ((y + y + fontMetricsInt.descent + fontMetricsInt.ascent) / 2) - b.getBounds().bottom / 2;
                                          canvas.save();
                                          canvas.translate(x, transY);
                                          b.draw(canvas);
                                          canvas.restore();
                                      }

                                      @Override
                                      public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
                                          // Reports only the width; fm is left unchanged, so the
                                          // text's own metrics set the line height.
                                          return getEmojiSize(NewPostActiveDetailActVM.this);
                                      }
                                  }
                        , index, index + size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

        return spannable;
    }

    /**
     * A subject pick that is not OK still resets replaceMode before the common early return. Every
     * other branch needs RESULT_OK and non-null data. REQUEST_TOPICS keeps the board, while
     * REQUEST_MODULE_AND_TOPIC takes a new one, which defaults to -1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SUBJECT) {
            if (resultCode != Activity.RESULT_OK) {
                replaceMode = true;
            }
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_MODULE:
                moduleName.set(data.getStringExtra("module"));
                sectionId = data.getIntExtra("id", -1);
                break;
            case REQUEST_MODULE_AND_TOPIC: {
                selectedTopics = (ArrayList<GetTopicRes>) data.getSerializableExtra("selectedTopic");
                sectionId = data.getIntExtra("id", -1);
                moduleName.set(data.getStringExtra("module"));
                refreshTopics();
                break;
            }
            case REQUEST_TOPICS:
                selectedTopics = (ArrayList) data.getSerializableExtra("resList");
                refreshTopics();
                break;
            case REQUEST_SUBJECT: {
                SubjectRes subject = (SubjectRes) data.getSerializableExtra("res");
                insertSubject(subject);
                replaceMode = true;
                break;
            }
            // 图片选择器返回的请求码
            case 12848:
            case 12852: {
                // imagePicker is the instance that openCamera created before starting the picker
                // that returns these codes.
                imagePicker.onActivityResult(requestCode, resultCode, data, paths -> onPhotosPicked(paths));
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onBackClicked() {
        // Back first closes an open emoji panel. If there is text, a topic or a photo, a confirm
        // dialog appears and only its confirm button finishes the activity; an empty editor leaves
        // through the base handler.
        if (emojiPanelVisibility.get() == View.VISIBLE) {
            emojiPanelVisibility.set(View.GONE);
        }
        else if (!TextUtils.isEmpty(detailText.getValue()) || (selectedTopics != null && selectedTopics.size() > 0) || (photoItems != null && photoItems.size() > 0)){
            new AlertDialogFragment.Builder()
                    .setTitle("确认要退出吗？")
                    .setMessage("当前未保存的信息将会丢失")
                    .setCancel("再想想",null).setCommit("确定", view -> onExitConfirmed(view)).show(activity.getSupportFragmentManager(), "");
        } else {
            super.onBackClicked();
        }
    }

    @Override
    public void rightTextOnClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
        // With no photos, saving stops when checkMutableStringNull flags detailText; the message
        // is passed with contentError.
        if ((photoAdapter.getItemCount() == 0 && checkMutableStringNull(detailText, contentError, "请输入活动详情内容，或选择1-9张图片"))) {
            return;
        }

        // A board and at least one topic are required.
        if (selectedTopics == null || selectedTopics.size() == 0 || sectionId == -1) {
            toast("请选择分类");
            return;
        }
        ArrayList<Integer> arrsubjectRes = new ArrayList<>();
        for (SubjectRes selectedSubject : selectedSubjects) {
            if (detailText.getValue().contains(selectedSubject.subjectName)) {
                arrsubjectRes.add(selectedSubject.subjectId);
            }
        }

        ArrayList<GetPostRes.PhotoUrls> temp = new ArrayList<>();
        // Each photo is sent as type 1 with its label, the path or URL as it was stored.
        if (photoAdapter.getItemCount() > 0) {
            for (ItemClickModel photoItem : photoItems) {
                GetPostRes.PhotoUrls p = new GetPostRes.PhotoUrls();
                p.photoUrl = photoItem.label;
                p.photoType = 1;
                temp.add(p);
            }
        }
        // subjectNames carries selectedSubjects as insertSubject last pruned it.
        GetPostRes res = new GetPostRes();
        res.sectionId = sectionId;
        res.subjectNames = selectedSubjects;
        res.photoUrls = temp;
        res.postDetails = this.detailText.getValue();
        res.topicNames = selectedTopics;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("res", res));
        activity.finish();
    }

}
