/*
 * Stand-in for the observer type of IndexableRecyclerView (me.yokeyword.indexablerv), which is not served on Maven
 * Central. IndexDataObservable (in the app's sources) holds these; IndexableLayout registers one on its
 * IndexableAdapter to hear that new data was set.
 */
package me.yokeyword.indexablerv.observer;

public interface IndexDataObserver {
    void onChanged();
}
