/*
 * Common base so ListRowAdapter can hold rows and headers together.
 */
package com.ixtefen.localvape.mods;

public abstract class ListRowEntry {
}
