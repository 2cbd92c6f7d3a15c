/*
 * Shows a two-column region picker where the user chooses a province and then a city from the
 * local district database, and hands the choice back to the calling activity. Intent extras decide
 * how it behaves: how many levels it allows, whether synthetic "whole" entries are added, whether
 * a saved location is preselected, and whether the result is a plain name string or a
 * LocationBean. initData reads those extras and then builds the adapters and the initial province
 * list. Each list tap clears every level below it and reloads the next list. The Finish button
 * checks that both a province and a city are set, then returns the result built from the shared
 * selection fields and the adapters' selected positions.
 */
package com.hs.shenglang.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.hs.shenglang.R;
import com.hs.shenglang.adapter.RegionAdapter;
import com.hs.shenglang.bean.CityBean;
import com.hs.shenglang.bean.LocationBean;
import com.hs.shenglang.bean.ProvinceBean;
import com.hs.shenglang.bean.StreetBean;
import com.hs.shenglang.bean.ZoneBean;
import com.hs.shenglang.databinding.ActivityChooseRegionBinding;
import com.hs.shenglang.db.DistrictsDao;
import com.hs.shenglang.net.base.BaseBean;
import com.hs.shenglang.net.utils.GsonTools;
import com.hs.shenglang.view.NestedListView;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.PreconditionsUtil;
import com.braritec.android.basic.util.SystemUtil;
import com.braritec.android.basic.util.ToastUtil;

import java.util.List;

