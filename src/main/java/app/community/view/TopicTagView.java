/*
 * Shows one chosen topic as a removable tag chip, whose delete icon reports the topic's id to a
 * listener.
 */
package app.community.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.person.R;

import app.model.base.ItemClickedListener;

public class TopicTagView extends LinearLayout {

    /**
     * Set by setTopic; the delete click passes it as both position and data, so the listener can
     * identify the tag without holding a reference to it.
     */
    public int topicId;
    public TextView nameText;
    public ImageView deleteIcon;

    public ItemClickedListener deleteListener;

    public TopicTagView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_comm_post_selected_topics_2, this);
        nameText = findViewById(R.id.tv);
        deleteIcon = findViewById(R.id.iv);
        deleteIcon.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onItemClicked(v, topicId, topicId);
            }
        });
    }

    public void setTopic(String name, int topicId) {
        nameText.setText(name);
        this.topicId = topicId;
    }

    public void setDeleteVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the chip.
        deleteIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnDeleteClickedListener(ItemClickedListener onDeleteClickedListener) {
        this.deleteListener = onDeleteClickedListener;
    }
}
