/*
 * Base for single-text list adapters: getView binds each item's cell from getText and isChecked,
 * and a tap on the cell calls onItemClick with that item. Subclasses supply the text and the tap
 * handling and may override isChecked. They read the list through mList, which is the caller's own
 * list, held as given.
 */
package com.misavio.qiyun.vehicleowner.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misavio.qiyun.vehicleowner.R;

import java.util.List;

/**
 * What the key, list and location adapters share: one text cell an item, shown activated when the
 * item is checked, that hands a tapped item to onItemClick.
 */
abstract class TextAdapter<T> extends BaseAdapter {

    private final Context mContext;
    protected final List<T> mList;

    TextAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract String getText(T item);

    /**
     * Defaults to false, so no cell is shown activated unless a subclass overrides this.
     */
    protected boolean isChecked(T item) {
        return false;
    }

    protected abstract void onItemClick(T item);

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; the item_text layout must have a TextView at its
        // root or this cast fails.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
        final T item = getItem(position);
        textView.setText(getText(item));
        textView.setActivated(isChecked(item));
        // The listener is replaced on every bind, so a recycled cell always reports the item it
        // shows now, not the one it showed before.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
        return textView;
    }
}
