/*
 * Runs a one-to-one letter thread with a single peer. It fills the header from the peer's profile,
 * loads the history into a footer adapter, and sends text, picked or cropped images, videos and
 * shared posts. Every send first appends a local row and stores that row's adapter index in the
 * request's indexLocal. Text then passes a word check, and media pass an upload, before sendLetter
 * runs. The send observer finds the row again by that index, pushes a notice through
 * LetterPushTool and reloads the list. bindOtherAvatar must run before any load or send, because
 * all of them read otherAvatar.
 */
package com.bravobex.person.view.main.message.letter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.request.letter.LetterActionReq;
import com.bravobex.data.request.letter.LetterListReq;
import com.bravobex.data.request.letter.SendLetterReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetProfileRes;
import com.bravobex.data.response.letter.MsgLetterRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.new1.NewVideoActivity;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.toast.ToastUtil;
import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.gson.adapter.GsonProvider;
import app.network.api.UrlConfig;
import app.ui.views.RefreshHelper;
import app.model.base.EditorActionCallback;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.common.FileUriUtils;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.community.detail.PostNavigator;
import app.community.dialog.CheckWordDialog;
import app.community.emoji.EmojiHelper;
import app.common.dialog.AlertDialogFragment;
import app.feature.data.message.model.letter.PostDetailItem;
import app.feature.data.message.model.vote.LetterEditorActionListener;
import app.feature.data.message.model.vote.LetterPreviewReplyDialog;
import app.photo.picker.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh arrives through onRefresh, which fetches older pages. Long presses reach
 * onMenuAction through the registered LongClickDialogListener.
 */
public class LetterActVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshLoadListener {

    // 多媒体获取
    public static final int REQUEST_PICK_IMAGE = 991;
    /**
     * REQUEST_PICK_IMAGE and this code are also passed to requestPermissions. When either comes
     * back to onActivityResult with RESULT_OK, pickImage or pickVideo is called again to retry.
     */
    public static final int REQUEST_RECORD_VIDEO = 993;
    public static final int REQUEST_GENERIC = 1001;
    /**
     * startCrop launches with this code. Its result appends cropPath as an image row and uploads
     * it.
     */
    public static final int REQUEST_CROP_IMAGE = 1002;
    /**
     * NewVideoActivity returns with this code, carrying the chosen file under the "url" extra.
     */
    public static final int REQUEST_PICK_VIDEO = 1003;
    /**
     * 转发帖子
     */
    public static final int REQUEST_SHARE_POST = 1004;

    /**
     * Header fields bound to the layout. bindOtherAvatar fills them first, and ProfileObserver
     * fills them again once the profile arrives.
     */
    public ObservableField<String> avatarUrl, nickname, authLabel;
    /**
     * -1 when the peer's authType is above zero; otherwise the peer's virtualTypeId.
     */
    public ObservableInt badgeType;
    public ObservableField<String> badgeUrl;
    /**
     * hasMore starts true and turns false on an empty page or once the row count reaches state.
     * Each page result inverts loading rather than setting it, so it flips once per response.
     */
    public ObservableBoolean concerned, hasMore, loading;
    /**
     * inputText holds the edit box content and is cleared after a text send. pickImage and
     * pickVideo blank inputHint.
     */
    public ObservableField<String> inputText, inputHint;
    // 回复
    public ObservableBoolean replying;
    /**
     * Both are filled by the reply action in onMenuAction and blanked by clearReply.
     */
    public ObservableField<String> replyName, replyContent;
    /**
     * May be null. A long press is still consumed in that case, but nothing is shown.
     */
    public LongClickDialogListener longClickDialogListener;
    /**
     * Created on the first text preview in openMedia and reused after that. onDestory drops it.
     */
    public LetterPreviewReplyDialog textDialog;

    /**
     * Starts equal to cropDir, and each startCrop call replaces it. The crop result always reads
     * the latest value, so only the most recent crop is uploaded.
     */
    private String cropPath;

