/*
 * Turns each GridItemActivity into a grid cell. getView inflates a cell only when no recycled one
 * is passed in, sets its bitmap and title, and, once setItemHeight has given a positive height,
 * forces that height on the cell. The column count is only held here for callers to set and read,
 * and plays no part in binding.
 */
package com.minovo.almueaqly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The grid's adapter. The column count stays 0 until MainRhymeActivity's layout listener sets it.
 */
public class GridAdapterActivity extends ArrayAdapter<GridItemActivity> {

	int layoutResourceId;
	private int mNumColumns = 0;
	private int mItemHeight = 0;

	public GridAdapterActivity(Context context, int layoutResourceId, ArrayList<GridItemActivity> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	public int getNumColumns() {
		return mNumColumns;
	}

	public void setNumColumns(int numColumns) {
		mNumColumns = numColumns;
	}

	public void setItemHeight(int height) {
		mItemHeight = height;
		// Rebinds the cells already shown, so that they take the new height too.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// Passing parent gives the new cell layout params, which the height step below writes
			// to.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		GridItemActivity item = getItem(position);
		((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(item.image);
		((TextView) row.findViewById(R.id.item_text)).setText(item.title);
		// The start value 0 leaves the layout's own height in place; after setItemHeight every
		// cell, new or recycled, gets the same height.
		if (mItemHeight > 0) {
			row.getLayoutParams().height = mItemHeight;
		}
		return row;
	}
}
