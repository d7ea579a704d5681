package torvefen.romanticglovelyapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in: the alarm that O_PackageRemovedReceiver sets two minutes after a package is removed
 * would start an Airpush ad, and Airpush's SDK is not to be had, so this receiver only logs it.
 */
public class O_AirpushAlarmReciever extends BroadcastReceiver {

	@Override public void onReceive(Context context, Intent intent) {
		Log.i("DEVTAG3", "Airpush alarm received");
	}
}
