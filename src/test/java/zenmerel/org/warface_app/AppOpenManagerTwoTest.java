/*
 * Robolectric tests that run the application's ad manager and compare the messages logged under
 * the MyTag tag with an expected order. The helpers read that log, run posted callbacks, reach the
 * manager held by MyApplication and back-date its loadTime field. Each test here first calls
 * answerAds, so the request made at app start is answered before anything else happens.
 */
package zenmerel.org.warface_app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTwoTest {

    static List<String> myTagLines() {
        return ShadowLog.getLogsForTag("MyTag").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static void answerAds() {
        // Runs every callback posted to the main looper, which is where InterstitialAd posts its
        // load answer; until this runs, no load event is logged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AppOpenManagerTwo manager() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
    }

    static void setLoadTimeTenMinutesAgo() {
        // 600000 ms is 10 minutes, so the last load looks that old without the test having to
        // wait.
        ReflectionHelpers.setField(manager(), "loadTime", new Date().getTime() - 600000);
    }

    static void openMainActivity() {
        Robolectric.buildActivity(MainActivity.class).setup();
        answerAds();
    }

    @Test
    public void appStartAloneRequestsOneAdAndShowsIt() {
        answerAds();
        assertEquals(asList("Ad loaded event", "Ad shown event", "Ad impression"), myTagLines());
    }

    @Test
    public void failedLoadIsNotRetriedWithinTenMinutes() {
        answerAds();
        setLoadTimeTenMinutesAgo();
        // An empty ad unit id makes the next load fail, so the first resume logs one failure. The
        // second resume comes right after that result and requests nothing.
        manager().interstitialAd.setAdUnitId("");
        ShadowLog.clear();
        openMainActivity();
        openMainActivity();
        assertEquals(asList("Created", "Started", "Resume", "Ad failed to load event", "Created", "Started", "Resume"),
                myTagLines());
    }

    @Test
    public void activityLifecycleIsLoggedInOrder() {
        answerAds();
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().saveInstanceState(new Bundle())
                .destroy();
        assertEquals(asList("Created", "Started", "Resume", "Paused", "Stopped", "Saved instance state",
                "Destroyed"), myTagLines());
    }
}
