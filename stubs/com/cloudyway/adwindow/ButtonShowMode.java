// Stand-in for the maker's ad service: an AdButton is done once shown, or once tapped.
package com.cloudyway.adwindow;

public enum ButtonShowMode {
	SHOW_ONCE, DONT_SHOW_AFTER_COMPLETED
}
