package torvefen.romanticglovelyapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class O_PackageRemovedReceiverTest {

    @Test public void aRemovedPackageSetsTheTwoAdAlarmsAndARepeatReplacesThem() {
        Application app = RuntimeEnvironment.getApplication();
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:some.app"));
        // The manifest's filter, scheme included, picks the receiver. Robolectric registers
        // manifest receivers by action alone, so the broadcast then names the one found.
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(removed, 0);
        assertEquals(1, found.size());
        removed.setClassName(app, found.get(0).activityInfo.name);

        long before = System.currentTimeMillis();
        app.sendBroadcast(removed);
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(removed);
        shadowOf(Looper.getMainLooper()).idle();
        long after = System.currentTimeMillis();

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>(
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                        .getScheduledAlarms());
        Collections.sort(scheduled);
        assertEquals(2, scheduled.size());
        Class<?>[] receivers = {O_AirpushAlarmReciever.class, O_AdmobAlarmReciever.class};
        for (int i = 0; i < 2; i++) {
            ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(i);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            long delay = 1000 * 60 * (2 + i);
            assertTrue(alarm.getTriggerAtMs() >= before + delay);
            assertTrue(alarm.getTriggerAtMs() <= after + delay);
            assertEquals(receivers[i].getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        }
    }
}
