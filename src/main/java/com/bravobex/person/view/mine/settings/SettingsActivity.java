/*
 * Hosts the settings screen: it inflates activity_settings, creates SettingsActVM with itself as
 * the owner, and gives the base class the binding id under which the view model is bound.
 */
package com.bravobex.person.view.mine.settings;

import com.bravobex.person.R;

import app.base.BaseViewModelActivity;
import app.databinding.SettingsActBinding;

public class SettingsActivity extends BaseViewModelActivity<SettingsActBinding, SettingsActVM> {

    @Override
    public SettingsActVM initViewModel() {
        viewModel = new SettingsActVM(this);
        return viewModel;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

}
