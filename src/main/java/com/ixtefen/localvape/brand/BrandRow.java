/*
 * List entry holding one brand name, shown as a row.
 */
package com.ixtefen.localvape.brand;

public final class BrandRow extends ListEntry {
  public final String text;
  public BrandRow(final String text) {
    this.text = text;
  }
}
