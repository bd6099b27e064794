/*
 * Popup bubble of message actions shown on a long press. initView loads the sizes, inflates the
 * layout and wires the copy, withdraw, delete, reply and background taps. setLetterActivityItem
 * then picks which optional buttons show, and setupWith places the bubble and its arrow around the
 * pressed view; that order matters because setupWith reads item and the visibility flags. Every
 * action tap runs its listener, if one is set, and then dismisses.
 */
package app.feature.data.message.model.vote;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bravobex.person.R;

import app.model.base.HtmlUtils;
import app.feature.data.message.model.letter.PostDetailItem;
import app.ui.views.BaseToastView;

public class LetterLongClickDialog extends BaseToastView {
    /**
     * The row the dialog acts on; setupWith reads its alignRight to choose which screen edge to
     * guard.
     */
    private PostDetailItem item;

    private View backgroundLayout;
    // 复制消息
    private View copyLayout;
    // 撤回消息
    private View withdrawLayout;
    // 删除消息
    private View deleteLayout;
    // 回复消息
    private View replyLayout;

    private View topImage;
    private View bottomImage;

    /**
     * These mirror the copy and withdraw visibility, so setupWith can widen the bubble once per
     * visible button.
     */
    private boolean needCopy;
    private boolean needWithdraw;

    /**
     * Pixel sizes read in initView, used by setupWith to place the bubble and arrow.
     */
    private int initWidth;
    private int btnDeltaWidth;
    private int gapSmall;
    private int bubbleHeight;
    private int arrowHeight;
    private int arrowWidth;
    private int arrowGap;

    private OnClickListener copyClickListener;
    private OnClickListener withdrawClickListener;
    private OnClickListener deleteClickListener;
    private OnClickListener replyClickListener;

    /**
     * The dialog closes even when no listener is set.
     */
    private void onCopyClicked(View view) {
        if ( this.copyClickListener != null ) {
            copyClickListener.onClick(view);
        }
        super.dismiss();
    }

    private void onWithdrawClicked(View view) {
        if ( this.withdrawClickListener != null ) {
            withdrawClickListener.onClick(view);
        }
        super.dismiss();
    }

    private void onDeleteClicked(View view) {
        if ( this.deleteClickListener != null ) {
            deleteClickListener.onClick(view);
        }
        super.dismiss();
    }

    private void onReplyClicked(View view) {
        if ( this.replyClickListener != null ) {
            replyClickListener.onClick(view);
        }
        super.dismiss();
    }

    private void onBackgroundClicked(View view) {
        super.dismiss();
    }

    public LetterLongClickDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        initWidth = this.getResources().getDimensionPixelSize(R.dimen.letter_long_click_dialog_init_width);
        btnDeltaWidth = this.getResources().getDimensionPixelSize(R.dimen.letter_long_click_dialog_btn_delta_width);
        bubbleHeight = this.getResources().getDimensionPixelSize(R.dimen.dp_85);
        gapSmall = this.getResources().getDimensionPixelSize(R.dimen.dp_5);
        arrowGap = this.getResources().getDimensionPixelSize(R.dimen.dp_44);
        arrowWidth = this.getResources().getDimensionPixelSize(R.dimen.dp_12);
        arrowHeight = this.getResources().getDimensionPixelSize(R.dimen.dp_8);


        // Inflates into this view itself, so the findViewById calls below resolve within that
        // layout.
        LayoutInflater.from(getContext()).inflate( R.layout.dialog_letter_long_click, this );
        backgroundLayout = this.findViewById(R.id.bgFL);
        copyLayout = this.findViewById(R.id.copyLL);
        withdrawLayout = this.findViewById(R.id.withdrawLL);
        deleteLayout = this.findViewById(R.id.deleteLL);
        replyLayout = this.findViewById(R.id.replyLL);
        topImage = this.findViewById(R.id.ivTop);
        bottomImage = this.findViewById(R.id.ivBottom);

