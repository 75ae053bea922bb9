/*
 * A list row that shows one letter heading.
 */
package com.ixtefen.localvape.newproducts;

public final class AlphabetHeader extends ListRow {
    public final String letter;

    public AlphabetHeader(String l) {
        letter = l;
    }
}
