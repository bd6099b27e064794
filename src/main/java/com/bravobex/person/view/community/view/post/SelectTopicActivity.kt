/*
 * Lets the user search and pick topics for a board: the board id and any topics chosen earlier
 * come from the launching intent and are handed to the view model. After that, the activity only
 * forwards input from the edit text. A tab or delete key release asks the view model to trim the
 * selected topics, and every text change sends the full text. showContent and showLoading switch
 * between the empty view and the list, and turn off typing while loading.
 */
package com.bravobex.person.view.community.view.post

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import app.base.BaseViewModelActivity
import app.databinding.SelectTopicActBinding
import com.bravobex.person.R
import com.bravobex.data.response.community.GetTopicRes

class SelectTopicActivity:BaseViewModelActivity<SelectTopicActBinding, SelectTopicActVM>() {
    
    override fun getLayoutId(): Int = R.layout.activity_select_topic
    
    override fun initViewModel(): SelectTopicActVM {
        // When the intent has no "boardId" extra, the view model gets -1.
        viewModel = SelectTopicActVM(this).withBoardId(intent.getIntExtra("boardId", -1))
        viewModel.selectedTopics = intent.getSerializableExtra("selectedTopics") as ArrayList<GetTopicRes>?
        if (viewModel.selectedTopics == null) {
            viewModel.selectedTopics = arrayListOf()
        }
        return viewModel
    }
    
    protected fun showContent() {
        binding.emptyView.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
        binding.editText.isEnabled = true
    }
    
    protected fun showLoading() {
        binding.emptyView.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
        binding.editText.isEnabled = false
    }
    
    override fun initView() {
        super.initView()
        
        binding.editText.setOnKeyListener(onKeyListener)
        binding.editText.addTextChangedListener(textWatcher)
    }
    
    /**
     * Returning false lets the edit text handle the key as well, so delete still removes a
     * character after trimming.
     */
    var onKeyListener = View.OnKeyListener { v, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_DEL) {
                viewModel.trimSelectedTopics()
            }
        }
        return@OnKeyListener false
    }
    
    var textWatcher = object : TextWatcher {
        
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }
        
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }
        
        override fun afterTextChanged(editable: Editable) {
            // Moves the cursor after the last character; for text "ab" the selection becomes 2.
            binding.editText.setSelection(editable.length)
            viewModel.onTextChanged(editable.toString())
        }
        
    }
    
    // BR id of the bound view model
    override fun getBRId(): Int = 3
}
