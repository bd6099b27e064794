/*
 * Bindable state for one row: an observable selected text, the row position and two click
 * listeners. The left and right click methods forward to the matching AdapterView listener, and do
 * nothing while that listener is unset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableField;

public class ClickHandler {

    public ObservableField<String> selectedText = new ObservableField<>();

    /**
     * Stays -1 until the owner sets it; the click methods pass it on unchanged, so an unset row
     * reports -1.
     */
    public int position = -1;

    public void clickLeft(View view) {
        if (onLeftClick != null) {
            // The AdapterView argument is null, so listeners must not rely on it; the position is
            // passed again as the row id.
            onLeftClick.onItemClick(null, view, position, position);
        }
    }

    public void clickRight(View view) {
        if (onRightClick != null) {
            onRightClick.onItemClick(null, view, position, position);
        }
    }

    public AdapterView.OnItemClickListener onRightClick;
    public AdapterView.OnItemClickListener onLeftClick;

    public void setOnLeftClickListener(AdapterView.OnItemClickListener listener) {
        onLeftClick = listener;
    }

    public void setOnRightClickListener(AdapterView.OnItemClickListener listener) {
        onRightClick = listener;
    }

}
