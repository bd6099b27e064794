/*
 * Shows one user's medals in a grid. onCreate wires the grid to MedalAdapter, which reads the
 * medals list, and sends one request for the user's medal wall; MedalWallCallback replaces the
 * list and tells the adapter to redraw. Until data arrives, or while the list is empty, the grid
 * shows its empty view.
 */
package com.bravobex.person.view.community.medal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravobex.data.response.community.MedalRes;
import com.bravobex.person.R;

import java.util.ArrayList;
import java.util.List;

import app.base.ActivityUtils;
import app.binding.BindingAdapters;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;

/** The medal wall of one user (the "userId" extra): each medal's picture and name. */
public class NewMedalActivity extends AppCompatActivity {
    private final List<MedalRes> medals = new ArrayList<>();
    private final MedalAdapter adapter = new MedalAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.applyStatusBar(this);
        setContentView(R.layout.activity_comm_medal_wall);
        ((TextView) findViewById(R.id.toolbarTitle)).setText("勋章墙");
        findViewById(R.id.toolbarBack).setOnClickListener(v -> finish());
        GridView grid = findViewById(R.id.gv);
        grid.setAdapter(adapter);
        grid.setEmptyView(findViewById(R.id.emptyView));
        // The account id is 0 when the "userId" extra is absent.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.medalWallPath + "?accountId=" + getIntent().getIntExtra("userId", 0), null, new MedalWallCallback());
    }

    private class MedalAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return medals.size();
        }

        @Override
        public MedalRes getItem(int position) {
            return medals.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the medals' own ids.
            return medals.get(position).medalId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is built on every call; convertView is not reused.
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(parent.getContext());
            BindingAdapters.bindImageUrl(icon, getItem(position).photoUrl, 0, 0, 0f);
            TextView name = new TextView(parent.getContext());
            name.setText(getItem(position).medalName);
            // The icon is a square of the dp_80 dimension, with the name below it sized to its
            // text.
            int size = parent.getResources().getDimensionPixelSize(R.dimen.dp_80);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            cell.addView(name, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            return cell;
        }
    }

    public class MedalWallCallback extends BaseDataViewModel<List<MedalRes>> {
        @Override
        public void onSuccess(List<MedalRes> data) {
            super.onSuccess(data);
            // The list is cleared before the new data is added, so a second response replaces the
            // grid rather than adding to it.
            medals.clear();
            medals.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }
}
