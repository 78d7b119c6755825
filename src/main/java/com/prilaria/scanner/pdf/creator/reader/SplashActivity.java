package com.prilaria.scanner.pdf.creator.reader;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: opens the privacy policy until it has been accepted, then the home screen.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key counts as not accepted.
        boolean accepted = PrivacyPolicy.preferencesOf(this).getBoolean("accept", false);
        startActivity(new Intent(this, accepted ? StarterActivity.class : PrivacyPolicy.class));
        // Finished, so back from the next screen does not return here.
        finish();
    }
}
