/*
 * Drives MainActivity under Robolectric through the actions a user would take. Each action helper
 * (click, tapRow, back) ends by idling the main looper, so work the action posted has run before
 * the test reads a view or the current destination. start signs out first so every test begins
 * with no user, and openHomepage and restoreBeforeLoad build on an activity it made.
 */
package com.brivotro.nepaliquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;

/** Drives MainActivity under Robolectric as a user would. */
final class TestApp {

    private TestApp() {
    }

    /** A fresh start with no user signed in, run through the splash to the quiz list. */
    static MainActivity start() {
        // The auth instance is shared for the whole run, so without this a user signed in by an
        // earlier test would still be there.
        FirebaseAuth.getInstance().signOut();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The home page, opened on top of the quiz list. */
    static MainActivity openHomepage() {
        MainActivity activity = start();
        nav(activity).navigate(R.id.quizHomepage);
        idle();
        return activity;
    }

    /**
     * The app brought back on this activity's screen after its process was stopped, resumed with
     * the stand-ins' answers still on their way.
     */
    static MainActivity restoreBeforeLoad(MainActivity activity) {
        Bundle state = new Bundle();
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        // The looper is not idled here, so work posted while the new activity is rebuilt from the
        // bundle is still pending when it is returned.
        return Robolectric.buildActivity(MainActivity.class).create(state).start()
                .restoreInstanceState(state).postCreate(state).resume().get();
    }

    static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tapRow(Activity activity, int listId, int row) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(row).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    static int destination(MainActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    static void offline(Activity activity) {
        // With no active network, code asking ConnectivityManager for one sees the device as
        // offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }
}
