/*
 * Row model for a discussion subject. bindSubject stores a SubjectRes and builds the display
 * strings, with view, post and comment counts formatted by CountFormatter. The two click handlers
 * send selectedPosition to their listeners, together with either the current expanded flag or the
 * position again.
 */
package app.community.model;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.bravobex.data.response.comm2_2.SubjectRes;

import app.model.base.ItemClickedListener;
import app.text.CountFormatter;

public class SubjectItemModel {

    /**
     * Observable so bound views update when it changes; it starts expanded.
     */
    public ObservableBoolean expanded = new ObservableBoolean(true);
    public String subjectName;
    public String pvText;
    public String postCountText;
    public String commentCountText;
    public String newlyPostText = null;
    public boolean loading = false;
    public boolean hidden = false;

    private SubjectRes subject;

    public int selectedPosition;

    public SubjectRes getSubject() {
        return subject;
    }

    public ItemClickedListener primaryClickListener;
    public ItemClickedListener secondaryClickListener;

    public void onPrimaryClicked(View view) {
        if (primaryClickListener != null) {
            // Passes the current expanded value; the model never toggles it itself, so the
            // listener must do so if needed.
            primaryClickListener.onItemClicked(view, selectedPosition, expanded.get());
        }
    }

    public void onSecondaryClicked(View view) {
        if (secondaryClickListener != null) {
            secondaryClickListener.onItemClicked(view, selectedPosition, selectedPosition);
        }
    }

    public void setPvText(int pv) {
        this.pvText = CountFormatter.formatCount(pv);
    }

    public void setPostCountText(int postNumber) {
        this.postCountText = CountFormatter.formatCount(postNumber);
    }

    public void setCommentCountText(int commentNumber) {
        this.commentCountText = CountFormatter.formatCount(commentNumber);
    }

    public void bindSubject(SubjectRes subject) {
        this.subject = subject;
        // A null subject is stored, but the display strings keep whatever earlier values they had.
        if (subject == null) {
            return;
        }
        // Removes every '#', so "#news#" becomes "news".
        this.subjectName = subject.subjectName.replace("#", "");
        setPvText(subject.pv);
        setPostCountText(subject.postNumber);
        setCommentCountText(subject.commentNumber);

        // With no newest post, newlyPostText is left as it was: null on a first bind, or the
        // earlier text on a rebind.
        if (subject.newlyPost != null) {
            // Joins the poster's name and the post title with a fixed separator character.
            newlyPostText = subject.newlyPost.getName() + "\uff1a" + subject.newlyPost.postTitle;
        }
    }
}
