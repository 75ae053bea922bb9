/*
 * Common base type that lets one list hold both brand rows and alphabet headers.
 */
package com.ixtefen.localvape.brand;

public abstract class ListEntry {}
