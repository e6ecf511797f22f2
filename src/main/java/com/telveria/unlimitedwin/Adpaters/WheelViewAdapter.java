/*
 * Data source contract for a wheel view: an item count, item views that may reuse convertView, a
 * view for empty positions, and data-set observer registration.
 */
package com.telveria.unlimitedwin.Adpaters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    View getEmptyItem(View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

}
