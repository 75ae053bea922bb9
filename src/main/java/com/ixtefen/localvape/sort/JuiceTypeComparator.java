package com.ixtefen.localvape.sort;

import com.ixtefen.localvape.model.JuiceTypeItem;

import java.util.Comparator;

/**
 * Orders a brand's juice types by name, ignoring case.
 */
public class JuiceTypeComparator implements Comparator<JuiceTypeItem> {

	@Override
	public int compare(JuiceTypeItem first, JuiceTypeItem second) {
		return first.getTypeName().compareToIgnoreCase(second.getTypeName());
	}
}
