/*
 * Lets code outside the view model create its inner BaseObserver, bound to one LetterActVM
 * instance.
 */
package com.bravobex.person.view.main.message.letter;

import com.bravobex.person.view.base.MyBaseViewModel;

// 标记会话已读的回调，不处理返回结果
public class ReadObserver extends MyBaseViewModel.BaseObserver {
    public ReadObserver(LetterActVM letterActVM) {
        letterActVM.super();
    }
}
