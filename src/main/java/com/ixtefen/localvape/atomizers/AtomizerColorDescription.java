package com.ixtefen.localvape.atomizers;

import com.ixtefen.localvape.mods.ModColorDescription;

/**
 * One atomizer colour: the colour screen of mods, opened with the atomizer's extras
 * ("atombrandidd", "atomtypeidd", "atomtypename"), asking the atomizer's tasks and opening the
 * atomizer's edit and review screens.
 */
public class AtomizerColorDescription extends ModColorDescription {
	{
		kind = "atomizers";
		extraPrefix = "atom";
		reviewExtraPrefix = "atom";
		detailTask = "getatomdetail";
		editScreen = EditAtomizerDescription.class;
		reviewScreen = UserAtomizerReviewData.class;
	}
}
