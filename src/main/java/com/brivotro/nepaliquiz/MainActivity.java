/*
 * Sets up the activity_main layout and nothing else. The activity keeps no fields, and every
 * screen is a fragment switched inside that layout.
 */
package com.brivotro.nepaliquiz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The single activity. Its layout holds the navigation host, which starts at the splash screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
