/*
 * Reads the province.json asset as text, parses it as a JSON array of provinces with Gson, and
 * flattens the result into the parallel lists that ProvinceSource holds. getProvinceSource drives
 * the path: getJson returns the file text, parseData turns it into beans, and the loops copy names
 * and ids out level by level. The lists stay index-aligned, so provinces[i] owns cities[i][j],
 * which owns areas[i][j][k], and each name list has a matching id list. Read or parse failures are
 * printed and not thrown, so they yield fewer provinces or none.
 */
package com.eldatia.teacher.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.eldatia.teacher.mvp.model.entry.ProvinceJsonBean;
import com.eldatia.teacher.mvp.model.entry.ProvinceSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

public class ProvinceJsonManager {

    Context mContext;

    public ProvinceJsonManager(Context con) {
        mContext = con;
    }

    /**
     * Builds six lists in step: for each province i, and each of its cities j, the names and ids
     * are added at the same positions, so any name at [i][j][k] has its id at the same index.
     */
    public ProvinceSource getProvinceSource() {
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<String> provinceId = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<String>> cityId = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countriesList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> countriesListId = new ArrayList<>();


        ArrayList<ProvinceJsonBean> provinceJsonBeans = parseData(getJson());

        for (int i = 0; i < provinceJsonBeans.size(); i++) {
            ArrayList<String> cityStringList = new ArrayList<>();//该省的城市列表（可遍历）
            ArrayList<String> cityIdList = new ArrayList<>();
            ArrayList<ArrayList<String>> countriesStringsList = new ArrayList<>();//该省每个城市的地区列表

            ArrayList<ArrayList<String>> countriesIDStringsList = new ArrayList<>();//该省每个城市的地区 id 列表

            for (int j = 0; j < provinceJsonBeans.get(i).getCityList().size(); j++) {
                String CityStringName = provinceJsonBeans.get(i).getCityList().get(j).getN();
                String Id = provinceJsonBeans.get(i).getCityList().get(j).getId();
                cityStringList.add(CityStringName);//添加城市
                cityIdList.add(Id);

                ArrayList<String> cityAreaStringList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> cityAreaIdList = new ArrayList<>();
                // A city with a null or empty area list still gets one area, an empty name with an
                // empty id, so every city has at least one area entry and the area and city lists
                // keep the same shape.
                if (provinceJsonBeans.get(i).getCityList().get(j).getAreaList() == null
                        || provinceJsonBeans.get(i).getCityList().get(j).getAreaList().size() == 0) {
                    cityAreaStringList.add("");
                    cityAreaIdList.add("");
                } else {
                    for (int k = 0; k < provinceJsonBeans.get(i).getCityList().get(j).getAreaList().size(); k++) {
                        cityAreaStringList.add(provinceJsonBeans.get(i).getCityList().get(j).getAreaList().get(k).getN());

                        cityAreaIdList.add(provinceJsonBeans.get(i).getCityList().get(j).getAreaList().get(k).getId());
                    }
                }
                countriesStringsList.add(cityAreaStringList);//添加该城市的地区数据

                countriesIDStringsList.add(cityAreaIdList);
            }


            /**
             * 添加省份数据
             * 即：省份
             */
            provinces.add(provinceJsonBeans.get(i).getN());
            provinceId.add(provinceJsonBeans.get(i).getId());

            /**
             * 添加城市数据
             * 即：城市
             */
            cities.add(cityStringList);
            cityId.add(cityIdList);
            /**
             * 添加地区数据
             * 即：地区
             */
            countriesList.add(countriesStringsList);
            countriesListId.add(countriesIDStringsList);
        }
        return new ProvinceSource(provinces, provinceId, cities, cityId, countriesList, countriesListId);
    }

    /**
     * Lines are joined without their line breaks, which leaves JSON structure intact; if the asset
     * can't be opened or read, whatever was read so far, possibly an empty string, is returned.
     */
    public String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = mContext.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    assetManager.open("province.json")));//JSON 文件存放在 assets
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();//返回获取到的JSON文件的内容
    }

    /**
     * Each array element is turned back into a string and mapped by Gson to a ProvinceJsonBean; an
     * empty or malformed input throws inside the try, so the beans parsed before the failure,
     * possibly none, are returned.
     */
    public ArrayList<ProvinceJsonBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
