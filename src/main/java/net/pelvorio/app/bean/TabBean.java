/*
 * Serializable description of one filter tab: title texts, a type, a key, a multiple, tag values
 * and range strings. seekBarValue and thumbValues are its only fields with setters, so they are
 * the only two that can change after loading.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TabBean implements Serializable {
    //String	标题
    private String title;
    //String	类型String / 数值Numbers / 范围Range / 滑块Thumb / 标签Tags
    private String type;
    //String	键
    private String key;
    //String	副标题
    private String subTitle;
    //String	描述前部分
    private String above;
    //String	描述后部分
    private String under;
    //Number	值倍数
    private int multiple;
    //List<ValuesBean>	标签值
    private List<ValuesBean> values;
    //List<String>	范围
    private List<String> barValues;

    private String seekBarValue;
    //Number	滑块值
    private Integer thumbValues;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }


    public String getKey() {
        return key == null ? "" : key;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String getAbove() {
        return above == null ? "" : above;
    }

    public String getUnder() {
        return under == null ? "" : under;
    }

    /**
     * Reads 0 when the multiple was never set.
     */
    public int getMultiple() {
        return multiple;
    }

    /**
     * A null values list yields a new empty list on each call, so entries added to it are not
     * stored.
     */
    public List<ValuesBean> getValues() {
        if (values == null) {
            return new ArrayList<>();
        }
        return values;
    }

    public List<String> getBarValues() {
        if (barValues == null) {
            return new ArrayList<>();
        }
        return barValues;
    }

    /**
     * Held as Integer, so an unset thumb value stays null instead of reading 0.
     */
    public Integer getThumbValues() {
        return thumbValues;
    }

    public void setThumbValues(Integer thumbValues) {
        this.thumbValues = thumbValues;
    }

    /**
     * Returns "" both when the value is unset and after setSeekBarValue(null).
     */
    public String getSeekBarValue() {
        return seekBarValue == null ? "" : seekBarValue;
    }

    public void setSeekBarValue(String seekBarValue) {
        this.seekBarValue = seekBarValue;
    }
}
