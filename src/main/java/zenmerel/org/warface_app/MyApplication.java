package zenmerel.org.warface_app;

import android.app.Application;

public class MyApplication extends Application {

    // Kept here so that the ad manager lives as long as the app.
    AppOpenManagerTwo appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tests reach the manager through this field, so keep its name.
        appOpenManager = new AppOpenManagerTwo(this);
    }
}
