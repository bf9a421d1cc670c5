/*
 * Copies the "referrer" string extra of each broadcast it receives into ReferBoss.setReferenceId.
 * An intent without that extra passes null.
 */
package quaridor.referboss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the store's install-referrer broadcast and hands its referrer on as the reference id
 * whose candidates ReferBoss loads.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ReferBoss.setReferenceId(intent.getStringExtra("referrer"));
	}
}
