package com.bravobex.person.view.advertisement.detail;

import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.AdvDetailActBinding;

/** One ad's detail: the ad of the "res" extra, with its like, browse count and the advertiser's follow. */
public class AdvDetailActivity extends BaseViewModelActivity<AdvDetailActBinding, AdvDetailActVM> {
    @Override
    public AdvDetailActVM initViewModel() {
        return new AdvDetailActVM(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        viewModel.bind((AdvRes) getIntent().getSerializableExtra("res"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_adv_detail;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public String getPageName() {
        return "广告详情";
    }
}
