/*
 * Shows one medal as a name and an avatar image. A click anywhere on the view reports the medal to
 * a HonorMedalClickListener.
 */
package honor.medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.person.R;

import app.binding.BindingAdapters;
import app.honor.model.HonorMedalClickListener;

public class MedalItemView extends LinearLayout {

    public TextView nameView;
    public ImageView avatarView;
    public HonorMedal medal;
    public HonorMedalClickListener clickListener;

    public MedalItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_medal_item, this);
        nameView = (TextView) findViewById(R.id.tv);
        avatarView = (ImageView) findViewById(R.id.iv);
        setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        // The avatar view is passed rather than the clicked view v; with no listener set, the
        // click is ignored.
        if (clickListener != null) clickListener.onMedalClick(avatarView, medal);
    }

    public void setMedal(HonorMedal medal) {
        this.medal = medal;
        nameView.setText(medal.honorName);
        // medal must be non-null since its fields are read directly; 0 goes in both int arguments.
        BindingAdapters.bindImageUrl(avatarView, medal.honorAvatar, 0, 0, 0.0F);
    }

    public void setOnMedalClickListener(HonorMedalClickListener listener) {
        this.clickListener = listener;
    }
}
