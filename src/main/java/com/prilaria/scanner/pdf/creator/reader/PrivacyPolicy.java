package com.prilaria.scanner.pdf.creator.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PrivacyClickListener;

/**
 * Shows the privacy policy with Accept (saves "accept") and Decline (closes the app).
 */
public final class PrivacyPolicy extends AppCompatActivity {
    public SharedPreferences preferences;

    /** The preferences file that holds "accept"; SplashActivity reads the same one. */
    public static SharedPreferences preferencesOf(Context context) {
        // A private file named privacy_policy. Renaming it would lose an earlier acceptance.
        return context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        preferences = preferencesOf(this);
        // Kind 0 is Accept and kind 1 is Decline.
        findViewById(R.id.acceptButton).setOnClickListener(new PrivacyClickListener(this, 0));
        findViewById(R.id.declineButton).setOnClickListener(new PrivacyClickListener(this, 1));
    }
}
