/*
 * List entry holding the text of one alphabet section header.
 */
package com.ixtefen.localvape.brand;

public final class AlphabetHeader extends ListEntry {
  public final String text;
  public AlphabetHeader(final String text) {
    this.text = text;
  }
}
