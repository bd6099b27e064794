package app.community.profile.fragments;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileActiveFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentProfileActiveBinding;

/**
 * Shows one user's activity list. The user id is fixed when the fragment is built and passed to
 * the view model once.
 */
public class ProfileActiveFrag extends AnalyticsViewModelFragment<FragmentProfileActiveBinding, ProfileActiveFragVM> {
    private int userId;

    public ProfileActiveFrag(int id) {
        userId = id;
    }


    @Override
    public ProfileActiveFragVM initViewModel() {
        // Reads userId, which the constructor already set, so the id is available here.
        return new ProfileActiveFragVM(this, userId);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_active;
    }

}
