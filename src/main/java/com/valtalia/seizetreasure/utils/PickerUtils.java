/*
 * Loads a flat list of regions from the bundled area.json asset and turns it into three parallel
 * static lists for a three-level picker: province names, city names per province, and area names
 * per city. parseCityJson reads and parses the file on a pooled background thread, so the lists
 * fill in after the call returns. Entries are linked by parent code: p_code 0 marks a province,
 * and every other entry carries its parent's code.
 */
package com.valtalia.seizetreasure.utils;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtalia.seizetreasure.base.CustomBaseApplication;
import com.valtalia.seizetreasure.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PickerUtils {
    /**
     * Index i means the same province in provinceList, cityList and areaList, and
     * cityList.get(i).get(j) and areaList.get(i).get(j) mean the same city. Nothing clears these
     * lists, so each parse appends another copy.
     */
    public static List<String> provinceList = new ArrayList<>();
    public static List<List<String>> cityList = new ArrayList<>();
    public static List<List<List<String>>> areaList = new ArrayList<>();

    /**
     * Joins the asset's lines with no separator, which suits JSON. If opening or reading fails,
     * the stack trace is printed and whatever was read so far is returned, possibly an empty
     * string.
     */
    public static String getJsonFromAssets(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = CustomBaseApplication.getAppInstance().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static void parseCityJson() {
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                parseJson(getJsonFromAssets("area.json"));
            }
        });
    }

    private static void parseJson(String s) {
        //将json数据变成拿到具体的每一项数据
        Gson gson = new Gson();
        List<ProvinceBean> parent = gson.fromJson(s, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());
        // Scans the whole list again at each level. Example: an entry with code 11 and p_code 0 is
        // a province; every entry with p_code 11 becomes one of its cities; a city coded 1101 then
        // collects every entry with p_code 1101 as its areas.
        for (ProvinceBean province : parent
        ) {
            // 上级编码为0的是省份
            if (province.getP_code() == 0) {
                //加入省份集合
                provinceList.add(province.getName());
                //加入城市集合
                List<String> cityBeans = new ArrayList<>();
                //加入区集合
                List<List<String>> areaBeans = new ArrayList<>();
                for (ProvinceBean city : parent
                ) {
                    if (city.getP_code() == province.getCode()) {
                        cityBeans.add(city.getName());
                        // This local hides the static areaList until the block ends. The add
                        // after the city loop writes to the static field.
                        List<String> areaList = new ArrayList<>();
                        for (ProvinceBean area : parent
                        ) {
                            if (area.getP_code() == city.getCode()) {
                                areaList.add(area.getName());
                            }
                        }
                        // A city with no children still adds an empty list, keeping indexes
                        // aligned with cityBeans.
                        areaBeans.add(areaList);
                    }
                }
                cityList.add(cityBeans);
                areaList.add(areaBeans);
            }
        }
    }
}
