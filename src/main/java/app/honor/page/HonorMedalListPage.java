/*
 * A page that lists medals in a RecyclerView. The constructor inflates the layout and at once
 * requests the medal levels. When the callback completes, the rows of every response entry are
 * merged and turned into list items with 1-based positions and a shared click listener. Clicking a
 * medal opens a detail dialog anchored on its image. Clicking the page or its next-page hint runs
 * the exit: the list slides up and the page fades over 2000ms. The start listener is called at
 * once, and the finish listener is called before the page is detached.
 */
package app.honor.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.data.response.honor.HonorMedalRes;
import com.bravobex.person.R;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.binding.FooterQuickAdapter;
import honor.medal.HonorMedalItem;
import honor.medal.MedalDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class HonorMedalListPage extends HonorPageBase {
    public RecyclerView medalRecycler;
    public TextView nextPageText;
    public FooterQuickAdapter<HonorMedalItem> medalAdapter;
    public Activity activity;
    /**
     * Bound once here and handed to every item, so a click on any item reaches onMedalClick with
     * that item's view and medal.
     */
    public HonorMedalItem.OnMedalClickListener onMedalClickListener = this::onMedalClick;
    public HonorMedalListPage(Activity context) {
        super(context);
        activity = context;
        LayoutInflater.from(context).inflate(R.layout.view_honor_list_page, this);
        nextPageText = findViewById(R.id.nextPageTV);
        medalRecycler = findViewById(R.id.rv);
        setOnClickListener(this::onSelfClick);
        nextPageText.setOnClickListener(this::onNextClick);
        // The request fires on every construction, and setMedalList runs only when
        // MedalListCallback completes.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.honorLevelUrl, null, new MedalListCallback());
    }

    private void notifyFinish() {
        if(onAnimFinishListener !=null)
            onAnimFinishListener.onClick(this);
        // Removal is skipped if the page is already detached; otherwise the parent must be a
        // FrameLayout.
        if(null != this.getParent())
            ((FrameLayout)getParent()).removeView(this);
        animating = false;
    }

    private void onSelfClick(View view){
        // Clicks are ignored while animating is set, such as during the exit, so the exit cannot
        // start twice.
        if(!animating){
            startExit();
        }
    }
    private void onNextClick(View view){
        if(!animating){
            startExit();
        }
    }

    private void onMedalClick(View view, HonorMedal data){
        // The item layout must contain a view with id iv, which is passed to the dialog as its
        // position reference.
        View image = view.findViewById(R.id.iv);
        MedalDetailDialog dialog = new MedalDetailDialog(getContext());
        dialog.setMedal(data);
        dialog.setImagePosition(image);
        dialog.show(activity);
        // hide the list image once the detail view has taken its place
        view.postDelayed(()->{
            image.setVisibility(INVISIBLE);
        }, 20);
    }

    private void resetAnimating(){
        animating = false;
    }
    private void startExit(){
        animating = true;
        Animation translateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        translateAnim.setDuration(2000);
        medalRecycler.startAnimation(translateAnim);
        Animation alphaAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0);
        alphaAnim.setDuration(2000);
        startAnimation(alphaAnim);
        if(onAnimStartListener!=null) onAnimStartListener.onClick(this);
        postDelayed(()->
                        notifyFinish()
                , 2000);
    }
    @Override
    public void playIntro(){
        Animation translateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        translateAnimation.setDuration(2000);
        medalRecycler.startAnimation(translateAnimation);

        Animation alphaAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        alphaAnimation2.setDuration(1500);
        startAnimation(alphaAnimation2);

        nextPageText.setVisibility(VISIBLE);
        Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1);
        nextPageText.startAnimation(alphaAnimation);
        // The next-page hint is shown at once here; only the flag reset waits for animDelay, which
        // is 2000ms unless changed.
        postDelayed(()-> resetAnimating(), animDelay);

    }
    public void setMedalList(ArrayList<HonorMedal> rows) {
        // A new adapter is built on every call, so a second response replaces the list instead of
        // adding to it.
        medalAdapter = new FooterQuickAdapter<>(R.layout.item_honor_journey_list);
        for (HonorMedal honorMedal : rows) {
            HonorMedalItem medalItem = new HonorMedalItem();
            medalItem.bindMedal(honorMedal);
            medalItem.listener = onMedalClickListener;
            // Positions are 1-based: the first item sees an empty adapter and gets 1, and the
            // third gets 3.
            medalItem.position = medalAdapter.getData().size() + 1;
            medalAdapter.addData(medalItem);
        }
        medalRecycler.setAdapter(medalAdapter);
    }

    private class MedalListCallback extends BaseDataViewModel<List<HonorMedalRes>> {

        @Override
        public void onComplete2() {
            super.onComplete2();
            ArrayList<HonorMedal> rows = new ArrayList<>();
            // Null entries, and entries whose rows are null or empty, are skipped; the remaining
            // rows keep their response order.
            for (HonorMedalRes honorMedalRes : data) {
                if(null != honorMedalRes) {
                    if(honorMedalRes.rows != null)
                    if (!honorMedalRes.rows.isEmpty()) {
                        rows.addAll(honorMedalRes.rows);
                    }
                }
            }
            setMedalList(rows);
        }
    }
}
