/*
 * Runnable that asks ConfigActivity to turn the filter on when the handler runs it.
 */
package protect.eye.spirit;

class DelayedShowFloatTask implements Runnable {
	final ConfigActivity activity;

	DelayedShowFloatTask(ConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateProtectionState(true);
	}
}
