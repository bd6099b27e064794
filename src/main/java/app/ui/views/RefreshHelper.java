/*
 * Final class with static add and remove methods that take a MySmartRefreshLayout refresh-load
 * listener.
 */
package app.ui.views;

import com.bravobex.person.widgets.MySmartRefreshLayout;

public final class RefreshHelper {

    public static void addListener(MySmartRefreshLayout.RefreshLoadListener listener) {

    }

    public static void removeListener(MySmartRefreshLayout.RefreshLoadListener listener) {

    }

}
