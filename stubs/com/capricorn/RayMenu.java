/*
 * Stand-in for the ray menu widget: a main icon that shows and hides a row of items; a tapped
 * item hides them and runs its own listener.
 */
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RayMenu extends LinearLayout implements View.OnClickListener {
	private final ImageView mainIcon;
	private final LinearLayout items;
	private RayListener rayListener;

	public RayMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mainIcon = new ImageView(context);
		mainIcon.setOnClickListener(this);
		addView(mainIcon);
		items = new LinearLayout(context);
		items.setVisibility(GONE);
		addView(items);
	}

	public void setMainIcon(int resId) {
		mainIcon.setImageResource(resId);
	}

	public void setRayListener(RayListener listener) {
		rayListener = listener;
	}

	public boolean isExpanded() {
		return items.getVisibility() == VISIBLE;
	}

	public void addItem(int position, View item, View.OnClickListener listener) {
		item.setTag(listener);
		item.setOnClickListener(this);
		items.addView(item, position);
	}

	@Override
	public void onClick(View v) {
		items.setVisibility(isExpanded() ? GONE : VISIBLE);
		if (rayListener != null) {
			rayListener.onToggle();
		}
		if (v != mainIcon) {
			((View.OnClickListener) v.getTag()).onClick(v);
		}
	}
}
