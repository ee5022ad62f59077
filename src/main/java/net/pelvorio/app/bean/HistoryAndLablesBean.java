/*
 * Holds two string lists; each getter returns a new empty ArrayList when its list is null, so
 * adding to that result leaves the bean unchanged.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history and hot labels of the product search.
 */
public class HistoryAndLablesBean {
    private List<String> history;
    private List<String> labels;

    public List<String> getHistory() {
        return history == null ? new ArrayList<>() : history;
    }

    public List<String> getLabels() {
        return labels == null ? new ArrayList<>() : labels;
    }
}
