/*
 * Shows a full-screen upgrade prompt built from a GetVersionInfoRes. Callers set the version info
 * and the two listeners before the view is created. onCreateView inflates the layout, sizes the
 * card and, only when version info is present, wires both buttons and fills in the text. Either
 * button runs its listener, if one is set, and then dismisses.
 */
package app.person.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.data.response.main.GetVersionInfoRes;
import com.bravobex.person.R;

import androidx.fragment.app.DialogFragment;

/**
 * 自定义的升级对话框
 */
public class UpdateDialog extends DialogFragment {

    /**
     * 最新升级数据
     */
    public GetVersionInfoRes versionInfo;

    /**
     * 以后再说按钮
     */
    public View laterBtn;

    /**
     * 立即开始的升级按钮
     */
    public View commitBtn;

    /**
     * 两个按钮之间的分界线
     */
    public View divider;

    /**
     * 升级点击按钮的回调监听器
     */
    public View.OnClickListener commitListener;

    /**
     * 以后再说点击按钮的回调监听器
     */
    public View.OnClickListener laterListener;

    /**
     * 显示升级信息的对象
     */
    public TextView contentText;

    /**
     * 目前使用的对话框的背景对象
     */
    public View background;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DialogFullScreen);
    }

    /**
     * 显示对话框时实例化相关的组件们
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_update, null);
        contentText = (TextView) rootView.findViewById(R.id.contentTV);
        commitBtn = rootView.findViewById(R.id.commitTV);
        laterBtn = rootView.findViewById(R.id.laterTV);
        divider = rootView.findViewById(R.id.sap);
        background = rootView.findViewById(R.id.bgv);
        // The card is 75% of the activity's decor view width; for example, a width of 1080 px
        // gives 810. Its height stays wrap_content.
        int w = (int) (getActivity().getWindow().getDecorView().getWidth() * 0.75);
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.width = w;

        layout.gravity = Gravity.CENTER;
        background.setLayoutParams(layout); // 尺寸 75%
        // 设置布局
        if (versionInfo != null) {
            populate();
        }
        return rootView;
    }

    /**
     * 设置点击事件和升级内容
     */
    private void populate() {
        laterBtn.setOnClickListener(v -> {
            if (laterListener != null) {
                laterListener.onClick(v);
            }
            dismiss();
        });

        commitBtn.setOnClickListener(v -> onCommit(v));

        contentText.setText(versionInfo.upgradeContent);

        // The later button and the divider share one visibility, so the divider is hidden whenever
        // the button is. TextUtils.isEmpty also guards against a null upgradeType.
        int laterBtnVisibleFlag = View.VISIBLE;
        if (!TextUtils.isEmpty(versionInfo.upgradeType) && versionInfo.upgradeType.equals("0")) { // 不能暂不升级
            laterBtnVisibleFlag = View.GONE;
        }
        laterBtn.setVisibility(laterBtnVisibleFlag);
        divider.setVisibility(laterBtnVisibleFlag);
    }

    private void onCommit(View commitBtn) {
        // The listener receives the commit button itself; dismissal follows whether or not a
        // listener is set.
        if (commitListener != null)
            commitListener.onClick(commitBtn);
        dismiss();
    }

    /**
     * Must be called before the view is created, because populate reads it only inside
     * onCreateView.
     */
    public void setVersionInfo(GetVersionInfoRes versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setLaterListener(View.OnClickListener listener) {
        this.laterListener = listener;
    }

    public void setCommitListener(View.OnClickListener listener) {
        this.commitListener = listener;
    }
}
