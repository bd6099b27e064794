/*
 * Compound row that inflates its own icon-and-label layout and lets callers set both at once,
 * returning itself so setup calls can be chained.
 */
package app.community.medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.person.R;

public class MedalTitleView extends LinearLayout {
    public ImageView icon;
    public TextView label;

    public MedalTitleView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflating with this view as root attaches the layout's children here, so the icon and label
     * lookups must come after it.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_medal_title, this);
        this.icon = (ImageView) findViewById(R.id.iv);
        this.label = (TextView) findViewById(R.id.tv);
    }

    public MedalTitleView bindMedal(int imgRes, String text) {
        setImageResource(imgRes);
        setText(text);

        return this;
    }

    public void setImageResource(int res) {
        this.icon.setImageResource(res);
    }

    public void setText(String text) {
        this.label.setText(text);
    }
}
