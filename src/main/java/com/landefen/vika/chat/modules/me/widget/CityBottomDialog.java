/*
 * Lets the user pick a province and then a city from two linked wheels in a bottom sheet. The
 * constructor reads the "city" asset and parses it with fastjson into province beans. From those
 * it derives the province names and the cities of the given province, and resolves the starting
 * indexes and texts. In onCreate the province wheel's listener refills the city wheel and resets
 * it to the first city, while the city wheel's listener tracks the chosen city. Save hands both
 * names to IOnDialogClickListener.
 */
package com.landefen.vika.chat.modules.me.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.landefen.vika.R;
import com.landefen.vika.chat.model.CityModel;
import com.landefen.vika.chat.modules.me.task.WheelView;
import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityBottomDialog extends Dialog implements View.OnClickListener {
    private TextView mCancel, mSave;
    private WheelView mWheelViewProvince, mWheelViewCity;
    private Context mContext;
    private List<String> mDataListProvince;//省
    private List<String> mDataListCity;//市
    private IOnDialogClickListener mIOnDialogClickListener;
    private String mSelectedContemtProvince, mSelectedContemtCity;//选中的省，市
    private int mSelectedPositionProvince,mSelectedPositionCity;//省，市的位置下标
    /**
     * While this stays null, getProvinceList and getCityList return null and getIndexFromProvince
     * returns 0.
     */
    private List<CityModel.ProvinceBean> mProvinceList;

    public CityBottomDialog(@NonNull Context context, String province, String city) {
        super(context, R.style.dialog);
        this.mContext = context;
        // init must run first, because the name lists and index lookups below all read
        // mProvinceList.
        init();
        mDataListProvince = getProvinceList();
        mDataListCity = getCityList(province);
        mSelectedPositionProvince = getIndexFromProvince(province);
        // The index lookups return 0 when a name is not found. For example, a province "Z" that is
        // not in the list gives index 0, while mSelectedContemtProvince keeps "Z" until the wheel
        // reports a selection.
        this.mSelectedContemtProvince = mSelectedPositionProvince==-1?mDataListProvince.get(0):province;
        mSelectedPositionCity = getIndexFromCity(province, city);
        this.mSelectedContemtCity = mSelectedPositionCity==-1?mDataListCity.get(0):city;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.custmview_wheel_view_city);
        if (window != null) {
            window.setWindowAnimations(R.style.beautyDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        //Dialog的基本设置
        mCancel = (TextView) findViewById(R.id.bottom_dialog_cancel);
        mSave = (TextView) findViewById(R.id.bottom_dialog_save);
        mWheelViewProvince = (WheelView) findViewById(R.id.wheel_view_wv1);
        mWheelViewProvince.setOffset(1);//设置偏移量，把选中的项放到中间来
        //设置默认选择项
        mWheelViewProvince.setSeletion(mSelectedPositionProvince);
        //选择监听
        mWheelViewProvince.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mSelectedContemtProvince = item;
                List<String> cityList = getCityList(item);
                // mWheelViewCity is assigned only further down, after the province wheel gets its
                // items, so this check covers a selection callback that arrives before the city
                // wheel exists.
                if (mWheelViewCity != null) {
                    mWheelViewCity.setItems(cityList);
                    // Changing province always moves the city wheel back to its first entry, since
                    // the previous city index has no meaning in the new list.
                    mSelectedPositionCity = 0;
                    mWheelViewCity.setSeletion(mSelectedPositionCity);//选中第0个item
                }
            }

        });
        mWheelViewProvince.setNeedCallBackAuto(true);
        //设置数据需要放在所有设置属性的最后
        mWheelViewProvince.setItems(mDataListProvince);

        mWheelViewCity = (WheelView) findViewById(R.id.wheel_view_wv2);
        mWheelViewCity.setOffset(1);//设置偏移量，把选中的项放到中间来
        //选择监听
        mWheelViewCity.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                mSelectedContemtCity = item;
            }

        });

        mWheelViewCity.setNeedCallBackAuto(true);
        //设置数据需要放在所有设置属性的最后
        mWheelViewCity.setItems(mDataListCity);
        //设置默认选择项
        mWheelViewCity.setSeletion(mSelectedPositionCity);
        mCancel.setOnClickListener(this);
        mSave.setOnClickListener(this);
        findViewById(R.id.wheel_root).setOnClickListener(this);

    }

    public void setOnDialogClickListener(IOnDialogClickListener pIOnDialogClickListener) {
        this.mIOnDialogClickListener = pIOnDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_dialog_cancel:
            case R.id.wheel_root:
                dismiss();
                break;
            case R.id.bottom_dialog_save:
                // All three values must be non-null for the save to go out. The dialog stays open
                // afterwards unless the listener closes it.
                if (null != mIOnDialogClickListener && null != mSelectedContemtProvince&&null != mSelectedContemtCity) {
                    mIOnDialogClickListener.onSaveListener(mSelectedContemtProvince,mSelectedContemtCity );
                }
                break;
        }

    }


    public interface IOnDialogClickListener {
        void onSaveListener(String pprovince,String pcity);

    }

    /**
     * Reads the whole asset line by line into one string, joining the lines with no separator,
     * then parses it as a CityModel. Any read or parse failure is printed and leaves mProvinceList
     * null.
     */
    private void init() {
        try
        {
            BufferedReader bf = new BufferedReader(new InputStreamReader(getContext().getAssets().open("city")));
            String line;
            StringBuilder results = new StringBuilder();
            while ((line = bf.readLine()) != null) {
                results.append(line);
            }
            bf.close();
            CityModel citys = JSON.parseObject(results.toString(), CityModel.class);
            if (citys != null && citys.getUser() != null)
            {
                mProvinceList = citys.getUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh list of province names, in file order, on each call.
     */
    public List<String> getProvinceList() {
        if (mProvinceList == null) {
            return null;
        }

        List<String> plist = new ArrayList<>();
        for (CityModel.ProvinceBean province : mProvinceList) {
            plist.add(province.getName());
        }
        return plist;
    }

    public List<String> getCityList(String pName) {
        if (mProvinceList == null) {
            return null;
        }
        // A null or empty name falls back to the first province, so getCityList("") returns the
        // cities of the first entry.
        if (pName == null || pName.equals("")) {
            pName = getProvinceList().get(0);
        }

        List<String> clist = new ArrayList<>();
        List<CityModel.ProvinceBean.CityBean> cityList = new ArrayList<>();

        // The loop does not stop at a match, so with duplicate province names the last one wins.
        // An unknown name leaves the list empty, giving no cities.
        for (CityModel.ProvinceBean province : mProvinceList) {
            if (province.getName().equals(pName)) {
                cityList = province.getCity();
            }
        }
        for (CityModel.ProvinceBean.CityBean cBean : cityList) {
            clist.add(cBean.getName());
        }
        return clist;
    }

    /**
     * Returns the first position whose name equals pvName. It returns 0 when the name is null,
     * empty or absent, or when the data failed to load; for example, "B" in [A, B, C] gives 1.
     */
    public int getIndexFromProvince(String pvName) {
        int index = 0;
        if(mProvinceList!=null&&pvName!=null&&!pvName.equals(""))
        {
            List<String> plist = getProvinceList();
            for (int i = 0 ; i < plist.size();i++)
            {
                if(pvName.equals(plist.get(i)))
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Looks the city up only within the named province's list. Both names must be non-empty,
     * otherwise the result is 0, as it is when the city is not found.
     */
    public int getIndexFromCity(String pName,String cName)
    {
        int index = 0;
        if(pName != null && !pName.equals("")&& cName != null && !cName.equals("")) {
            List<String> clist = getCityList(pName);
            for (int i = 0; i < clist.size(); i++) {
                if (cName.equals(clist.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

}
