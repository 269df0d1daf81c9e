/*
 * When run, finishes the receiver's activity unless the filter window is showing.
 */
package protect.eye.spirit;

import protect.eye.spirit.service.FilterWindow;

class ServiceCheckTask implements Runnable {
	final ProtectReceiver receiver;

	@Override
	public void run() {
		if (!FilterWindow.isShowing()) {
			receiver.activity.finish();
		}
	}

	ServiceCheckTask(ProtectReceiver receiver) {
		this.receiver = receiver;
	}

}
