package zenmerel.org.warface_app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.util.Date;

public class AppOpenManagerTwo implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final MyApplication myApplication;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";//Константа с ID- объявления
    private static final String LOG_TAG = "MyTag";
    public InterstitialAd interstitialAd = null;
    public boolean isAdAvailable = false;
    private long loadTime = 0;

    /**
     * Field initializers run before the constructor body, so the listener already exists when
     * configureInterstitialAd attaches it.
     */
    public InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdYandexEventListener();

    public AppOpenManagerTwo(MyApplication myApplication) {
        this.myApplication = myApplication;
        // Registers this object for every activity of the process. It is never unregistered here,
        // so it lives as long as the application.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The ad object must exist before startAd, because fetchAd calls loadAd on it.
        configureInterstitialAd();
        startAd();
    }

    public void configureInterstitialAd() {
        interstitialAd = new InterstitialAd(myApplication.getApplicationContext());
        //Установка ид- объявлений
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        //Слушатель для Яндекс событий(любых)
        interstitialAd.setInterstitialAdEventListener(interstitialAdEventListener);
    }

    public void fetchAd() {
//Загрузка объявления
        interstitialAd.loadAd(new AdRequest.Builder().build());
        loadTime = (new Date()).getTime();
    }

    public void startAd() {
        // loadTime starts at 0, so the first call always fetches. After that, any resume within 10
        // minutes (600000 ms) of the last request or load result is skipped.
        if (!wasLoadTimeLessThanMinutesAgo(10)) {
            fetchAd();
        }
    }

    private boolean wasLoadTimeLessThanHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    private boolean wasLoadTimeLessThanMinutesAgo(long numMinutes) {
        // The difference is in milliseconds: 10 minutes gives 60000 * 10 = 600000.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerMinute = 60000;
        return (dateDifference < (numMilliSecondsPerMinute * numMinutes));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "Created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d(LOG_TAG, "Started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d(LOG_TAG, "Resume");
        // Runs on every activity resume. Only the time check in startAd keeps this from loading an
        // ad each time.
        startAd();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(LOG_TAG, "Paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.d(LOG_TAG, "Stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(LOG_TAG, "Saved instance state");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(LOG_TAG, "Destroyed");
    }


    class InterstitialAdYandexEventListener implements InterstitialAdEventListener {

        @Override// Вызывается, когда объявление получено; сразу показывает его
        public void onAdLoaded() {
            Log.d(LOG_TAG, "Ad loaded event");
            // Every successful load is shown at once. The ad is never cached for later, so
            // isAdAvailable is never set here.
            interstitialAd.show();
            // The throttle window starts again when a result arrives.
            loadTime = (new Date()).getTime();
        }

        @Override// Вызывается, когда информация об ошибке поступает от рекламной инфраструктуры
        public void onAdFailedToLoad(AdRequestError error) {
            Log.d(LOG_TAG, "Ad failed to load event");
            // A failed load also stamps loadTime, so after an error there is no retry until 10
            // minutes pass.
            loadTime = (new Date()).getTime();
        }

        @Override// Вызывается, когда объявление отображается на экране
        public void onAdShown() {
            Log.d(LOG_TAG, "Ad shown event");
        }

        @Override// Вызывается, когда пользователь закрывает объявление
        public void onAdDismissed() {
            Log.d(LOG_TAG, "Ad dismissed event");
        }
        @Override// Вызывается, когда пользователь нажимает на объявление
        public void onAdClicked() {
            Log.d(LOG_TAG, "Ad clicked event");
        }

        @Override// Вызывается, когда в результате взаимодействия с объявлением пользователь покидает приложение
        public void onLeftApplication() {
            Log.d(LOG_TAG, "Ad left application event");
        }

        @Override// Вызывается, когда пользователь возвращается в приложение после того, как перешел по рекламной ссылке
        public void onReturnedToApplication() {
            Log.d(LOG_TAG, "Ad returened to application event");
        }

        @Override
        public void onImpression(ImpressionData impressionData) {
            Log.d(LOG_TAG, "Ad impression");

        }
    }
}
