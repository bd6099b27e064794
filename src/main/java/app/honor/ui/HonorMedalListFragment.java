/*
 * Loads the user's honor medals once the view exists and flattens them into a single timeline
 * list. The medals of each year group become MedalPopupInfo rows, appended to the adapter in
 * response order. When loading completes, the list is shown and the adapter is attached. Errors
 * and empty results show the empty view instead.
 */
package app.honor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.data.response.honor.HonorMedalRes;
import com.bravobex.person.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.FooterQuickAdapter;
import honor.medal.MedalPopupInfo;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;

import java.util.List;

public class HonorMedalListFragment extends Fragment {

    public View emptyView;

    public RecyclerView recyclerView;

    public FooterQuickAdapter<MedalPopupInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_honor_medal_events, null);
        recyclerView = root.findViewById(R.id.rv);
        emptyView = root.findViewById(R.id.emptyView);
        // Each new view gets a fresh adapter, so a recreated view starts with an empty list until
        // the request refills it.
        adapter = new FooterQuickAdapter<>(R.layout.item_honor_medal_event);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts here, after onCreateView, so the views and the adapter are already
        // assigned when the callback uses them.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.honorListUrl, null, new HonorEventCallback());
    }

    public class HonorEventCallback extends BaseDataViewModel<List<HonorMedalRes>> {

        private HonorEventCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            for (HonorMedalRes honorMedalRes : data) {
                if (honorMedalRes.rows != null) {
                    for (HonorMedal medal : honorMedalRes.rows) {
                        MedalPopupInfo popupInfo = new MedalPopupInfo();
                        popupInfo.originY = honorMedalRes.year;
                        popupInfo.title = medal.honorReason;
                        // The item count before addData is this row's position; for example, the
                        // third medal overall gets originX 2.
                        popupInfo.originX = adapter.getItemCount();

                        try {
                            // Removes the dashes and the year from honorTime and parses what is
                            // left, which drops leading zeros: year 2021 with "2021-03" gives "3月
                            // 获得【name】". If the remainder is not a number, parsing fails and the
                            // catch uses it unparsed.
                            popupInfo.content = String.format("%s月 获得【%s】", Integer.parseInt(medal.honorTime.replace("-","")
                                    .replace(honorMedalRes.year +"","")), medal.honorName);

                        }catch (Exception e){
                            popupInfo.content = String.format("%s月 获得【%s】", medal.honorTime.replace("-","")
                                    .replace(honorMedalRes.year +"",""), medal.honorName);

                        }
                        // true for the first entry of each year
                        if (adapter.getItemCount() == 0) {
                            popupInfo.enabled = true;
                        } else {
                            MedalPopupInfo lastItem = adapter.getItem(adapter.getItemCount() - 1);
                            // Compares with the previous row's year only, so if two consecutive
                            // groups share a year, only the first row of the first group is
                            // enabled.
                            popupInfo.enabled = lastItem.originY != honorMedalRes.year;
                        }
                        adapter.addData(popupInfo);
                    }
                }
            }
            // The adapter is attached only after every row has been added.
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onError2(Throwable e) {
            // Errors reuse the empty state, so the user sees the empty view rather than a blank
            // list.
            super.onError2(e);
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
