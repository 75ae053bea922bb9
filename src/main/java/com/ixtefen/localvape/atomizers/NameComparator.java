/*
 * Orders AtomizerEntry objects by lowercased name, so case does not affect order; a null name
 * throws NullPointerException.
 */
package com.ixtefen.localvape.atomizers;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object arg0, Object arg1) {
        AtomizerEntry entry = (AtomizerEntry) arg0;
        AtomizerEntry entry1 = (AtomizerEntry) arg1;
        return entry.getName().toLowerCase().compareTo(entry1.getName().toLowerCase());
    }
}
