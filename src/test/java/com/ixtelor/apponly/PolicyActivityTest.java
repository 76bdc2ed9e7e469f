/*
 * Robolectric tests that drive the policy screen from a launcher-style start. Every test calls
 * launch() first. Each test then inspects the resulting views, stored preferences or the intents
 * the activity started. The shared helpers check that control moves on to MainActivity, and that
 * the policy views are shown or hidden together, across the accept, returning-user, privacy-link
 * and terms-page flows.
 */
package com.ixtelor.apponly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    // Starts the manifest's launcher activity as Android does.
    static Activity launch() {
        // The launcher intent comes from the package manager, so the test fails if the manifest no
        // longer marks the policy screen as launcher. setup() runs the create, start and resume
        // steps so that views exist before any lookup.
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
    }

    private static void assertStartsMain(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // only later starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Resolving the intent by manifest, not just reading its component, proves it really
        // targets MainActivity.
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        // Building MainActivity from the same intent checks that the forwarded screen can itself
        // start.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        assertTrue(activity.isFinishing());
    }

    private static void assertPolicyViews(Activity activity, int visibility) {
        // The accept button, terms row and logo must all share one visibility, so a partial toggle
        // fails.
        for (int id : new int[] {R.id.btnAccept, R.id.llTerm, R.id.logo}) {
            assertEquals(visibility, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void firstLaunchShowsPolicyScreen() {
        Activity activity = launch();
        assertEquals("Wellcome to AppOnly",
                ((TextView) activity.findViewById(R.id.tvWellComeAPp)).getText().toString());
        View bg = activity.findViewById(R.id.bgColor);
        assertEquals(Color.parseColor("#05658b"), ((ColorDrawable) bg.getBackground()).getColor());
        Button accept = (Button) activity.findViewById(R.id.btnAccept);
        assertEquals("Accept", accept.getText().toString());
        assertEquals(Color.WHITE, accept.getCurrentTextColor());
        GradientDrawable rounded = (GradientDrawable) accept.getBackground();
        assertEquals(Color.parseColor("#1abc9c"), rounded.getColor().getDefaultColor());
        assertEquals(24f, rounded.getCornerRadius(), 0f);
        int flags = activity.getWindow().getAttributes().flags;
        // FLAG_FULLSCREEN is one bit among the window flags, so it is tested with a bitwise AND
        // rather than equality.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ImageView icon = (ImageView) activity.findViewById(R.id.logoapp);
        assertEquals(R.drawable.icon144, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(activity.isFinishing());
        // Null means nothing was started, so a first-time user stays on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acceptStoresFlagAndStartsMain() {
        Activity activity = launch();
        activity.findViewById(R.id.btnAccept).performClick();
        // The default of false means the test passes only if the click wrote true under this file
        // and key.
        assertTrue(activity.getSharedPreferences("share_polycy", Context.MODE_PRIVATE)
                .getBoolean("polyci", false));
        assertStartsMain(activity);
    }

    @Test
    public void returningUserGoesStraightToMain() {
        // Storing the flag before launch makes onCreate see an accepted policy and forward at
        // once.
        new SharedprefManager(RuntimeEnvironment.getApplication()).setCheckedPolyci(true);
        assertStartsMain(launch());
    }

    @Test
    public void privacyLinkOpensPolicyPage() {
        Activity activity = launch();
        activity.findViewById(R.id.tvterms).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://privacy-policy.example/", next.getDataString());
    }

    @Test
    public void termsPageShowsAndBackReturns() throws Exception {
        PolicyActivity activity = (PolicyActivity) launch();
        WebView webview = (WebView) activity.findViewById(R.id.webview);
        // goneAll is called directly to switch to the terms page, without relying on which view
        // triggers it.
        activity.goneAll();
        assertEquals(View.VISIBLE, webview.getVisibility());
        assertEquals("file:///android_asset/terms_of_uses.html", shadowOf(webview).getLastLoadedUrl());
        assertPolicyViews(activity, View.GONE);
        // Opening the asset throws if terms_of_uses.html is missing, which is why the test
        // declares throws Exception.
        activity.getAssets().open("terms_of_uses.html").close();

        // The first back press only leaves the terms page and keeps the activity alive; the second
        // one finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, webview.getVisibility());
        assertPolicyViews(activity, View.VISIBLE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