    public LetterActVM(BaseViewModelActivity activity) {
        super(activity);
        avatarUrl = new ObservableField<>();
        nickname = new ObservableField<>();
        authLabel = new ObservableField<>();
        badgeType = new ObservableInt(0);
        badgeUrl = new ObservableField<>();
        concerned = new ObservableBoolean(false);
        hasMore = new ObservableBoolean(true);
        loading = new ObservableBoolean(true);
        inputText = new ObservableField<>("");
        inputHint = new ObservableField<>("");
        replying = new ObservableBoolean(false);
        replyName = new ObservableField<>("");
        replyContent = new ObservableField<>("");
        // startCrop appends the millisecond time straight onto this path, giving a name such as
        // ".../cropImg" followed by the time and ".png".
        cropPath = cropDir = Environment.getExternalStorageDirectory() + "/aSample/cropImg";
        // The retry handler set as onAuthorClick on every row this user sends. It rebuilds a
        // request from the row at index i and resends it according to viewType. showAvatar is set
        // back to true first, because the failure handlers set it false.
        onSendClick = (View v1, int i, Object o) -> {
            PostDetailItem item = (PostDetailItem) o;
            SendLetterReq req = new SendLetterReq();
            req.indexLocal = i;
            req.msgTo = otherAvatar.accountId;
            // Types 4 and 5 both go out as 4 further down. Any other viewType only resets the flag
            // above and sends nothing.
            req.msgType = item.viewType;
            req.action = "send";
            item.showAvatar.set(true);
            switch (req.msgType) {
                case 1: // 文字
                    // Text goes through the word check in submitDetails. ReportObserver calls
                    // sendLetter only when nothing is flagged.
                    req.text = item.contentSpan.toString();
                    submitDetails(item.contentSpan.toString(), req);
                    break;
                case 2: // 图片
                    item.showBadge.set(true);
                    // Re-uploads from the local path kept on the row. UploadMediaObserver swaps in
                    // the uploaded URL before sending.
                    uploadMedia(item.imageUrl, req);
                    break;
                case 3: // 视频
                    item.showBadge.set(true);
                    // Video rows keep their file path in summary, not imageUrl.
                    uploadMedia(item.summary, req);
                    break;
                case 4: // 转发帖子
                case 5: // 转发视频帖子
                    // A shared post needs no upload. The whole GetPostRes goes as JSON in text,
                    // with the post id as annexId.
                    GetPostRes res = item.post;
                    req.indexLocal = i;
                    req.msgTo = otherAvatar.accountId;
                    req.msgType = 4;
                    req.annexId = res.postId;
                    req.text = gson.toJson(res);
                    sendLetter(req);
                    break;
            }
        };
        // bindTextWatcher passes edit views to this listener's onDoneAction.
        textWatcher = new LetterEditorActionListener(this);
        // Given to each row as onLikeClick. The object passed is the row's MsgLetterRes.
        onMediaClick = (View v, int position, Object t) -> {
            openMedia(v, position, t);
        };
        // Given to each row as onMoreClick. The object passed is a GetPostRes.
        onPostClick = (View v, int position, Object t) -> {
            openPost(v, position, t);
        };
        // onRefresh increments before it requests, so the first page asked for is 1.
        // ProfileObserver makes that first call.
        pageNum = 0;
        // Rows run oldest first. Loaded pages are inserted at index 0, and new sends are appended
        // at the end.
        adapter = new FooterQuickAdapter<>(R.layout.item_letter_activity);
        // 创建图片缓存目录
        File dir = new File(cropDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // 自己的头像信息
        selfAvatar = new AvatarInfo();
        selfAvatar.avatarUrl = UserSession.getUserInfo().avatar;
        selfAvatar.name = UserSession.getUserInfo().employeeNick;
        selfAvatar.virtualTypeId = 0;
    }

    /**
     * Every row is built here. The long-press lambda captures the row itself, and the row's
     * profile click always opens the peer's profile, whichever side the row is on.
     */
    private PostDetailItem createItem() {
        PostDetailItem item = new PostDetailItem();
        item.onLongClickListener = (View v) -> {
            return onItemLongClick(item, v);
        };
        item.onLikeClick = onMediaClick;
        item.onMoreClick = onPostClick;
        item.onClickListener = this::openProfile;
        return item;
    }

    /**
     * Hands the image to the system crop activity. With return-data false, the result is written
     * to the file at cropPath and not returned in the intent, so the crop case in onActivityResult
     * reads cropPath.
     */
    private void startCrop(String croppedUri) {
        Uri uri = FileUriUtils.getUriFromPath(activity, croppedUri);
        File dir = new File(cropDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Refreshes the name on each crop, so earlier crop files are not overwritten.
        cropPath = cropDir + System.currentTimeMillis() + ".png";
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("output", Uri.fromFile(new File(cropPath)));
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    /**
     * Returning true consumes the long press whether or not a listener is set.
     */
    private boolean onItemLongClick(PostDetailItem item, View v1) {
        if (longClickDialogListener != null) {
            longClickDialogListener.onLongDialogClick(v1, item);
        }
        return true;
    }

    /**
     * Goes to the delete endpoint, with delType chosen by which side the row is on.
     */
    private void deleteItem(PostDetailItem item, View v1) {
        // 彻底删除
        sendLetterAction(item, true);
    }

    /**
     * Goes to the recall endpoint, with no delType.
     */
    private void recallItem(PostDetailItem item, View v1) {
        // 撤回
        sendLetterAction(item, false);
    }

    /**
     * Returns early when checkObservableStringNull rejects the input. i is the row count before
     * the append, so it becomes the new row's index; for example, with 7 rows the new one is index
     * 7 and the request carries 7.
     */
    private void sendText(TextView textView) {
        if (checkObservableStringNull(inputText, inputHint, "私信不能为空哦")) return;
        int i = adapter.getItemCount();
        SendLetterReq req = new SendLetterReq();
        req.msgTo = otherAvatar.accountId;
        req.msgType = 1;
        req.text = inputText.get();
        req.indexLocal = i;
        // Quotes a letter only while the reply banner is showing. replyTo is the quoted letter's
        // seq as a string.
        if (replyItem != null && replying.get()) {
            req.replyTo = replyItem.letter.seq + "";
            // Only the banner is cleared here. replyItem is still needed below and is nulled at
            // the end.
            clearReply();
        }
        submitDetails(textView.getText().toString(), req);
        PostDetailItem item = createItem();
        item.position = i;
        item.viewType = 1;
        item.alignRight = true;
        item.contentSpan = EmojiHelper.getEmojiTextWithSize(inputText.get(), R.dimen.sp_16);
        item.avatarInfo = selfAvatar;
        item.onAuthorClick = onSendClick;
        // 引用消息
        if (req.replyTo != null && replyItem.letter != null) {
            item.previousLetter = replyItem.letter;
            String replyContent = replyItem.letter.toEmployeeNick + "：\n";
            MsgLetterRes res = replyItem.letter;
            switch (res.msgType) {
                case 1:
                    replyContent += replyItem.letter.text;
                    break;
                case 2:
                    replyContent += "[图片]";
                    break;
                case 3:
                    replyContent += "[视频]";
                    break;
                case 4:
                case 5:
                    try {
                        // Takes the title from the shared post's JSON. Any parse failure falls
                        // back to the generic label in the catch.
                        replyContent += String.format("分享了帖子《%s》", gson.fromJson(res.text, GetPostRes.class).postTitle);
                    } catch (Exception e) {
                        replyContent += "[分享了一篇帖子]";
                    }
                    break;
            }
            item.titleSpan = EmojiHelper.getEmojiTextWithSize(replyContent, R.dimen.sp_16);
        }
        addItem(item);
        // Input and reply target are reset only after the row is added, so a repeat send does not
        // quote again.
        inputText.set("");
        replyItem = null;
    }

    /**
     * Opens a row's content by letter type: 1 text preview, 2 image viewer, 3 video player, 4 and
     * 5 the shared post.
     */
    private void openMedia(View v, int position, Object object) {
        MsgLetterRes res = (MsgLetterRes) object;
        switch (res.msgType) {
            case 1://文本，预览
                if (textDialog == null) {
                    textDialog = new LetterPreviewReplyDialog(activity);
                }
                // The preview header is the sender's nick followed by the full text.
                textDialog.setText(res.fromEmployeeNick + "：\n" + res.text);
                textDialog.show(activity);
                break;
            case 2:// 图片预览
                ArrayList<String> images = new ArrayList<>();
                images.add(res.mediaPath);
                app.media.preview.ImagePreviewer.show(activity, images, 0);
                break;
            case 3://视频，跳转预览界面
                Intent intent = new Intent(activity, VideoPreviewActivity.class);
                intent.putExtra("url", res.mediaPath);
                // The same media path is passed as the video and as its preview image.
                intent.putExtra("previewImgUrl", res.mediaPath);
                intent.putExtra("showDeleteBtn", false);
                activity.startActivity(intent);
                break;
            case 4:
            case 5:
                try {
                    // A post whose JSON fails to parse shows a toast instead of navigating.
                    GetPostRes getPostRes = gson.fromJson(res.text, GetPostRes.class);
                    PostNavigator.jumpToPost(activity, getPostRes);
                } catch (Exception e) {
                    ToastUtil.show(activity, "获取帖子信息失败！请重试");
                }
                break;
        }
    }

    private void openPost(View v, int position, Object t) {
        // 打开帖子，转交给PostNavigator
        PostNavigator.jumpToPost(activity, (GetPostRes) t);
    }


    /**
     * Each image gets its own row and its own upload. The index is read inside the loop, so with
     * 10 rows, three images map to indexes 10, 11 and 12. An exception stops the remaining images,
     * but rows already added stay.
     */
    private void sendImages(ArrayList<String> images) {
        try {
            for (String image : images) {
                int i = adapter.getItemCount();
                PostDetailItem item = createItem();
                item.position = i;
                item.alignRight = true;
                item.showBadge.set(true);
                item.avatarInfo = selfAvatar;
                item.imageUrl = image;
                item.viewType = 2;
                item.onAuthorClick = onSendClick; // 补发需要，点击发送按钮重新请求上传
                addItem(item);
                // 上传图片并添加
                SendLetterReq req = new SendLetterReq();
                req.indexLocal = i;
                req.msgTo = otherAvatar.accountId;
                req.msgType = 2;
                req.mediaPath = image;
                uploadMedia(image, req);
            }
        } catch (Exception e) {
            Log.e("======", String.format("onActivityResult: %s", Log.getStackTraceString(e)));
            toast("读取图片失败！请重试");
        }
    }

    private void sendImagesOnUiThread(ArrayList<String> images) {
        // The picker hands its list back through a callback, so rows are added on the UI thread.
        activity.runOnUiThread(() -> {
            sendImages(images);
        });
    }

    /**
     * Opens the system screen for all-files access. Only the Huawei branches of pickImage offer
     * it.
     */
    private void openAllFilesSettings(View v) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        startActivity(intent);
    }

    private void requestImagePermission(View v) {
        requestPermission(REQUEST_PICK_IMAGE);
    }

    private void requestVideoPermission(View v) {
        requestPermission(REQUEST_RECORD_VIDEO);
    }

    /**
     * Always reloads from page 1, with the page size taken from adapter.getItemCount() (and one more) instead of the fixed
     * 20 used by onRefresh.
     */
    private void loadInitialLetters() {
        // With 25 rows shown this asks for page 1 with 26 letters, so the reload covers the whole
        // visible window.
        LetterListReq req = new LetterListReq();
        req.pageNum = 1;
        // one more than the rows shown: a letter that has just arrived is not among them
        req.pageSize = adapter.getItemCount() + 1;
        req.msgTo = otherAvatar.accountId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageListPath, req,
                new InitialLoadObserver());
    }

    /**
     * The counter grows on every call. After three calls, pickImage and pickVideo stop prompting
     * while permission is still missing.
     */
    private void requestPermission(int code) {
        // Counts requests, not denials. Below API 23 the counter still grows, but no request is
        // made.
        permissionDenyCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(requiredPermissions, code);
        }
    }

