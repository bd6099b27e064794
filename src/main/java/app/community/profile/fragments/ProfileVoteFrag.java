/*
 * Shows one user's vote list and passes its item count to a listener when one is set.
 */
package app.community.profile.fragments;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileVoteFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ProfileVoteFragmentBinding;

public class ProfileVoteFrag extends AnalyticsViewModelFragment<ProfileVoteFragmentBinding, ProfileVoteFragVM> {
    /**
     * Both fields are public and can be set directly as well as through the setters.
     */
    public int userId;
    public CountChangeListener listener;

    /**
     * The view model gets only this fragment; userId and listener are not passed in.
     */
    @Override
    public ProfileVoteFragVM initViewModel() {
        return new ProfileVoteFragVM(this);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_vote;
    }

    public void setListener(CountChangeListener countChangeListener) {
        listener = countChangeListener;
    }

    public void setUserId(int id) {
        userId = id;
    }

    public void notifyCountChanged(int size) {
        if (listener != null) {
            // the vote list always reports as tab position 2
            listener.onCountChanged(2, size);
        }
    }
}
