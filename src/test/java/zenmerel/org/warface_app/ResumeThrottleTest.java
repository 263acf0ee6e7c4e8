/*
 * Tests when an activity resume may request another ad, using the helpers of
 * AppOpenManagerTwoTest. The log is cleared after the start-up answer, so each of these tests
 * compares only the lines that the resume adds.
 */
package zenmerel.org.warface_app;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static zenmerel.org.warface_app.AppOpenManagerTwoTest.answerAds;
import static zenmerel.org.warface_app.AppOpenManagerTwoTest.myTagLines;
import static zenmerel.org.warface_app.AppOpenManagerTwoTest.openMainActivity;
import static zenmerel.org.warface_app.AppOpenManagerTwoTest.setLoadTimeTenMinutesAgo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// A resume requests an ad only when the last request or load result is 10 minutes old or more.
@RunWith(RobolectricTestRunner.class)
public class ResumeThrottleTest {

    @Test
    public void resumeRightAfterALoadResultRequestsNothing() {
        answerAds();
        ShadowLog.clear();
        openMainActivity();
        assertEquals(asList("Created", "Started", "Resume"), myTagLines());
    }

    @Test
    public void resumeTenMinutesAfterALoadResultRequestsAgain() {
        answerAds();
        // Back-dating the load by exactly 10 minutes reaches the limit, so this resume loads and
        // shows a new ad.
        setLoadTimeTenMinutesAgo();
        ShadowLog.clear();
        openMainActivity();
        assertEquals(asList("Created", "Started", "Resume", "Ad loaded event", "Ad shown event", "Ad impression"),
                myTagLines());
    }

    /**
     * No answerAds call before opening, so the start-up request is still pending. Its load, show
     * and impression are logged after the resume lines, and no second request follows.
     */
    @Test
    public void resumeBeforeAnyAnswerRequestsNothing() {
        openMainActivity();
        assertEquals(asList("Created", "Started", "Resume", "Ad loaded event", "Ad shown event", "Ad impression"),
                myTagLines());
    }
}
