/*
 * Base for wheel adapters that returns null for the empty-item view and holds registered data-set
 * observers, leaving the item count and item views to subclasses. The observer list is created on
 * first registration, so unregistering before that does nothing.
 */
package com.telveria.unlimitedwin.Adpaters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractEarnWheelAdapter implements WheelViewAdapter {

    private List<DataSetObserver> dDatasetObservers;

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (dDatasetObservers == null) {
            dDatasetObservers = new LinkedList<DataSetObserver>();
        }
        dDatasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (dDatasetObservers != null) {
            dDatasetObservers.remove(observer);
        }
    }
}
