/*
 * Model that reports a tapped subject to its listener, using the subject's id as the position and
 * the whole subject as the payload.
 */
package app.community.model;

import android.view.View;

import com.bravobex.data.response.comm2_2.SubjectRes;

import app.model.base.ItemClickedListener;

public class SubjectClickModel {

    public SubjectRes subject;

    public ItemClickedListener clickListener;

    public void onSubjectClicked(View view) {
        if (clickListener != null) {
            // subject must be set before a click, since its subjectId is read here.
            clickListener.onItemClicked(view, subject.subjectId, subject);
        }
    }
}
