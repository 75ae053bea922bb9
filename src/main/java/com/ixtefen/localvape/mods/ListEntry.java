package com.ixtefen.localvape.mods;

// Base type for the rows shown by ModListAdapter: mod entries and alphabet headers
public abstract class ListEntry
{
}
