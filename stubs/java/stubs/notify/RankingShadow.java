// Test-side shadow (Robolectric): NotificationListenerService.getCurrentRanking() answers a ranking
// with a channel for each active notification of the shadowed service, as Android gives; Robolectric's
// own shadow answers none. Used through @Config(shadows = RankingShadow.class) by the notify tests.
package stubs.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import java.lang.reflect.*;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

/**
 * Builds one ranking per active notification by reflectively calling the Ranking populate overload
 * with the most parameters, then wraps them in a RankingMap.
 */
@Implements(NotificationListenerService.class)
public class RankingShadow extends ShadowNotificationListenerService {
    @Implementation
    @Override
    protected NotificationListenerService.RankingMap getCurrentRanking() {
        try {
            StatusBarNotification[] active = getActiveNotifications(null, 0);
            List<NotificationListenerService.Ranking> list = new ArrayList<>();
            Method populate = null;
            for (Method m : NotificationListenerService.Ranking.class.getDeclaredMethods())
                if (m.getName().equals("populate") && (populate == null || m.getParameterCount() > populate.getParameterCount())) populate = m;
            for (StatusBarNotification sbn : active) {
                NotificationListenerService.Ranking r = new NotificationListenerService.Ranking();
                Class<?>[] pt = populate.getParameterTypes();
                Object[] args = new Object[pt.length];
                boolean keyDone = false;
                for (int i = 0; i < pt.length; i++) {
                    Class<?> t = pt[i];
                    // Unlike Android, whose rankings carry the system's values, each ranking here
                    // gets its key, zeros, one fixed default-importance channel, and true only for
                    // a boolean at argument index 2.
                    if (t == String.class && !keyDone) { args[i] = sbn.getKey(); keyDone = true; }
                    else if (t == int.class) args[i] = 0;
                    else if (t == long.class) args[i] = 0L;
                    else if (t == float.class) args[i] = 0f;
                    else if (t == boolean.class) args[i] = Boolean.TRUE.equals(i == 2);
                    else if (t == NotificationChannel.class) args[i] = new NotificationChannel("chan", "chan", NotificationManager.IMPORTANCE_DEFAULT);
                    else args[i] = null;
                }
                populate.setAccessible(true);
                populate.invoke(r, args);
                list.add(r);
            }
            Constructor<NotificationListenerService.RankingMap> c = NotificationListenerService.RankingMap.class.getDeclaredConstructor(NotificationListenerService.Ranking[].class);
            c.setAccessible(true);
            return c.newInstance((Object) list.toArray(new NotificationListenerService.Ranking[0]));
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