        copyLayout.setOnClickListener( view -> onCopyClicked(view) );
        withdrawLayout.setOnClickListener( view -> onWithdrawClicked(view) );
        deleteLayout.setOnClickListener( view -> onDeleteClicked(view) );
        replyLayout.setOnClickListener( view -> onReplyClicked(view) );
        // A tap on the dialog outside the buttons only dismisses it.
        this.setOnClickListener( view -> onBackgroundClicked(view) );
    }

    public void setCopyClickListener(OnClickListener copyClickListener) {
        this.copyClickListener = copyClickListener;
    }

    public void setDeleteClickListener(OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setLetterActivityItem(PostDetailItem item) {
        this.item = item;
        // Copy shows only for viewType 1 and withdraw only for right-aligned rows; both setters
        // need the views from initView.
        this.setCopyVisible( item.viewType == 1 );
        this.setWithdrawVisible( item.alignRight );
    }

    public void setReplyClickListener(OnClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public void setWithdrawClickListener(OnClickListener withdrawClickListener) {
        this.withdrawClickListener = withdrawClickListener;
    }

    public void setupWith(View view) {
        // Width starts at initWidth and grows by btnDeltaWidth for each of withdraw and copy that
        // is shown, so with both it is initWidth + 2 × btnDeltaWidth. This width is used only for
        // positioning; the bubble itself is laid out WRAP_CONTENT.
        int width = initWidth;
        if (needWithdraw) {
            width += btnDeltaWidth;
        }
        if (needCopy) {
            width += btnDeltaWidth;
        }

        int [] locations = new int[2];
        view.getLocationInWindow(locations);

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, bubbleHeight );
        FrameLayout.LayoutParams thumbParams = new FrameLayout.LayoutParams(
                arrowWidth, arrowHeight
        );
        // The bubble centers on the view's center with the arrow mid-bubble, unless that would
        // come within 40 px of the row side's screen edge. In that case the bubble is pinned 40 px
        // in, and the arrow moves to stay under the view's center. Example, right-aligned,
        // maxWidth 1080, width 300, center 1000: 1000 > 890, so the bubble starts at 740 and the
        // arrow at 260, which is 1000 minus 740.
        if ( item.alignRight ) {
            if ( locations[0] + view.getWidth()/2 >
                    HtmlUtils.maxWidth - width/2 - 40 ) {

                contentParams.leftMargin = HtmlUtils.maxWidth - width - 40;
                thumbParams.leftMargin = locations[0] + view.getWidth()/2 - HtmlUtils.maxWidth + 40 + width;
            }
            else {
                contentParams.leftMargin = locations[0] + view.getWidth() / 2 - width / 2;
                thumbParams.leftMargin = (width - arrowWidth) / 2;
            }
        } else {
            // Left rows mirror this at the left edge: with width 300 and center 100, 100 < 190, so
            // the bubble starts at 40 and the arrow at 60.
            if ( locations[0] + view.getWidth()/2 < width/2 + 40 ) {
                contentParams.leftMargin = 40;
                thumbParams.leftMargin = locations[0] + view.getWidth()/2 - 40;
            }
            else {
                contentParams.leftMargin = locations[0] + view.getWidth() / 2 - width / 2;
                thumbParams.leftMargin = (width - arrowWidth) / 2;
            }
        }

        // The bubble goes above the view, with the bottom arrow, when the bubble plus gapSmall
        // fits there. Failing that, it goes below with the top arrow if it clears maxHeight less
        // arrowGap. Otherwise it is pinned gapSmall above maxHeight, still with the top arrow.
        if (locations[1] > bubbleHeight + gapSmall) {
            topImage.setVisibility( GONE );
            bottomImage.setVisibility( VISIBLE );
            contentParams.topMargin = locations[1] - bubbleHeight - gapSmall;
            thumbParams.gravity = Gravity.BOTTOM;
        } else if ( locations[1] + view.getHeight() < HtmlUtils.maxHeight - bubbleHeight - gapSmall - arrowGap ) {
            topImage.setVisibility( VISIBLE );
            contentParams.topMargin = locations[1] + view.getHeight() + gapSmall;
            bottomImage.setVisibility(GONE);
        } else {
            topImage.setVisibility( VISIBLE );
            bottomImage.setVisibility(GONE);
            contentParams.topMargin = HtmlUtils.maxHeight - gapSmall - bubbleHeight;
        }
        // Both arrows share one params object; only the visible one shows on screen.
        topImage.setLayoutParams(thumbParams);
        bottomImage.setLayoutParams(thumbParams);
        backgroundLayout.setLayoutParams( contentParams );
    }

    public void setCopyVisible(boolean copyVisible) {
        needCopy = copyVisible;
        if (copyVisible){
            copyLayout.setVisibility( View.VISIBLE );
        } else {
            copyLayout.setVisibility( View.GONE );
        }
    }

    public void setWithdrawVisible(boolean withdrawVisible) {
        needWithdraw = withdrawVisible;
        if (withdrawVisible) {
            withdrawLayout.setVisibility( View.VISIBLE );
        } else {
            withdrawLayout.setVisibility( View.GONE );
        }
    }

}
