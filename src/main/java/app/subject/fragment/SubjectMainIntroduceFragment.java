/*
 * Holds a subject's introduction text, video URL and photo list in public fields, next to a
 * SubjectMainIntroduceFragVM created with this fragment.
 */
package app.subject.fragment;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.page.SubjectMainIntroduceFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.SubjectMainIntroBinding;

import java.util.ArrayList;

public class SubjectMainIntroduceFragment extends AnalyticsViewModelFragment<SubjectMainIntroBinding, SubjectMainIntroduceFragVM> {

    public String contentText;

    public String videoUrl;

    public ArrayList<SubjectRes.PhotoUrls> photoUrls;


    @Override
    public SubjectMainIntroduceFragVM initViewModel() {
        return new SubjectMainIntroduceFragVM(this);
    }

    public void setContent(String content, String videoUrl, ArrayList<SubjectRes.PhotoUrls> photoUrls) {
        this.contentText = content;
        this.videoUrl = videoUrl;
        this.photoUrls = photoUrls;

        // If the view model does not exist yet, only the fields are stored and no reload is
        // requested; once it exists, each call asks it to load again from this fragment.
        if (viewModel != null) {
            viewModel.loadFromFragment();
        }
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_main_intro;
    }

}
