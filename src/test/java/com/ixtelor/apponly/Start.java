package com.ixtelor.apponly;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app under Robolectric, which stands in for the device, and prints its screen.
// Its name doesn't end in Test, so plain `mvn test` leaves it out.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = PolicyActivityTest.launch();
        System.out.println(((TextView) activity.findViewById(R.id.tvWellComeAPp)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.btnAccept)).getText());
    }
}
