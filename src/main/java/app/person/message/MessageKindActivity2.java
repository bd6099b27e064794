/*
 * Binds the activity_message_kind layout to a MessageKindActVM created with this fragment as its
 * owner; the analytics base class drives inflation and binding through these three overrides.
 */
package app.person.message;

import com.bravobex.person.R;
import com.bravobex.person.view.main.message.MessageKindActVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.MessageKindBinding;

public class MessageKindActivity2 extends AnalyticsViewModelFragment<MessageKindBinding, MessageKindActVM> {


    @Override
    public MessageKindActVM initViewModel() {
        return new MessageKindActVM(this);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_kind;
    }


}
