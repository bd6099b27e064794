/*
 * A BaseAdapter that inflates every row from one data-binding layout and binds the list item to
 * it. Rows are recycled through the binding kept in each view's tag. Subclasses can override
 * bindItem to change or replace the object bound to a row.
 */
package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.ViewDataBinding;

import com.bravobex.person.R;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;

import java.util.List;

public class ListAdapter extends BaseAdapter{
    public int layoutId= R.layout.item_simple_line;
    public List dataList;
    public Context context;

    public List getDataList(){
        return dataList;
    }
    public void setContext(Context context){
        this.context=context;
    }

    public void setDataList(List datasource){
        this.dataList=datasource;
        this.notifyDataSetChanged();
    }
    public void setLayoutId(int layoutID){
        this.layoutId=layoutID;
    }
    /**
     * After this constructor, setContext must be called before the first row is created, since
     * inflation needs the context.
     */
    public ListAdapter(){

    }
    public ListAdapter(Context context,@LayoutRes int layoutID){
        this.layoutId=layoutID;
        this.context=context;
    }
    public ListAdapter(Context context){
        this.context=context;
    }


    @Override
    public int getCount() {
        // A null list reports no rows, so getView is never asked for one.
        return dataList==null?0:dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList==null?null:dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding binder;
        // The first use of a row view inflates its binding and stores it in the tag, and recycled
        // views get it back from there. This is why every row must come from the same layout.
        if (view == null) {
            binder= DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, viewGroup, false);
            view=binder.getRoot();
            view.setTag(binder);
        }else {
            binder=(ViewDataBinding) view.getTag();   // 获取 ViewHolder 实例
        }
        Object bindingObject=dataList.get(i);
        Object bindObjectNew=bindItem(i,binder.getRoot(),bindingObject);
        binder.setVariable(3, bindObjectNew); // binding variable id of the item
        return binder.getRoot();
    }
    public Object bindItem(int position,View view,Object bindingObject){
        return bindingObject;
    }
}
