package com.hs.shenglang.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hs.shenglang.bean.CityBean;
import com.hs.shenglang.bean.ProvinceBean;
import com.hs.shenglang.bean.StreetBean;
import com.hs.shenglang.bean.ZoneBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The region tables come from assets/districts.sql and are read level by level.
 */
@RunWith(RobolectricTestRunner.class)
public class DistrictsDaoTest {

    @Test
    public void eachLevelListsTheChildrenOfTheOneAbove() {
        Context context = RuntimeEnvironment.getApplication();
        DistrictsDao dao = DistrictsDao.getInstance(context);

        List<ProvinceBean> provinces = dao.queryProvince();
        assertEquals("北京市", provinces.get(0).getProvinceName());
        assertEquals(110000, provinces.get(0).getProvinceCodeId());

        List<CityBean> byName = dao.queryCityWithProvince("广东省");
        List<CityBean> byId = dao.queryCityWithProvinceId(440000);
        assertEquals(2, byName.size());
        assertEquals("广州市", byName.get(0).getCityName());
        assertEquals(byName.get(1).getCityCodeId(), byId.get(1).getCityCodeId());

        List<ZoneBean> zones = dao.queryZoneWithCityCodeId(440300);
        assertEquals("南山区", zones.get(1).getZoneName());
        List<StreetBean> streets = dao.queryStreetWithZoneCodeId(zones.get(1).getZoneCodeId());
        assertEquals("粤海街道", streets.get(0).getStreetName());

        assertTrue(dao.queryStreetWithZoneCodeId(440304).isEmpty());
        assertTrue(dao.queryCityWithProvince("' OR '1'='1").isEmpty());
        byName.add(0, new CityBean(200000L, "广东省", 440000, "全省", 100001L, 100001L));
        assertEquals(3, byName.size());
    }
}
