/*
 * Holds a list of StringPair banks and a ListAdapter for the item_bank row layout. Both are
 * created empty in the constructor.
 */
package com.bravobex.person.view.mine.bank;

import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.base.BaseViewModelActivity;
import app.binding.ListAdapter;
import app.data.model.StringPair;

import java.util.ArrayList;
import java.util.List;

public class BankListActVM extends MyBaseViewModel {

    public ListAdapter adapter;

    public List<StringPair> banks;

    public BankListActVM(BaseViewModelActivity activity) {
        super(activity);
        banks = new ArrayList<>();
        adapter = new ListAdapter(activity, R.layout.item_bank);
    }
}
