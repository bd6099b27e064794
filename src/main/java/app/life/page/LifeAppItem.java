/*
 * Row model for one mini app: bindApp copies the display fields from the response, and a click
 * reports the stored position and response to the listener, doing nothing when no listener is set.
 */
package app.life.page;

import android.view.View;

import com.bravobex.data.response.life.SmartParkAppListRes;

import app.model.base.ItemClickedListener;

public class LifeAppItem {
    public String title;
    public String icon;
    public String iconLabel;
    public SmartParkAppListRes appInfo;

    public ItemClickedListener clickListener;
    public int position;

    public void onItemClick(View v){
        if (clickListener != null){
            clickListener.onItemClicked(v, position, appInfo);
        }
    }

    public void bindApp(SmartParkAppListRes res){
        appInfo = res;
        title = res.appTitle;
        icon = res.icon;
        iconLabel = res.iconLabel;
    }
}
