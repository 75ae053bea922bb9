/*
 * Adapter that shows a mixed list of alphabet headers and brand rows from the entries passed to
 * setItems. getItemViewType splits positions into headers (type 1) and rows (type 0). getView
 * inflates and fills the matching layout, reusing convertView when the list offers one.
 */
package com.ixtefen.localvape.brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtefen.localvape.R;

import java.util.List;

public final class BrandListAdapter extends BaseAdapter {
  /**
   * Must be set through setItems before the list asks for its count, since getCount reads its size
   * directly.
   */
  private List items;

  private ListEntry getEntry(final int position) {
    return (ListEntry) items.get(position);
  }

  public final void setItems(final List items) {
    this.items = items;
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(final int position) {
    return getEntry(position);
  }

  @Override
  public final long getItemId(final int position) {
    return position;
  }

  @Override
  public final int getViewTypeCount() {
    // Two types let the list recycle header views only as headers and row views only as rows, so a
    // reused convertView always has the right layout.
    return 2;
  }

  @Override
  public final int getItemViewType(final int position) {
    return getEntry(position) instanceof AlphabetHeader ? 1 : 0;
  }

  @Override
  public final View getView(final int position, final View convertView, final ViewGroup parent) {
    View rowView;

    if (getItemViewType(position) == 0) {
      rowView = convertView;
      if (rowView == null) {
        final LayoutInflater inflater =
            (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.rowss, parent, false);
      }

      // Every entry that is not an AlphabetHeader must be a BrandRow, or this cast throws.
      final BrandRow row = (BrandRow) this.getEntry(position);

      final TextView textname = (TextView) rowView.findViewById(R.id.textviewname);
      textname.setText(row.text);

    } else {

      rowView = convertView;
      if (rowView == null) {
        final LayoutInflater inflater =
            (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.alphabetheader, parent, false);
      }

      final AlphabetHeader header = (AlphabetHeader) this.getEntry(position);

      final TextView alphabetletter = (TextView) rowView.findViewById(R.id.alphabetletter);
      alphabetletter.setText(header.text);
    }
    return rowView;
  }
}
