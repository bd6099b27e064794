/*
 * Shows a three-wheel picker for province, city and district, filled from the province.json asset.
 * initView inflates the layout, finds the wheels and then loads the provinces; choosing a province
 * rebuilds the city list and rewires the city wheel, and choosing a city rebuilds the district
 * list. Each wheel adapter reads its name list field directly, so the lists are cleared and
 * refilled in place and the wheels follow them. The confirm button reads the name under each
 * wheel, hands all three to the listener and closes.
 */
package app.address;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.bravobex.person.R;

import androidx.annotation.NonNull;

import app.ui.views.BaseToastView;
import app.toast.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择地址对话框
 */
public class AddressPickerDialog extends BaseToastView {

    public WheelView provinceWheel, cityWheel, districtWheel;
    public WheelAdapter<String> provinceAdapter, cityAdapter;
    public WheelAdapter<String> districtAdapter;
    public ArrayList<String> provinceNames, cityNames, districtNames;
    public JSONArray provinceArray, cityArray, districtArray;
    /**
     * Default is a no-op; onProvinceSelected calls it with index 0 after each city reload.
     */
    public OnItemSelectedListener onCityChanged = index -> {

    }, onDistrictChanged = index -> {

    };

    public AddressPickerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 读取 assets 目录下的省市区信息文件
     */
    private void loadProvinces() {
        try {
            // Lines are appended without separators, which JSON parsing does not mind.
            StringBuffer sb = new StringBuffer();
            try (InputStream is = getContext().getAssets().open("province.json");
                 InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                 BufferedReader br = new BufferedReader(isr)) {
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            }
            JSONObject jo = new JSONObject(sb.toString());
            // Expects a top-level "province" array whose entries each carry a "name" string and a
            // "city" array.
            provinceArray = jo.getJSONArray("province");
            //加载省到滚动控件中
            provinceNames = new ArrayList<>();
            // The city and district lists are created here, once, because onProvinceSelected and
            // loadDistricts only clear and refill them.
            cityNames = new ArrayList<>();
            districtNames = new ArrayList<>();
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject jo2 = provinceArray.getJSONObject(i);
                provinceNames.add(jo2.getString("name"));
            }
            provinceAdapter = new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return provinceNames.size();
                }

                @Override
                public String getItem(int i) {
                    return provinceNames.get(i);
                }

                @Override
                public int indexOf(String o) {
                    // Returns -1 for a name that is not in the list.
                    return provinceNames.indexOf(o);
                }
            };
            provinceWheel.setAdapter(provinceAdapter);
            provinceWheel.setOnItemSelectedListener(index -> {
                onProvinceSelected(index);
            });
            //默认选择第一项
            provinceWheel.setCurrentItem(0);
            // Fills the city wheel for the first province by hand, since setting the current item
            // does not go through the selection listener.
            onProvinceSelected(0);
            cityWheel.setCurrentItem(0);
            districtWheel.setCurrentItem(0);
        } catch (Exception ex) {
            // Any failure, from a missing asset to bad JSON, ends here; lists and adapters set
            // before the failure stay as they are.
            ToastUtil.show(getContext(), "获取省市信息失败！");
            Log.e("======", String.format("getJson: %s", "获取省市信息失败"));
            Log.e("======", String.format("getJson: %s", Log.getStackTraceString(ex)));
        }
    }

    /**
     * 加载区县信息到滚动控件上
     */
    private void loadDistricts(int provinceIndex, int cityIndex) {
        try {
            districtArray = provinceArray.getJSONArray(provinceIndex);
            // Cleared in place so the adapter built below, which reads this field, sees the new
            // names.
            districtNames.clear();
            for (int i = 0; i < cityArray.length(); i++) {
                JSONObject jo = cityArray.getJSONObject(i);
                districtNames.add(jo.getString("name"));
            }
            districtWheel.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return districtNames.size();
                }

                @Override
                public String getItem(int i) {
                    return districtNames.get(i);
                }

                @Override
                public int indexOf(String o) {
                    return districtNames.indexOf(o);
                }
            });
        } catch (Exception ex) {
            ToastUtil.show(getContext(), "获取区县信息失败！");
            Log.e("======", String.format("getJson: %s", "获取区县信息失败"));
            Log.e("======", String.format("getJson: %s", Log.getStackTraceString(ex)));
        }
    }

    /**
     * 省会行政区域发生了变化
     */
    private void onProvinceSelected(int provinceIndex) {
        Log.e("======", String.format("on item 1 selected: %s", provinceIndex));
        try {
            //加载城市
            cityArray = provinceArray.getJSONObject(provinceIndex).getJSONArray("city");
            cityNames.clear();
            for (int i = 0; i < cityArray.length(); i++) {
                cityNames.add(cityArray.getJSONObject(i).getString("name"));
            }
            //把市加载到滚动控件中
            cityWheel.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return cityNames.size();
                }

                @Override
                public String getItem(int i) {
                    return cityNames.get(i);
                }

                @Override
                public int indexOf(String o) {
                    return cityNames.indexOf(o);
                }
            });
            //城市改变了，区县信息也要改变
            cityWheel.setOnItemSelectedListener(index -> {
                loadDistricts(provinceIndex, index);
            });
            onCityChanged.onItemSelected(0);
        } catch (Exception ex) {
            ToastUtil.show(getContext(), "获取城市信息失败！");
            Log.e("======", String.format("getJson: %s", "获取城市信息失败"));
            Log.e("======", String.format("getJson: %s", Log.getStackTraceString(ex)));
        }
    }

    @Override
    public void initView() {
        //显示出来
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_address, this);
        //找对象
        provinceWheel = findViewById(R.id.wv1);
        cityWheel = findViewById(R.id.wv2);
        districtWheel = findViewById(R.id.wv3);
        //设置显示风格
        provinceWheel.setCyclic(false);
        cityWheel.setCyclic(false);
        districtWheel.setCyclic(false);

        //加载本地的省市数据
        loadProvinces();
        // Bound after loading, so the button works even if loading failed.
        findViewById(R.id.btn).setOnClickListener(v -> onConfirmClicked());
    }

    /**
     * Hands the names on the three wheels to the listener and closes; a wheel without items gives "".
     */
    private void onConfirmClicked() {
        if (onAddressSelectedListener != null) {
            onAddressSelectedListener.onAddressSelected(nameAt(provinceNames, provinceWheel),
                    nameAt(cityNames, cityWheel), nameAt(districtNames, districtWheel));
        }
        dismiss();
    }

    private static String nameAt(ArrayList<String> names, WheelView wheel) {
        int index = wheel.getCurrentItem();
        // Out-of-range or missing data gives "": with three names and current item 5 the result is
        // "", and a null list (loading failed before it was created) also gives "".
        return names != null && index >= 0 && index < names.size() ? names.get(index) : "";
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public OnAddressSelectedListener onAddressSelectedListener;

    public interface OnAddressSelectedListener {
        void onAddressSelected(String province, String city, String district);
    }
}
