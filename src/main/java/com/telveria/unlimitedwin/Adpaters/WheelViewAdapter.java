package com.telveria.unlimitedwin.Adpaters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel contract: item count, a view per index, an empty-slot view and observer registration.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    View getItem(int getIndex, View getView, ViewGroup getParent);

    View getEmptyItem(View getView, ViewGroup getParent);

    void registerDataSetObserver(DataSetObserver getObserver);

    void unregisterDataSetObserver(DataSetObserver getObserver);

}
