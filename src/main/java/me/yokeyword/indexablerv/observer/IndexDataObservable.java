/*
 * Observable that keeps a list of IndexDataObserver instances for index data changes.
 */
package me.yokeyword.indexablerv.observer;

import android.database.Observable;

public class IndexDataObservable extends Observable<IndexDataObserver> {

}
