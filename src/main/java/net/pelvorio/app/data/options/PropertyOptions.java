/*
 * Provides the fixed option lists for property appraisal forms. Each getter parses an inline JSON
 * array with a new Gson instance and returns a fresh list of id and name beans. In every array the
 * ids are consecutive strings starting at "0", so each id equals the element's list index.
 * extractNames turns any of these lists into plain labels for display.
 */
package net.pelvorio.app.data.options;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.PropertyBean;

public class PropertyOptions {
    public static List<PropertyBean> getHousingTypes() {
        String json = "[{\"id\": \"0\",\"name\": \"普通住宅\"}, {\"id\": \"1\",\"name\": \"自建住宅\"}, {\"id\": \"2\",\"name\": \"单身宿舍\"}, {\"id\": \"3\",\"name\": \"花园洋房\"}]";
        // The anonymous TypeToken subclass captures the generic type List<PropertyBean>, so Gson
        // builds PropertyBean elements instead of untyped maps.
        return new Gson().fromJson(json, new TypeToken<List<PropertyBean>>() {
        }.getType());
    }

    public static List<PropertyBean> getLayoutTypes() {
        String json = "[{\"id\": \"0\",\"name\": \"平面\"}, {\"id\": \"1\",\"name\": \"跃式\"}, {\"id\": \"2\",\"name\": \"复式\"}, {\"id\": \"3\",\"name\": \"平面带地下\"}, {\"id\": \"4\",\"name\": \"平面带附房\"}, {\"id\": \"5\",\"name\": \"平面带花园\"}]";
        return new Gson().fromJson(json, new TypeToken<List<PropertyBean>>() {
        }.getType());
    }

    public static List<PropertyBean> getOrientations() {
        String json = "[{\"id\": \"0\",\"name\": \"东\"}, {\"id\": \"1\",\"name\": \"西\"}, {\"id\": \"2\",\"name\": \"南\"}, {\"id\": \"3\",\"name\": \"北\"}, {\"id\": \"4\",\"name\": \"西北\"}, {\"id\": \"5\",\"name\": \"西南\"}, {\"id\": \"6\",\"name\": \"东北\"}, {\"id\": \"7\",\"name\": \"东南\"}, {\"id\": \"8\",\"name\": \"南北\"}, {\"id\": \"9\",\"name\": \"东西\"}]";
        return new Gson().fromJson(json, new TypeToken<List<PropertyBean>>() {
        }.getType());
    }

    public static List<PropertyBean> getViewTypes() {
        // Gson skips the leading whitespace before the array, so parsing is unaffected.
        String json = " [{\"id\": \"0\",\"name\": \"无景观\"}, {\"id\": \"1\",\"name\": \"小区绿地\"}, {\"id\": \"2\",\"name\": \"小区景观\"}, {\"id\": \"3\",\"name\": \"公园\"}, {\"id\": \"4\",\"name\": \"湖景\"}, {\"id\": \"5\",\"name\": \"江景\"}, {\"id\": \"6\",\"name\": \"河景\"}]";
        return new Gson().fromJson(json, new TypeToken<List<PropertyBean>>() {
        }.getType());
    }

    public static List<PropertyBean> getRoadTypes() {
        String json = "[{\"id\": \"0\",\"name\": \"一般道路(侧对)\"}, {\"id\": \"1\",\"name\": \"一般道路(正对)\"}, {\"id\": \"2\",\"name\": \"不临路(侧对)\"}, {\"id\": \"3\",\"name\": \"不临路(正对)\"}, {\"id\": \"4\",\"name\": \"主干道(侧对)\"}, {\"id\": \"5\",\"name\": \"主干道(正对)\"}]";
        return new Gson().fromJson(json, new TypeToken<List<PropertyBean>>() {
        }.getType());
    }

    /**
     * Keeps the input order, so names.get(i) is the label of propertyBeans.get(i); an empty input
     * gives an empty list.
     */
    public static List<String> extractNames(List<PropertyBean> propertyBeans) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < propertyBeans.size(); i++) {
            names.add(propertyBeans.get(i).getName());
        }
        return names;
    }
}