    private void sendLetter(SendLetterReq req) {
        // The request is the tag, so SendMessageObserver can find the row by indexLocal.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageAddPath, req,
                new SendMessageObserver().setTag(req));
    }

    private void uploadMedia(String imagePath, SendLetterReq req) {
        // The request rides as the tag until the upload returns the media URL.
        ApiManager.getInstance().getRequestHelper().uploadFile(imagePath, new UploadMediaObserver().setTag(req));
    }

    /**
     * Needs item.letter, which is set only on rows built from loaded letters. delLocalOnly picks
     * the delete path, with delType 1 for own letters and 2 for the peer's; false picks the recall
     * path.
     */
    private void sendLetterAction(PostDetailItem item, boolean delLocalOnly) {
        LetterActionReq req = new LetterActionReq();
        req.seq = item.letter.seq;
        if (delLocalOnly) {
            req.delType = item.alignRight ? 1 : 2;
        }
        ApiManager.getInstance().getRequestHelper().request(
                delLocalOnly ? UrlConfig.messageDelPath : UrlConfig.messageRecallPath,
                req,
                new RecallObserver().setTag(req));
    }

    private void addItem(PostDetailItem item) {
        insertItemWithTime(item);
    }

    /**
     * 插入时间戳
     */
    private void insertItemWithTime(PostDetailItem item) {
        // Local rows take the current time, so the divider check compares against device time.
        item.timestamp = System.currentTimeMillis();
        item.subject = DateHelper.format(new Date(item.timestamp), DateHelper.DateHelperFormat.yyyy_mm_dd_hh_mm_ss);
        if (adapter.getItemCount() > 0) {
            PostDetailItem previousItem = adapter.getItem(adapter.getItemCount() - 1);
            // A divider shows when more than two minutes have passed since the last row. A
            // 3-minute gap shows one; a 90-second gap does not. The first row keeps showDivider at
            // its default.
            if (item.timestamp - previousItem.timestamp > MESSAGE_GROUP_INTERVAL_MS) {
                item.showDivider.set(true);
            } else {
                item.showDivider.set(false);
            }
        }
        adapter.addData(item);
        // Runs after every append. It is the same callback scrollToBottomAfterDelay runs.
        if (dataChangedCallback != null) {
            dataChangedCallback.run();
        }
    }

    private boolean hasStoragePermission() {
        // Runtime permissions exist only from API 23. From there, all three entries must be
        // granted, camera included, even for picking video.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String p : requiredPermissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Sends the text under "details" to checkPostUrl. ReportObserver treats a list of words as
     * flagged and an empty result as clear to send.
     */
    private void submitDetails(String details, SendLetterReq req) {
        Map<String, Object> map = new HashMap<>();
        map.put("details", details);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.checkPostUrl, map, new ReportObserver().setTag(req));
    }

    /**
     * 2 × 60 × 1000 = 120000 ms, the gap that starts a new time group.
     */
    private final int MESSAGE_GROUP_INTERVAL_MS = 2 * 60 * 1000;
    /**
     * Only requestPermission changes it, and only upward.
     */
    private int permissionDenyCount = 0;
    private final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    // 聊天对象
    private AvatarInfo otherAvatar;

    // 头像信息
    private AvatarInfo selfAvatar;

    /**
     * Long presses show nothing until a listener is set here.
     */
    public void setLongClickListener(LongClickDialogListener listener) {
        this.longClickDialogListener = listener;
    }

    /**
     * replyItem is set for every action, and sendText uses it for the quote.
     */
    public void onMenuAction(int action, PostDetailItem item) {
        // The reply action also sets replying, which makes sendText attach replyTo. Recall clears
        // replyItem after it succeeds.
        this.replyItem = item;
        switch (action) {
            case LongClickDialogListener.ACTION_COPY: // 复制
                // Copies contentSpan, which only text rows fill.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.contentSpan.toString());
                toast("文字已复制");
                break;
            case LongClickDialogListener.ACTION_REPLY: // 回复
                // Only types 1 to 5 fill replyContent. The header name is our own nick for
                // right-aligned rows and the peer's for the others.
                switch (item.viewType) {
                    case 1:
                        replyContent.set(item.contentSpan.toString());
                        break;
                    case 2:
                        replyContent.set("[图片]");
                        break;
                    case 3:
                        replyContent.set("[视频]");
                        break;
                    case 4:
                    case 5:
                        try {
                            GetPostRes res = gson.fromJson(item.letter.text, GetPostRes.class);
                            replyContent.set(String.format("分享了帖子《%s》", res.postTitle));
                        } catch (Exception e) {
                            replyContent.set("[分享了一篇帖子]");
                        }
                        break;
                }

                replyName.set((item.alignRight ? selfAvatar : otherAvatar).name);
                replying.set(true);
                break;
            case LongClickDialogListener.ACTION_RECALL: // 撤回
                // The confirming button is the one given to setCancel; the setCommit button only
                // closes the dialog.
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("确定要撤回当前消息吗？\n撤回的消息将不可恢复")
                        .setCancel("确定", (View v1) -> {
                            recallItem(item, v1);
                        })
                        .setCommit("再想想", null)
                        .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                break;
            case LongClickDialogListener.ACTION_DELETE: // 删除
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("确定要删除当前消息吗？\n删除的消息将在你的消息列表中不可恢复")
                        .setCancel("确定", (View v1) -> {
                            deleteItem(item, v1);
                        })
                        .setCommit("再想想", null)
                        .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                break;
        }
    }

    public void openProfile(View v) {
        // Always the peer's account, whichever row or header was tapped.
        startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", otherAvatar.accountId));
    }

    public void toggleConcern(View v) {
        ConcernReq req = new ConcernReq();
        // 2 while followed, so a tap unfollows; 1 otherwise. FollowObserver flips concerned when
        // the call returns.
        req.operationType = concerned.get() ? 2 : 1;
        req.followAccountId = otherAvatar.accountId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, new FollowObserver());
    }

    public void pickImage(View v) {
        inputHint.set("");
        // After three permission requests this stops here while permission is still missing.
        if (permissionDenyCount >= 3 && !hasStoragePermission()) {
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("您多次拒绝了相关权限，将无法正常使用选择图片和拍照功能。\n路径：设置->应用管理->星河应用->权限")
                    .setCommit("好的", null)
                    .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
            return;
        }
        // API 30 is Android 11. Below it runtime storage permissions are checked; from it,
        // all-files access via isExternalStorageManager is checked instead.
        if (Build.VERSION.SDK_INT < 30) {
            if (hasStoragePermission()) {
                // Up to 9 images, with the camera on. Results come back through the picker codes
                // in onActivityResult.
                imagePicker = ImagePreviewer.create()
                        .setCameraEnabled(true)
                        .setMaxCount(9);
                imagePicker.start(activity);
            } else {
                // On Huawei devices the dialog opens the all-files settings screen. Elsewhere it
                // asks for permissions with REQUEST_PICK_IMAGE.
                if (Build.BRAND.toLowerCase(Locale.ROOT).equals("huawei")) {
                    new AlertDialogFragment.Builder()
                            .setTitle("提示")
                            .setMessage("请授予读取和存储文件的权限，以便拍照、选择和裁剪图片")
                            .setCancel("先不用", null)
                            .setCommit("去设置", (View v1) -> {
                                openAllFilesSettings(v1);
                            })
                            .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                } else {
                    new AlertDialogFragment.Builder()
                            .setTitle("提示")
                            .setMessage("请授予读取和存储文件的权限，以便拍照、选择和裁剪图片")
                            .setCancel("先不用", null)
                            .setCommit("好的", (View v1) -> {
                                requestImagePermission(v1);
                            })
                            .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                }
            }
        } else {
            // From API 30 the picker opens only with all-files access; runtime grants alone are
            // not enough.
            if (Environment.isExternalStorageManager()) {
                imagePicker = ImagePreviewer.create()
                        .setCameraEnabled(true)
                        .setMaxCount(9);
                imagePicker.start(activity);
            } else {
                if (Build.BRAND.toLowerCase(Locale.ROOT).equals("huawei")) {
                    new AlertDialogFragment.Builder()
                            .setTitle("提示")
                            .setMessage("请授予读取和存储文件的权限，以便拍照、选择和裁剪图片")
                            .setCancel("先不用", null)
                            .setCommit("去设置", (View v1) -> {
                                openAllFilesSettings(v1);
                            })
                            .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                } else {
                    new AlertDialogFragment.Builder()
                            .setTitle("提示")
                            .setMessage("请授予读取和存储文件的权限，以便拍照、选择和裁剪图片")
                            .setCancel("先不用", null)
                            .setCommit("好的", (View v1) -> {
                                requestImagePermission(v1);
                            })
                            .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                }
            }
        }
    }

    public void pickVideo(View v) {
        inputHint.set("");
        // As in pickImage, the three-request limit blocks only while permission is still missing.
        if (permissionDenyCount >= 3) {
            if (!hasStoragePermission()) {
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("您多次拒绝了相关权限，将无法正常使用选择图片和拍照功能。\n路径：设置->应用管理->星河应用->权限")
                        .setCommit("好的", null)
                        .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
                return;
            }
        }
        if (hasStoragePermission()) {
            // The recorded or chosen video returns with REQUEST_PICK_VIDEO.
            startActivityForResult(new Intent(activity, NewVideoActivity.class), REQUEST_PICK_VIDEO);
        } else {
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("请授予读取和存储文件的权限，以便录像和选择视频")
                    .setCancel("先不用", null)
                    .setCommit("好的", (View v1) -> {
                        requestVideoPermission(v1);
                    })
                    .show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
        }
    }

    /**
     * Read by the observers via adapter.getItem(indexLocal), so an index holds only while no rows
     * are inserted ahead of it.
     */
    public FooterQuickAdapter<PostDetailItem> adapter;
    public ItemClickedListener onSendClick;
    public EditorActionCallback textWatcher;
    public ItemClickedListener onMediaClick, onPostClick;
    /**
     * Set by onMenuAction and read by sendText for the quote. sendText and RecallObserver null it.
     */
    private PostDetailItem replyItem;
    /**
     * Created only in pickImage. The picker result codes in onActivityResult use it, so pickImage
     * must have run on this instance first.
     */
    private ImagePreviewer imagePicker;
    /**
     * The page last requested by onRefresh. The observers check it for 1 to decide on clearing,
     * the callback and the "no older messages" toast.
     */
    public int pageNum;
    /**
     * Run after rows change and after the delay below.
     */
    public Runnable dataChangedCallback;

    /** Scrolls the thread to its last letter once the first page has had time to lay out. */
    public void scrollToBottomAfterDelay(Activity activity) {
        // Waits 300 ms on the decor view before running the callback.
        activity.getWindow().getDecorView().postDelayed(() -> {
            if (dataChangedCallback != null) {
                dataChangedCallback.run();
            }
        }, 300);
    }
    /**
     * Set once in the constructor. startCrop builds file names from it.
     */
    private final String cropDir;

    @Override
    public void onRefresh() {
        pageNum++;
        //下拉刷新
        LetterListReq req = new LetterListReq();
        req.pageNum = pageNum;
        req.pageSize = 20;
        req.msgTo = otherAvatar.accountId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageListPath, req,
                new PageLoadObserver());
    }

    @Override
    public void onLoadMore() {
        // 上拉加载
        RefreshHelper.removeListener(this);
    }

    public void openSharePost(View v) {
        // The chosen post returns under the "res" extra with REQUEST_SHARE_POST.
        startActivityForResult(new Intent(activity, LetterSharePostActivity.class), REQUEST_SHARE_POST);
    }

    public void bindTextWatcher(TextView et) {
        textWatcher.onDoneAction(et);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLetterPush(LetterPushTool.LetterMqMessage msg) {
        // Pushes from any other account are ignored. It receives only between onResume and
        // onPause, while registered on EventBus.
        if (msg.fromId != otherAvatar.accountId) return;
        loadInitialLetters();
        // Runs at once, before the reload returns. InitialLoadObserver runs it again when pageNum
        // is 1.
        if (dataChangedCallback != null) {
            dataChangedCallback.run();
        }
    }


    /**
     * Handles a full reload from page 1. Each result is placed with adapter.addData(0, item), and the
     * divider check compares against the row held at position 0.
     */
    public class InitialLoadObserver extends BaseObserver<List<MsgLetterRes>> {
        private InitialLoadObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // Inverts loading, so a reload that overlaps a page load can leave it flipped the
            // other way.
            loading.set(!loading.get());
            // the reloaded page replaces the rows shown (its size is their count, a letter just sent among them);
            // a letter still being sent, a row past those the page covers, stays at its position
            List<PostDetailItem> unsent = new ArrayList<>();
            // Only rows past the page's size are checked. With 11 rows and 10 letters back, index
            // 10 is kept if its letter is null; with 12 letters back, none are kept.
            for (PostDetailItem shown : adapter.getData().subList(Math.min(data.size(), adapter.getData().size()), adapter.getData().size())) {
                if (shown.letter == null) unsent.add(shown);
            }
            // Replaced with an empty list, so positions restart from zero.
            adapter.setNewData(new ArrayList<>());
            // Each letter is inserted at index 0, so the last element of data ends up at the top.
            for (MsgLetterRes res : data) {
                PostDetailItem item = createItem();
                item.alignRight = res.fromAccountId == UserSession.getUserInfo().accountId;
                // A recalled letter becomes a placeholder row with only hasVoice set, and no
                // letter, type or timestamp.
                if ("recall".equals(res.action)) {
                    item.hasVoice = true;
                } else {
                    item.letter = res;
                    item.subject = res.createTime;
                    switch (res.msgType) {
                        case 1:
                            if (TextUtils.isEmpty(res.text)) {
                                item.contentSpan = new SpannableStringBuilder("");
                            } else {
                                item.contentSpan = EmojiHelper.getEmojiTextWithSize(res.text, R.dimen.sp_16);
                            }
                            break;
                        case 2:
                            item.imageUrl = res.mediaPath;
                            break;
                        case 3:
                            item.summary = res.mediaPath;
                            break;
                    }
                    if (res.replyMsg != null) {
                        item.previousLetter = res.replyMsg;
                        String replyContent = res.replyMsg.toEmployeeNick + "：\n";
                        MsgLetterRes res1 = res.replyMsg;
                        switch (res1.msgType) {
                            case 1:
                                replyContent += res.replyMsg.text;
                                break;
                            case 2:
                                replyContent += "[图片]";
                                break;
                            case 3:
                                replyContent += "[视频]";
                                break;
                            case 4:
                            case 5:
                                try {
                                    replyContent += String.format("分享了帖子《%s》", GsonProvider.getGson().fromJson(res1.text, GetPostRes.class).postTitle);
                                } catch (Exception e) {
                                    replyContent += "[分享了一篇帖子]";
                                }
                                break;
                        }
                        item.titleSpan = EmojiHelper.getEmojiTextWithSize(replyContent, R.dimen.sp_16);
                    }
                    item.viewType = res.msgType;
                    // Both shared-post types parse the post JSON. PageLoadObserver uses msgType >
                    // 3 instead.
                    if (res.msgType == 4 || res.msgType == 5) {
                        // 解析分享的帖子
                        item.parseAndBind(res.text);
                    }
                    item.timestamp = res.msgTime;
                    item.avatarInfo = item.alignRight ? selfAvatar : otherAvatar;
                    // 插入时间分隔符
                    if (adapter.getItemCount() > 0) {
                        PostDetailItem previousItem = adapter.getItem(0);
                        if (previousItem.timestamp - item.timestamp < MESSAGE_GROUP_INTERVAL_MS) {
                            previousItem.showDivider.set(false);
                        }
                    }
                }
                adapter.addData(0, item);
            }
            // Unsent rows go after the reloaded letters, keeping them at the end.
            adapter.addData(unsent);
            if (dataChangedCallback != null && pageNum == 1) {
                dataChangedCallback.run();
            }
            // hasMore turns off once adapter.getItemCount() reaches total.
            if (adapter.getItemCount() >= state) {
                hasMore.set(false);
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // Also inverts rather than sets loading. The toast shows only for pages after the
            // first.
            loading.set(!loading.get());
            hasMore.set(false);
            if (pageNum > 1)
                ToastUtil.show(activity, "没有更早之前的信息了");
        }
    }

    /**
     * Copies the profile into otherAvatar, which peer rows share as avatarInfo, so those rows see
     * the update too. It then refreshes the header and calls onRefresh, so the first history page
     * loads only after the profile arrives.
     */
    public class ProfileObserver extends BaseObserver<GetProfileRes> {
        private ProfileObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            concerned.set(data.follow);
            otherAvatar.avatarUrl = data.avatar;
            otherAvatar.name = data.employeeNick;
            otherAvatar.authType = data.authType;
            otherAvatar.virtualTypeId = data.virtualTypeId;
            otherAvatar.badgeUrl = data.avatarMedal;
            otherAvatar.bConcerned.set(data.follow);
            avatarUrl.set(otherAvatar.avatarUrl);
            nickname.set(otherAvatar.name);
            authLabel.set(PositionLookup.getPositionName(otherAvatar.authType));
            badgeType.set(otherAvatar.authType > 0 ? -1 : otherAvatar.virtualTypeId);
            badgeUrl.set(otherAvatar.badgeUrl);
            concerned.set(otherAvatar.bConcerned.get());
            onRefresh();
        }
    }

    /**
     * Both outcomes go through onEmpty, so a successful call flips concerned exactly once.
     */
    public class FollowObserver extends BaseObserver<String> {
        private FollowObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            concerned.set(!concerned.get());
        }
    }

    /**
     * A success is handled the same way as an empty response.
     */
    public class SendMessageObserver extends BaseObserver {
        private SendMessageObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            onEmpty();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtil.show(activity, "消息发送失败！请稍后再试");
            // 发送失败
            SendLetterReq req = (SendLetterReq) tag;
            PostDetailItem item = adapter.getItem(req.indexLocal);
            item.showBadge.set(false);
            item.showAvatar.set(false);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            SendLetterReq req = (SendLetterReq) tag;
            // 刷新UI
            PostDetailItem item = adapter.getItem(req.indexLocal);
            item.showBadge.set(false);
            item.showAvatar.set(true);
            if (dataChangedCallback != null) {
                dataChangedCallback.run();
            }
            // 推送提醒
            LetterPushTool.LetterMqMessage msg = new LetterPushTool.LetterMqMessage();
            msg.fromId = UserSession.getUserInfo().accountId;
            msg.fromName = UserSession.getUserInfo().employeeNick;
            msg.fromAuthType = UserSession.getUserInfo().authType;
            msg.fromVirtualTypeId = UserSession.getUserInfo().virtualTypeId;
            msg.fromAvatar = UserSession.getUserInfo().avatar;
            msg.toId = otherAvatar.accountId;
            msg.msgType = item.viewType;
            msg.msgTime = System.currentTimeMillis();
            msg.createTime = simpleDateTimeFormat.format(msg.msgTime);
            switch (item.viewType) {
                case 1:
                    msg.text = item.contentSpan.toString();
                    break;
                case 2:
                    msg.mediaPath = item.imageUrl;
                    break;
                case 3:
                    msg.mediaPath = item.summary;
                    break;
            }
            LetterPushTool.getInstance().sendMessage(msg);
            // Reloads from page 1 so the server's copy, with its seq, replaces the local row.
            loadInitialLetters();
        }
    }

    /**
     * Extends BaseDataViewModel, not BaseObserver. onSuccess reads mediaUrl, which only
     * fillDataFromRows sets from the response's msg.
     */
    public class UploadMediaObserver extends BaseDataViewModel<String> {

        public String mediaUrl;

        private UploadMediaObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            SendLetterReq req = (SendLetterReq) tag;
            // The local path is swapped for the uploaded URL on the same request object, and the
            // request is then sent.
            req.mediaPath = mediaUrl;
            sendLetter(req);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The upload can end after the screen is gone, so the toast and row flags wait for a
            // non-null activity.
            if (activity != null) {
                ToastUtil.show(activity, "上传媒体文件失败！请重新选择");
                SendLetterReq req = (SendLetterReq) tag;
                adapter.getItem(req.indexLocal).showAvatar.set(false);
                adapter.getItem(req.indexLocal).showBadge.set(false);
            }
        }

        @Override
        public void fillDataFromRows(BaseModel<String> model) {
            super.fillDataFromRows(model);
            mediaUrl = model.msg;
        }

        /**
         * Toasts server messages only while an activity is attached.
         */
        @Override
        public void showMessage(String msg) {
            if (activity != null) {
                ToastUtil.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles both recall and delete calls.
     */
    public class RecallObserver extends BaseObserver {
        private RecallObserver() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            toast("操作失败！请重试");
        }

        /**
         * The list is reloaded, and the peer gets a recall push carrying the seq of the tagged
         * request.
         */
        @Override
        public void onEmpty() {
            super.onEmpty();
            loadInitialLetters();
            // Deletes go through here too, so both actions push with action "recall".
            LetterPushTool.LetterMqMessage msg = new LetterPushTool.LetterMqMessage();
            msg.fromId = UserSession.getUserInfo().accountId;
            msg.fromName = UserSession.getUserInfo().employeeNick;
            msg.fromAuthType = UserSession.getUserInfo().authType;
            msg.fromVirtualTypeId = UserSession.getUserInfo().virtualTypeId;
            msg.fromAvatar = UserSession.getUserInfo().avatar;
            msg.toId = otherAvatar.accountId;
            msg.action = "recall";
            msg.msgTime = System.currentTimeMillis();
            msg.createTime = simpleDateTimeFormat.format(msg.msgTime);
            msg.seq = ((LetterActionReq) tag).seq;
            LetterPushTool.getInstance().sendMessage(msg);
            replyItem = null;
        }
    }

    /**
     * Prepends an older page. The callback runs and the hasMore check is made after each inserted
     * row, not once per page.
     */
    public class PageLoadObserver extends BaseObserver<List<MsgLetterRes>> {
        private PageLoadObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            loading.set(!loading.get());
            // The list is cleared only for page 1 and only when adapter.getData() is not null.
            if (pageNum == 1 && adapter.getData() != null) {
                // Cleared in place on the data list rather than through setNewData.
                adapter.getData().clear();
            }
            for (MsgLetterRes res : data) {
                PostDetailItem item = createItem();
                item.alignRight = res.fromAccountId == UserSession.getUserInfo().accountId;
                if ("recall".equals(res.action)) {
                    item.hasVoice = true;
                } else {
                    item.letter = res;
                    item.subject = res.createTime;
                    switch (res.msgType) {
                        case 1:
                            if (TextUtils.isEmpty(res.text)) {
                                item.contentSpan = new SpannableStringBuilder("");
                            } else {
                                item.contentSpan = EmojiHelper.getEmojiTextWithSize(res.text, R.dimen.sp_16);
                            }
                            break;
                        case 2:
                            item.imageUrl = res.mediaPath;
                            break;
                        case 3:
                            item.summary = res.mediaPath;
                            break;
                    }
                    if (res.replyMsg != null) {
                        item.previousLetter = res.replyMsg;
                        String replyContent = res.replyMsg.toEmployeeNick + "：\n";
                        MsgLetterRes res1 = res.replyMsg;
                        switch (res1.msgType) {
                            case 1:
                                replyContent += res.replyMsg.text;
                                break;
                            case 2:
                                replyContent += "[图片]";
                                break;
                            case 3:
                                replyContent += "[视频]";
                                break;
                            case 4:
                            case 5:
                                try {
                                    replyContent += String.format("分享了帖子《%s》", GsonProvider.getGson().fromJson(res1.text, GetPostRes.class).postTitle);
                                } catch (Exception e) {
                                    replyContent += "[分享了一篇帖子]";
                                }
                                break;
                        }
                        item.titleSpan = EmojiHelper.getEmojiTextWithSize(replyContent, R.dimen.sp_16);
                    }
                    item.viewType = res.msgType;
                    // Any type above 3 is parsed as a shared post.
                    if (res.msgType > 3) {
                        // 解析分享的帖子
                        item.parseAndBind(res.text);
                    }
                    item.timestamp = res.msgTime;
                    item.avatarInfo = item.alignRight ? selfAvatar : otherAvatar;
                    // 插入时间分隔符
                    if (adapter.getItemCount() > 0) {
                        // The same two-minute check as in InitialLoadObserver, against the current
                        // top row.
                        PostDetailItem previousItem = adapter.getItem(0);
                        if (previousItem.timestamp - item.timestamp < MESSAGE_GROUP_INTERVAL_MS) {
                            previousItem.showDivider.set(false);
                        }
                    }
                }
                adapter.addData(0, item);
                if (dataChangedCallback != null) {
                    dataChangedCallback.run();
                }
                // With state at 40, for example, hasMore turns off as soon as the 40th row is
                // inserted.
                if (adapter.getItemCount() >= state) {
                    hasMore.set(false);
                }
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            loading.set(!loading.get());
            hasMore.set(false);
            if (pageNum > 1)
                ToastUtil.show(activity, "没有更早之前的信息了");
        }
    }

    /**
     * onSuccess means words were flagged: the row is marked failed and a dialog lists them.
     */
    public class ReportObserver extends BaseObserver<List<String>> {
        private ReportObserver() {
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            adapter.getItem(((SendLetterReq) tag).indexLocal).showAvatar.set(false);
            StringBuilder builder = new StringBuilder();
            for (String word : data) {
                // Words are joined with commas, and the trailing comma is cut; ["a","b"] gives
                // "a,b".
                builder.append(word + ",");
            }
            CheckWordDialog dialog = new CheckWordDialog();
            dialog.setWords(builder.substring(0, builder.length() - 1));
            dialog.show(((BaseViewModelActivity) activity).getSupportFragmentManager(), "");
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ToastUtil.show(activity, "消息发送失败！请稍后再试");
            // Only showAvatar is cleared here; showBadge is never set for text rows.
            adapter.getItem(((SendLetterReq) tag).indexLocal).showAvatar.set(false);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // Nothing was flagged, so the same request goes to sendLetter.
            sendLetter((SendLetterReq) tag);
        }
    }

    /**
     * Hides the reply banner but leaves replyItem as it is.
     */
    public void clearReply() {
        replying.set(false);
        replyName.set("");
        replyContent.set("");
    }

    // 长按弹窗点击事件回调接口
    public interface LongClickDialogListener {
        public static final int ACTION_DELETE = 0;
        public static final int ACTION_RECALL = 1;
        public static final int ACTION_REPLY = 2;
        public static final int ACTION_COPY = 3;

        public void onLongDialogClick(View v, PostDetailItem item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Anything other than RESULT_OK with an intent is dropped, including a crop whose image
        // was written only to cropPath.
        if (resultCode == Activity.RESULT_OK && data != null) {
            PostDetailItem item;
            int i;
            SendLetterReq req;
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    pickImage(null);
                    break;
                case REQUEST_CROP_IMAGE://裁剪图片
                    // Built like a picked image, but from cropPath.
                    i = adapter.getItemCount();
                    item = createItem();
                    item.position = i;
                    item.alignRight = true;
                    item.showBadge.set(true);
                    item.avatarInfo = selfAvatar;
                    item.imageUrl = cropPath;
                    item.viewType = 2;
                    item.onAuthorClick = onSendClick;
                    addItem(item);
                    // 上传图片并添加
                    req = new SendLetterReq();
                    req.indexLocal = i;
                    req.msgTo = otherAvatar.accountId;
                    req.msgType = 2;
                    req.mediaPath = cropPath;
                    uploadMedia(cropPath, req);
                    break;
                case REQUEST_PICK_VIDEO:
                    i = adapter.getItemCount();
                    item = createItem();
                    item.alignRight = true;
                    item.position = i;
                    item.viewType = 3;
                    item.showBadge.set(true);
                    item.avatarInfo = selfAvatar;
                    // The path comes from the "url" extra. A missing extra leaves summary null for
                    // both the row and the upload.
                    item.summary = data.getStringExtra("url");
                    item.onAuthorClick = onSendClick;
                    addItem(item);
                    // 上传视频并添加
                    req = new SendLetterReq();
                    req.indexLocal = i;
                    req.msgTo = otherAvatar.accountId;
                    req.msgType = 3;
                    req.mediaPath = item.summary;
                    uploadMedia(item.summary, req);

                    break;
                // 图片选择器自身的请求码
                case 12848:
                case 12852:
                    // The picker's callback hands the chosen paths to sendImagesOnUiThread.
                    imagePicker.onActivityResult(requestCode, resultCode, data, (list) -> {
                        sendImagesOnUiThread(list);
                    });
                    break;
                case REQUEST_RECORD_VIDEO:
                    pickVideo(null);
                    break;
                case REQUEST_SHARE_POST:
                    // A shared post needs no upload. The row binds the post, and the request
                    // carries its JSON and id.
                    GetPostRes get = (GetPostRes) data.getSerializableExtra("res");
                    i = adapter.getItemCount();
                    item = createItem();
                    item.position = i;
                    item.alignRight = true;
                    item.avatarInfo = selfAvatar;
                    item.viewType = 4;
                    item.bind(get);
                    item.onAuthorClick = onSendClick;
                    addItem(item);
                    req = new SendLetterReq();
                    req.indexLocal = i;
                    req.msgTo = otherAvatar.accountId;
                    req.msgType = 4;
                    req.annexId = get.postId;
                    req.text = gson.toJson(get);
                    sendLetter(req);
                    break;
            }
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // Dropping the dialog lets openMedia build a new one next time.
        textDialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so pushes arrive only while the screen is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public void onSendTextClick(TextView v) {
        sendText(v);
    }

    public void bindOtherAvatar(AvatarInfo info) {
        // Must run before any load or send; until then otherAvatar is null.
        this.otherAvatar = info;

        avatarUrl.set(info.avatarUrl);
        nickname.set(info.name);
        authLabel.set(PositionLookup.getPositionName(info.authType));
        badgeType.set(info.authType > 0 ? -1 : info.virtualTypeId);
        badgeUrl.set(info.badgeUrl);
        concerned.set(info.bConcerned.get());
        // Fetches the profile, which ends in the first history load. The mark-read request goes
        // out alongside it.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.userHomePageUrl + info.accountId,
                null, new ProfileObserver());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageReadPath + info.accountId, null,
                new ReadObserver(this));
    }

}
