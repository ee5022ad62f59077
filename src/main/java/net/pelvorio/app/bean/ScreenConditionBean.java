/*
 * Describes one filter group: a display name, a key and the tags offered. Getters turn a null
 * string into an empty string and a null list into a new empty list.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One customer filter group: its title, the request key it fills and its tags.
 */
public class ScreenConditionBean {
    private String name;
    private String key;
    private List<TagsBean> tags;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getKey() {
        return key == null ? "" : key;
    }

    /**
     * A null tag list yields a new list on every call, so tags added to the result are lost.
     */
    public List<TagsBean> getTags() {
        return tags == null ? new ArrayList<>() : tags;
    }

    /**
     * One tag; id is the value sent for the group's key.
     */
    public static class TagsBean {
        private String id;
        private String value;

        /**
         * The public constructor lets fixed tags be built in code as well as loaded from data.
         */
        public TagsBean(String id, String value) {
            this.id = id;
            this.value = value;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getValue() {
            return value == null ? "" : value;
        }
    }
}
