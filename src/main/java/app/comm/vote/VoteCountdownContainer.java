/*
 * Layout that holds a vote countdown item and its post in public fields for other code to fill. It
 * has only the constructor used for XML inflation.
 */
package app.comm.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.community.item.VoteCountdownItem;

public class VoteCountdownContainer extends RelativeLayout {

    public VoteCountdownItem countdownItem;
    public GetPostRes post;

    public VoteCountdownContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
