/*
 * Shows the message hub and keeps at most one letter row per account in letterLL, driven by
 * MessageKindActVM through letterListener, which initViewModel hands to the view model. Rows are
 * inflated from item_msg_kind_letter, bound under the same variable id 3 that getBRId returns, and
 * tagged with the account id. showLetterDetail moves an account's row to the top, addLetter
 * appends, and resetLetters clears the rows and the footer. A failed load adds a "no more" footer
 * to letterBigLL after a delay, and opening the screen cancels the pending letter notification.
 */
package com.bravobex.person.view.main.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;
import com.bravobex.person.tools.LetterPushTool;

import app.base.BaseViewModelActivity;
import app.databinding.MessageKindBinding;
import app.feature.data.message.model.letter.LetterItem;

/**
 * Message hub screen. Letter rows live in letterLL, one view per account, each tagged with
 * its accountId so it can be found again.
 */
public class MessageKindActivity extends BaseViewModelActivity<MessageKindBinding, MessageKindActVM> {
    /**
     * Built during field initialization, so it already exists when initViewModel passes it to the
     * view model.
     */
    public MessageKindActVM.LetterListener letterListener=new MessageKindActVM.LetterListener() {

        @Override
        public void showLetterDetail(LetterItem letterItem) {
            // drop the existing entry of this account so it can be re-added at the top
            for(int i=0;i<binding.letterLL.getChildCount();i++){
                View view=binding.letterLL.getChildAt(i);
                // Every child of letterLL must carry an Integer tag, as both add paths set; the
                // unboxing cannot work on an untagged child.
                int id=(Integer)view.getTag();
                if(letterItem.accountId==id){
                    binding.letterLL.removeViewAt(i);
                    // Stops at the first match, so if addLetter appended two rows for the same
                    // account, only one of them is replaced.
                    break;
                }
            }
            ViewDataBinding dataBinding= DataBindingUtil.inflate(MessageKindActivity.this.getLayoutInflater(),R.layout.item_msg_kind_letter,null,false);
            dataBinding.setVariable(3,letterItem);
            View view=dataBinding.getRoot();
            view.setTag(letterItem.accountId);
            // Index 0 puts the updated account first, e.g. rows A,B,C with a new letter for C
            // become C,A,B.
            binding.letterLL.addView(view,0);
        }

        @Override
        public void addLetter(LetterItem letterItem) {
            ViewDataBinding dataBinding= DataBindingUtil.inflate(MessageKindActivity.this.getLayoutInflater(),R.layout.item_msg_kind_letter,null,false);
            dataBinding.setVariable(3,letterItem);
            View view=dataBinding.getRoot();
            view.setTag(letterItem.accountId);
            // Appends in call order without looking for an existing row of the same account.
            binding.letterLL.addView(view);
        }

        @Override
        public void onLoadFailed() {
            // Runs on letterBigLL's message queue after 500 ms; the footer goes into letterBigLL,
            // not letterLL, so clearing letterLL alone does not remove it.
            binding.letterBigLL.postDelayed(()->{addNoMoreFooter();},500);
        }

        private void addNoMoreFooter(){
            View view= LayoutInflater.from(MessageKindActivity.this).inflate(R.layout.view_list_footer_no_more,null);
            LinearLayout.LayoutParams llParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins on LinearLayout.LayoutParams are raw pixel values, not dp.
            llParams.bottomMargin=25;
            llParams.topMargin=15;
            view.setLayoutParams(llParams);
            binding.letterBigLL.addView(view);
        }

        @Override
        public void resetLetters() {
            binding.letterLL.removeAllViews();
            // Child 1 of letterBigLL is taken to be the footer from addNoMoreFooter. Only that
            // child is removed; the first child stays.
            if(binding.letterBigLL.getChildCount()==2){
                binding.letterBigLL.removeViewAt(1);
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        // Opening the hub cancels the letter push notification through the shared LetterPushTool
        // instance.
        LetterPushTool.getInstance().cancelNotification();
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public String getPageName() {
        return "首页-消息";
    }

    @Override
    public MessageKindActVM initViewModel() {
        viewModel =new MessageKindActVM(this);
        // The view model reaches the letter rows only through this listener.
        viewModel.listener=this.letterListener;
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_kind;
    }
}
