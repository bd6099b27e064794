/*
 * Holds display fields for one list row plus three optional action listeners. Each handler passes
 * the clicked view and an integer to its own listener, and does nothing when that listener is
 * unset.
 */
package app.community.model;

import android.view.View;

import app.model.base.ItemClickedListener;

public class ActionButtonsModel {

    public int type;
    public String name;
    public String avatarUrl;
    public String contentText;
    public String timeText;
    public int firstId;
    public int secondId;
    public int thirdId;
    public String title;
    public boolean selected;

    public ItemClickedListener firstActionListener;
    public ItemClickedListener secondActionListener;
    public ItemClickedListener thirdActionListener;

    public void onFirstActionClicked(View view) {
        if (firstActionListener != null) {
            firstActionListener.onItemClicked(view, firstId, firstId);
        }
    }

    public void onSecondActionClicked(View view) {
        if (secondActionListener != null) {
            // Passes the row's type, used as both the position and the payload argument.
            secondActionListener.onItemClicked(view, type, type);
        }
    }

    public void onThirdActionClicked(View view) {
        if (thirdActionListener != null) {
            thirdActionListener.onItemClicked(view, thirdId, thirdId);
        }
    }
}
