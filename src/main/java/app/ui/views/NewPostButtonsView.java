/*
 * RelativeLayout that inflates a fixed button layout into itself and exposes its four buttons as
 * public fields for callers to wire up. Both constructors run the same setup.
 */
package app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravobex.person.R;

public class NewPostButtonsView extends RelativeLayout {
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public View fourthButton;

    public NewPostButtonsView(Context context) {
        super(context);
        initViews();
    }


    private void initViews() {
        // Using this view as root attaches the inflated views as children, so the lookups below
        // find them; an id absent from the layout leaves its field null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_button_new_post, this);
        firstButton = findViewById(R.id.btn1);
        secondButton = findViewById(R.id.btn2);
        thirdButton = findViewById(R.id.btn3);
        fourthButton = findViewById(R.id.btn4);
    }

    public NewPostButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


}
