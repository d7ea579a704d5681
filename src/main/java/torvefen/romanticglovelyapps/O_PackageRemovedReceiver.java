package torvefen.romanticglovelyapps;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.GregorianCalendar;

/**
 * Each received broadcast schedules two one-shot wakeup alarms that go off two and three minutes
 * later.
 */
public class O_PackageRemovedReceiver extends BroadcastReceiver {

	public O_PackageRemovedReceiver() {
	}

	@Override public void onReceive(Context context, Intent intent) {

		Log.i("DEVTAG3", "Package removed reveiver in Test");

		GregorianCalendar gc = new GregorianCalendar();
		// 1000 * 60 * 2 = 120,000 ms, which is two minutes after the calendar's reading.
		long time = gc.getTimeInMillis() + (1000 * 60 * 2);

		Intent intentAlarm = new Intent(context, O_AirpushAlarmReciever.class);
		AlarmManager alarmManager =
				(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Request codes 1 and 2 keep the two PendingIntents distinct. A repeat broadcast replaces
		// the pending alarm with a later one instead of adding a second.
		alarmManager.set(AlarmManager.RTC_WAKEUP, time,
				PendingIntent.getBroadcast(context, 1, intentAlarm,
						PendingIntent.FLAG_UPDATE_CURRENT));

		// This uses the same calendar reading, so it fires exactly one minute after the first
		// alarm.
		long time1 = gc.getTimeInMillis() + (1000 * 60 * 3);

		Intent intentAlarm1 = new Intent(context, O_AdmobAlarmReciever.class);
		AlarmManager alarmManager1 =
				(AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager1.set(AlarmManager.RTC_WAKEUP, time1,
				PendingIntent.getBroadcast(context, 2, intentAlarm1,
				PendingIntent.FLAG_UPDATE_CURRENT));
	}
}