public class ChooseRegionActivity extends BaseActivity<ActivityChooseRegionBinding, IPresenter> implements View
        .OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Adapters for the four region levels; at level 1 the city adapter stays null and at levels up
     * to 3 the street adapter stays null, so the shown code null-checks them before resetting.
     */
    private RegionAdapter<CityBean> cityAdapter;
    private RegionAdapter<ProvinceBean> proAdapter;
    private RegionAdapter<ZoneBean> zoneAdapter;
    private RegionAdapter<StreetBean> streetAdapter;

    private List<ProvinceBean> provinces;
    private List<CityBean> cities;
    private List<ZoneBean> zones;
    private List<StreetBean> streets;

    /**
     * Display names of the current choice, kept as empty strings rather than null so the Finish
     * check and getRegion can test and concatenate them directly; every deeper name is reset to
     * empty when a higher level changes.
     */
    private String provinceName = "";
    private String cityName = "";
    private String zoneName = "";
    private String streetName = "";

    /**
     * Beans behind the current choice; getCurrentSelectedBean reads their code ids and names,
     * together with each adapter's selected position.
     */
    private ProvinceBean selectedProvince;
    private CityBean selectedCity;
    private ZoneBean selectedZone;
    private StreetBean selectedStreet;

    /**
     * When true, a synthetic first row ("全省", "全市" or "全区") is prepended to a newly loaded list so
     * the user can pick a whole province, city or zone.
     */
    private boolean isAll;

    /**
     * Deepest level the picker goes to, from the "level" extra and 4 if absent; at 2, a city tap
     * records the result instead of loading zones.
     */
    private int level;

    private LocationBean mBean;
    /**
     * From the "region" extra: when true, Finish returns the concatenated name string from
     * getRegion instead of a LocationBean.
     */
    private boolean getRegion;
    private boolean isFirstCreate = true;
    private boolean isFlag;

    /**
     * Starts the picker with request code 1 and no extras, so the defaults apply: level 4,
     * chooseType 0, isAll false, no preselection and a LocationBean result.
     */
    public static void startChooseRegionActivity(Activity activity) {
        Intent intent = new Intent(activity, ChooseRegionActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Preselected location parsed from the "autoSetAdd" JSON; it is used only when chooseType is
     * 1, and only if its province id is non-zero.
     */
    private LocationBean currentPosition;
    private int chooseType;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isAll = getIntent().getBooleanExtra("isAll", false);
        chooseType = getIntent().getIntExtra("chooseType", 0);
        level = getIntent().getIntExtra("level", 4);
        // Optional JSON-encoded LocationBean; when it is empty or missing, both mBean and
        // currentPosition stay null and no province is preselected.
        String autoSet = getIntent().getStringExtra("autoSetAdd");
        getRegion = getIntent().getBooleanExtra("region", false);
        if (PreconditionsUtil.isNotEmpty(autoSet)) {
            mBean = GsonTools.fromJson(autoSet, LocationBean.class);
            currentPosition = mBean;
        }
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvFinish.setOnClickListener(this);
        // Adapters and lists must be set up before the title, since the title code only touches
        // titleBinding and does not depend on the lists.
        createRegionAdapter();
        setAppTitle();
        setListener();
    }

    /**
     * 最大四级联动
     */
    public void createRegionAdapter() {
        // Levels are cumulative: the street list only above 3, the city list only above 1. Zone
        // and province lists are always made. The default level 4 makes all four.
        if (level > 3) {
            streetAdapter = new RegionAdapter<StreetBean>(this) {
                @Override
                public String getItemText(RegionAdapter<StreetBean> adapter,
                                          StreetBean bean, int position) {
                    // A null bean shows as an empty row instead of passing null to the list item
                    // text.
                    if (bean != null) {
                        return bean.getStreetName();
                    }
                    return "";
                }
            };
        }

        if (level > 1) {
            cityAdapter = new RegionAdapter<CityBean>(this) {
                @Override
                public String getItemText(RegionAdapter<CityBean> adapter,
                                          CityBean bean, int position) {
                    if (bean != null) {
                        return bean.getCityName();
                    }
                    return "";
                }
            };
        }

        zoneAdapter = new RegionAdapter<ZoneBean>(this) {
            @Override
            public String getItemText(RegionAdapter<ZoneBean> adapter,
                                      ZoneBean bean, int position) {
                if (bean != null) {
                    return bean.getZoneName();
                }
                return "";
            }
        };
        proAdapter = new RegionAdapter<ProvinceBean>(this) {

            @Override
            public String getItemText(RegionAdapter<ProvinceBean> adapter,
                                      ProvinceBean bean, int position) {
                if (bean != null) {
                    return bean.getProvinceName();
                }
                return "";
            }
        };

        // Provinces come from the shared DistrictsDao instance opened with the application
        // context, so the query does not hold a reference to this activity.
        provinces = DistrictsDao.getInstance(
                BaseApplication.getAppContext()).queryProvince();

        // In preselect mode, the cities of the saved province are loaded up front by province id,
        // so the city column is filled without a tap.
        if (chooseType == 1 && currentPosition != null && currentPosition.province.getId() != 0) {
            cities = DistrictsDao.getInstance(BaseApplication.getAppContext()).queryCityWithProvinceId(currentPosition.province.getId());
        }

        // The city list is only bound when a city adapter exists, that is when level is above 1.
        if (cityAdapter != null) {
            getListViewCity().setAdapter(cityAdapter);
        }
        getListViewProvince().setAdapter(proAdapter);

        getListViewCity().setOnItemClickListener(this);
        getListViewProvince().setOnItemClickListener(this);

        SystemUtil.getScreenWidth(this);

        if (provinces == null) {
            provinces = DistrictsDao.getInstance(
                    BaseApplication.getAppContext()).queryProvince();
        }

        if (PreconditionsUtil.isNotEmpty(provinces)) {
            proAdapter.setData(provinces);
            if (chooseType == 1) {
                // obtainPositionFromProvinces returns -1 when there is no saved location or no
                // province matches, and in that case nothing is highlighted or scrolled.
                int position = obtainPositionFromProvinces();
                if (position != -1) {
                    selectedProvince = provinces.get(position);
                    provinceName = selectedProvince.getProvinceName();
                    proAdapter.setSelectId(position);
                    ChooseRegionActivity activity = this;
                    // The scroll is posted so it runs after the list has been laid out with the
                    // new data; an immediate scroll could act on an empty layout.
                    getListViewProvince().post(() -> {
                        // Away from both ends, the list scrolls three rows past the target so that
                        // rows below it are also visible. For example, with 34 provinces and
                        // position 10 it scrolls to 13, while position 31 fails the upper bound
                        // (31 < 29 is false) and scrolls to 31 itself.
                        if (position > 5 && position < provinces.size() - 5) {
                            activity.getListViewProvince().smoothScrollToPosition(position + 3);
                        } else {
                            activity.getListViewProvince().smoothScrollToPosition(position);
                        }
                    });
                }
            }
        }


        if (chooseType == 1) {
            if (PreconditionsUtil.isNotEmpty(cities)) {
                if (isAll) {
                    // The "whole province" row reuses the selected province's name and code id,
                    // with fixed ids for its own fields, and goes at index 0 so it is shown first.
                    cities.add(0, new CityBean(200000l, selectedProvince.getProvinceName(), selectedProvince.getProvinceCodeId(), "全省", 100001l, 100001l));
                }
                cityAdapter.setData(cities);
            }

        }

    }

    /**
     * Linear search that matches each province's code id against the saved location's province id
     * and returns the first matching index; with no saved location or an id of 0 it returns -1
     * without scanning.
     */
    private int obtainPositionFromProvinces() {
        if (currentPosition != null && currentPosition.province.getId() != 0) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getProvinceCodeId() == currentPosition.province.getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public NestedListView getListViewCity() {
        return mBinding.city;
    }

    public NestedListView getListViewProvince() {
        return mBinding.province;
    }

    /**
     * The title and the "完成" right text are only set when the base class has supplied a title
     * binding.
     */
    private void setAppTitle() {
        if (PreconditionsUtil.isNotEmpty(titleBinding)) {
            titleBinding.tvTitle.setText("选择地区");
            titleBinding.tvRightText.setVisibility(View.VISIBLE);
            titleBinding.tvRightText.setText("完成");
        }
    }

    private void setListener() {
        if (PreconditionsUtil.isNotEmpty(titleBinding)) {
            titleBinding.tvRightText.setOnClickListener(this);
        }
    }

    /**
     * 修改布局的MarginLeft
     */
    public void setMargins(View v, int l) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, 0, 0, 0);
            v.requestLayout();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choose_region;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    /**
     * Finish needs both a province name and a city name; a synthetic "全省" city counts as chosen
     * because its name is not empty. Cancel closes without setting a result here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_finish) {
            if (PreconditionsUtil.isEmpty(provinceName)) {
                ToastUtil.getInstance().show("请选择省");
                return;
            }
            if (PreconditionsUtil.isEmpty(cityName)) {
                ToastUtil.getInstance().show("请选择市");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The string result goes under "result" and the bean result under "locationBean", so
            // the caller has to read the key that matches the "region" extra it sent.
            if (getRegion) {
                bundle.putString("result", getRegion());
            } else {
                bundle.putSerializable("locationBean", getCurrentSelectedBean());
            }
            intent.putExtras(bundle);
            // This RESULT_OK intent replaces any result that selectCity stored earlier with code
            // 0.
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (view.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Taps are routed by the id of the list that was tapped; taps on any other list do nothing
     * here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        switch (parent.getId()) {
            case R.id.province:
                selectProvince(parent, view, position, id);
                break;
            case R.id.city:
                selectCity(parent, view, position, id);
                break;
            default:
                break;
        }
    }

    private int getPositionByProvinceName(String provinceName, List<ProvinceBean> provinceBeans) {
        if (null != provinceBeans) {
            for (int i = 0; i < provinceBeans.size(); i++) {
                if (provinceBeans.get(i).getProvinceName().equals(provinceName)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private int getPositionByCityName(String cityName, List<CityBean> cityBeans) {
        if (null != cityBeans) {
            for (int i = 0; i < cityBeans.size(); i++) {
                if (cityBeans.get(i).getCityName().equals(cityName)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private int getPositionByZoneName(String zoneName, List<ZoneBean> zoneBeans) {
        if (null != zoneBeans) {
            for (int i = 0; i < zoneBeans.size(); i++) {
                if (zoneBeans.get(i).getZoneName().equals(zoneName)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private int getPositionByStreetName(String streetName, List<StreetBean> streetBeans) {
        if (null != streetBeans) {
            for (int i = 0; i < streetBeans.size(); i++) {
                if (streetBeans.get(i).getStreetName().equals(streetName)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private void selectProvince(AdapterView<?> parent, View view, int position,
                                long id) {
        // The tapped item is read from the list's own adapter at the tapped position, so it
        // matches what the user saw.
        ProvinceBean selectedProvince = (ProvinceBean) parent.getAdapter()
                .getItem(position);

        // Choosing a new province invalidates every deeper choice, so names, beans and adapter
        // selections below it are all reset before the cities are reloaded.
        cityName = "";
        zoneName = "";
        streetName = "";

        this.selectedProvince = selectedProvince;
        provinceName = selectedProvince.getProvinceName();
        selectedCity = null;
        selectedZone = null;
        selectedStreet = null;

        proAdapter.setSelectId(position);

        if (cityAdapter != null) {
            cityAdapter.setSelectId(-1);
            cityAdapter.clear();
        }

        if (zoneAdapter != null) {
            zoneAdapter.setSelectId(-1);
            zoneAdapter.clear();
        }

        if (streetAdapter != null) {
            streetAdapter.clear();
            streetAdapter.setSelectId(-1);
        }


        // Unlike the preselect path, which queries by province id, this looks cities up by
        // province name.
        cities = DistrictsDao.getInstance(BaseApplication.getAppContext()).queryCityWithProvince(selectedProvince.getProvinceName());
        if (isAll) {
            cities.add(0, new CityBean(200000l, this.selectedProvince.getProvinceName(), this.selectedProvince.getProvinceCodeId(), "全省", 100001l, 100001l));
        }
        cityAdapter.setData(cities);
        // If the city column is still hidden, this is where it first appears, sliding in.
        showAnimation(getListViewCity());
    }

    private void selectCity(AdapterView<?> parent, View view, int position, long id) {
        // The city is read from the adapter's data list, so the index includes the synthetic "全省"
        // row at 0 when isAll is set.
        CityBean city = cityAdapter.getData().get(position);
        selectedZone = null;
        selectedStreet = null;
        if (zoneAdapter != null) {
            zoneAdapter.setSelectId(-1);
            zoneAdapter.clear();
        }
        if (streetAdapter != null) {
            streetAdapter.setSelectId(-1);
            streetAdapter.clear();
        }
        zoneName = "";
        cityAdapter.setSelectId(position);
        cityName = city.getCityName();
        selectedCity = city;
        // At level 2 the city is the last level, so the current selection is stored as the pending
        // result and zones are not loaded; the user still taps Finish to close.
        if (level == 2) {
            setResult(getCurrentSelectedBean());
            return;
        }
        // Zones are loaded by the city's code id, not its name.
        zones = DistrictsDao.getInstance(BaseApplication.getAppContext()).queryZoneWithCityCodeId(city.getCityCodeId());
        // A city with no zones is a complete selection when isAll is set, so it is stored as the
        // result; otherwise the zone list is just left empty.
        if (PreconditionsUtil.isEmpty(zones)) {
            if (isAll) {
                setResult(getCurrentSelectedBean());
            } else {
                zoneAdapter.clear();
            }
        } else {
            if (isAll) {
                zones.add(0, new ZoneBean(200001l, selectedCity.getCityName(), selectedCity.getCityCodeId(), "全市", 100002l, 100002l));
            }
            zoneAdapter.setData(zones);
        }
    }

    /**
     * Stores the bean as JSON under "result" with result code 0 and does not finish, so it only
     * takes effect if the activity closes without Finish replacing it.
     */
    private void setResult(LocationBean bean) {
        Intent intent = new Intent();
        intent.putExtra("result", GsonTools.toJson(bean));
        this.setResult(0, intent);
    }

    /**
     * Builds a plain name string. For a city whose name contains "市辖区" it uses the zone name in
     * place of the city name; otherwise it returns province plus city. For example, province "A省"
     * with city "B市" gives "A省B市".
     */
    private String getRegion() {
        if (cityName.contains("市辖区")) {
            return provinceName + zoneName;
        }
        return provinceName + cityName;

    }

    private void selectZone(AdapterView<?> parent, View view, int position,
                            long id) {
        ZoneBean selectZone = zoneAdapter.getData().get(position);
        selectedZone = selectZone;
        selectedStreet = null;
        if (streetAdapter != null) {
            streetAdapter.clear();
            streetAdapter.setSelectId(-1);
        }
        streetName = "";
        zoneAdapter.setSelectId(position);
        zoneName = selectZone.getZoneName();

        if (isAll && position == 0) {
            setResult(getCurrentSelectedBean());
            return;
        }
        if (level == 3) {
            setResult(getCurrentSelectedBean());
            return;
        }
        streets = DistrictsDao.getInstance(BaseApplication.getAppContext()).queryStreetWithZoneCodeId(selectZone.getZoneCodeId());
        if (PreconditionsUtil.isEmpty(streets)) {
            streetAdapter.getData().clear();
            LocationBean bean = new LocationBean();
            bean.province.name = provinceName;
            bean.city.name = cityName;
            bean.county.name = zoneName;
            bean.province.id = selectedProvince.getProvinceCodeId();
            bean.city.id = selectedCity.getCityCodeId();
            bean.county.id = selectedZone.getZoneCodeId();
            //设置一个空的街道
            bean.town = new BaseBean();
            setResult(bean);
        } else {
            if (isAll) {
                streets.add(0, new StreetBean(200002l, selectedZone.getZoneName(), selectedZone.getZoneCodeId(), "全区", 100003l, 100003l));
            }
            streetAdapter.setData(streets);
        }
    }


    /**
     * The slide-in animation and the visibility change only happen the first time; a list that is
     * already visible is refreshed without animating.
     */
    private void showAnimation(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setAnimation(AnimationUtils.makeInAnimation(this, false));
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each level starts as an empty BaseBean and is filled only when that level has a real
     * selection, so the caller always gets four non-null parts.
     */
    private LocationBean getCurrentSelectedBean() {
        LocationBean locationBean = new LocationBean();
        BaseBean province = new BaseBean();
        BaseBean city = new BaseBean();
        BaseBean zone = new BaseBean();
        BaseBean street = new BaseBean();

        // The tag holds the row index in the list and the id holds the region's code id.
        if (proAdapter.getSelectId() != -1) {
            province.setTag(proAdapter.getSelectId());
            province.id = selectedProvince.getProvinceCodeId();
            province.name = selectedProvince.getProvinceName();
        }
        // Choosing the synthetic "全省" row leaves the city part empty, so "whole province" is
        // returned as a province with no city; the zone check does the same for "全市".
        if (cityAdapter.getSelectId() != -1 && PreconditionsUtil.isNotEmpty(selectedCity) && !"全省".equals(selectedCity.getCityName())) {
            city.setTag(cityAdapter.getSelectId());
            city.id = selectedCity.getCityCodeId();
            city.name = selectedCity.getCityName();
        }
        if (zoneAdapter.getSelectId() != -1 && PreconditionsUtil.isNotEmpty(selectedZone) && !"全市".equals(selectedZone.getZoneName())) {
            zone.setTag(zoneAdapter.getSelectId());
            zone.id = selectedZone.getZoneCodeId();
            zone.name = selectedZone.getZoneName();
        }
        // The street is only reported when isAll is off, and then never for the synthetic "全区"
        // row.
        if (!isAll && PreconditionsUtil.isNotEmpty(selectedStreet) && !"全区".equals(selectedStreet.getStreetName())) {
            if (streetAdapter.getSelectId() != -1) {
                street.setTag(streetAdapter.getSelectId());
                street.id = selectedStreet.getStreetCodeId();
                street.name = selectedStreet.getStreetName();
            }
        }
        locationBean.province = province;
        locationBean.city = city;
        locationBean.county = zone;
        locationBean.town = street;
        return locationBean;
    }


}
