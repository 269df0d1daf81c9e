/*
 * Stand-in for the ray menu library's listener, called after RayMenu shows or hides its items.
 */
package com.capricorn;

public interface RayListener {
	void onToggle();
}
