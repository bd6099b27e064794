/*
 * Text preview popup: initView inflates the layout into this view and wires the background, icon
 * and text so that a tap on any of them dismisses it, and setText fills the text view.
 */
package app.feature.data.message.model.vote;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.annotation.NonNull;

import app.community.emoji.EmojiHelper;
import app.ui.views.BaseToastView;

public class LetterPreviewReplyDialog extends BaseToastView {
    public TextView contentView;

    public LetterPreviewReplyDialog(@NonNull Context context) {
        super(context);
    }

    private void onBackgroundClicked(View view) {
        // 取消弹窗
        super.dismiss();
    }

    private void onIconClicked(View view) {
        // 图标区域
        super.dismiss();
    }

    private void onTextClicked(View view) {
        // 文字区域
        super.dismiss();
    }

    @Override
    public void initView() {
        LayoutInflater.from(this.getContext()).inflate( R.layout.dialog_letter_preview_reply, this );
        contentView = this.findViewById(R.id.tv);
        this.findViewById(R.id.bg).setOnClickListener( view -> onBackgroundClicked(view) );
        this.findViewById(R.id.iv).setOnClickListener( view -> onIconClicked(view) );
        contentView.setOnClickListener( view -> onTextClicked(view) );
    }

    /**
     * contentView comes from initView, so both setters need it to have run first.
     */
    public void setText(SpannableStringBuilder builder) {
        contentView.setText(builder);
    }

    /**
     * Renders emoji at sp_16 before display.
     */
    public void setText(String content) {
        setText( EmojiHelper.getEmojiTextWithSize(content, R.dimen.sp_16 ) );
    }
}
