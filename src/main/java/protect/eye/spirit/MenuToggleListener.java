package protect.eye.spirit;

import android.view.View;

/**
 * Registered through setRayListener in initViews to keep the other controls in step with the menu.
 */
class MenuToggleListener implements com.capricorn.RayListener {

    final ConfigActivity activity;

    MenuToggleListener(ConfigActivity configActivity) {
        activity = configActivity;
    }
    @Override
    public void onToggle() {

        // When rayMenu.isExpanded() is true, the more button, seek bar and close button are hidden;
        // otherwise all three are shown again.
        if (activity.rayMenu.isExpanded()) {

            activity.moreButton.setVisibility(View.INVISIBLE);
            activity.sb.setVisibility(View.INVISIBLE);
            activity.closeButton.setVisibility(View.INVISIBLE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
            activity.sb.setVisibility(View.VISIBLE);
            activity.closeButton.setVisibility(View.VISIBLE);
        }
    }
}
