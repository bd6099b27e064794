/*
 * A LinearLayout that adds nothing beyond the context constructor.
 */
package honor.medal;

import android.content.Context;
import android.widget.LinearLayout;

public class MedalContainerView extends LinearLayout {

    public MedalContainerView(Context context) {
        super(context);
    }
}
