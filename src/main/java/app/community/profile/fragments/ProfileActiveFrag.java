package app.community.profile.fragments;

import android.os.Bundle;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileActiveFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentProfileActiveBinding;

/**
 * Shows one user's activity list. The user id is fixed when the fragment is built, kept in its
 * arguments, and passed to the view model once.
 */
public class ProfileActiveFrag extends AnalyticsViewModelFragment<FragmentProfileActiveBinding, ProfileActiveFragVM> {
    private int userId;

    public ProfileActiveFrag() {
    }

    public ProfileActiveFrag(int id) {
        userId = id;
        Bundle args = new Bundle();
        args.putInt("id", id);
        setArguments(args);
    }


    @Override
    public ProfileActiveFragVM initViewModel() {
        // Reads userId from the arguments, which the system keeps when it builds the fragment again.
        userId = getArguments().getInt("id");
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
