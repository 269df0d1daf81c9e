// Stand-in for the maker's ad service: how often an AdWindow shows.
package com.cloudyway.adwindow;

public enum WindowShowMode {
	SHOW_ONCE
}
