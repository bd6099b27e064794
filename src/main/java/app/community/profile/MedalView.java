/*
 * Inflates a medal panel into itself from every constructor and keeps references to its text views
 * and progress bar. A data-binding adapter fills them from a MedalData: the level prefixed with
 * "Lv.", the medal name, the score, the percentage surpassed, the points still needed, and a
 * progress bar.
 */
package app.community.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.databinding.BindingAdapter;

/**
 * 个人主页的勋章模块view
 */
public class MedalView extends RelativeLayout {

	public TextView lvView;
	public TextView medalNameView;
	public TextView scoreView;
	public TextView beyondView;
	public TextView nextScoreView;
	public ProgressBar progressBar;

	public MedalView(Context context) {
		super(context);
		initViews();
	}
	public MedalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	public MedalView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	@BindingAdapter("bindProfileMedalData")
	public static void bindMedalData(MedalView view, MedalData vm){
		view.lvView.setText(("Lv." + vm.level));
		view.medalNameView.setText((vm.medalName));
		view.scoreView.setText(("" + vm.score));
		// The doubled percent sign prints a literal "%", e.g. beyondPercent 35 shows "已超过 35%
		// 远航人".
		view.beyondView.setText(String.format("已超过 %s%% 远航人", vm.beyondPercent));
		view.nextScoreView.setText(String.format("距离下一等级还需%s分", vm.nextScoreGap));
		// The maximum is the score plus the remaining gap, so score 120 and gap 80 give a maximum
		// of 200 and a bar 60% full.
		view.progressBar.setMax( vm.score + vm.nextScoreGap);
		view.progressBar.setProgress( vm.score);
	}

	private void  initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_comm_profile_medal,this);

		lvView = findViewById(R.id.lvTV);
		medalNameView = findViewById(R.id.medalNameTV);
		scoreView = findViewById(R.id.scoreTV);
		beyondView = findViewById(R.id.beyoundTV);
		nextScoreView = findViewById(R.id.nextScoreTV);

		progressBar = findViewById(R.id.pb);
	}

	public static class MedalData{
		public String level;
		public String medalName;
		public int score;
		public int nextScoreGap;
		public int beyondPercent;
	}
}
