/*
 * Shows one post as a card with its title and a live countdown. bind fills an ItemState bound to
 * the item_mine_active_vf layout, parses the end time and registers the countdown item with
 * VoteCountdownManager; the manager's calls to calculateTimeLeft rewrite the time text.
 * stopCountdown removes the registration. setText writes through state, which exists only after
 * bind.
 */
package app.person.mine;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.DateHelper;
import com.bravobex.person.view.community.item.VoteCountdownItem;

import app.community.detail.PostNavigator;
import app.vote.VoteCountdownManager;

public class VoteCountdownView extends LinearLayout {

    public ViewDataBinding binding;
    public ItemState state;

    public GetPostRes post;

    public VoteCountdownItem countdown = new VoteCountdownItem() {

        @Override
        public void calculateTimeLeft(long nowMS) {
            // Once the end has been reached, voteFinished stays true and later ticks change
            // nothing.
            if (voteFinished) {
                return;
            }
            if (endTime == 0) {
                VoteCountdownView.this.setText("倒计时 --:--:--");
            } else {
                if (endTime - nowMS > 0) {
                    // Example: 90,061,000 ms left gives remain 90061 s, so secs 1, mins 1, hours
                    // 25 % 24 = 1 and days 1, and the form with the day count is used.
                    long remain = (endTime - nowMS) / 1000;
                    String secs = decimalFormat.format(remain % 60);
                    String mins = decimalFormat.format((remain / 60) % 60);
                    String hours = decimalFormat.format((remain / 3600) % 24);
                    long days = (remain / 3600) / 24;
                    if (days > 0) {
                        VoteCountdownView.this.setText(String.format("倒计时 %s天 %s:%s:%s", days, hours, mins, secs));
                    } else {
                        VoteCountdownView.this.setText(String.format("倒计时 %s:%s:%s", hours, mins, secs));
                    }

                } else {
                    // At or past the end time, the text switches to the ended label and
                    // activeFinished becomes true.
                    VoteCountdownView.this.setText("已结束");
                    voteFinished = true;
                    activeFinished.set(true);
                }
            }
        }
    };

    public VoteCountdownView(Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_mine_active_vf, this, true);
    }

    public void bind(Activity activity, GetPostRes res) {
        state = new ItemState();
        binding.setVariable(3, state);

        this.post = res;
        state.title.set(res.postTitle);
        // The raw start time shows only until calculateTimeLeft first rewrites the time field.
        state.time.set(res.startTime);

        try {
            // The countdown target is parsed from res.startTime; a null or unparsable value leaves
            // endTime at 0, which calculateTimeLeft shows as a placeholder.
            countdown.endTime = DateHelper.DATE_TIME_FORMAT.parse(res.startTime).getTime();
        } catch (Exception e) {
            countdown.endTime = 0;
        }

        countdown.key = (int) countdown.endTime;
        VoteCountdownManager.register(countdown);

        setOnClickListener(v -> PostNavigator.jumpToPost(activity, res));
    }

    public void stopCountdown() {
        VoteCountdownManager.unregister(countdown);
    }


    /**
     * 设置倒计时文本
     */
    public void setText(String text) {
        state.time.set(text);
    }

    public static class ItemState {
        public ObservableField<String> title = new ObservableField<>("");
        public ObservableField<String> time = new ObservableField<>("");
    }

    public class CountdownHolder extends VoteCountdownItem {
        public ObservableField<String> status;

        private CountdownHolder() {}
    }
}
