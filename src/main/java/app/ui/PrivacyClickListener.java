/*
 * Handles the two buttons of the privacy policy screen, chosen by the action number: 0 accepts the
 * policy and continues to the splash screen, and any other value closes the app.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.prilaria.scanner.pdf.creator.reader.PrivacyPolicy;
import com.prilaria.scanner.pdf.creator.reader.SplashActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyPolicy policy;

    public PrivacyClickListener(PrivacyPolicy privacyPolicy, int i) {
        this.action = i;
        this.policy = privacyPolicy;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                acceptPolicy(policy, view);
                break;
            default:
                closeApp(policy, view);
                break;
        }
    }

    private final void acceptPolicy(PrivacyPolicy privacyPolicy, View view) {
        // The accept flag is saved with apply, which writes in the background, before
        // SplashActivity starts and this screen finishes.
        privacyPolicy.preferences.edit().putBoolean("accept", true).apply();
        privacyPolicy.startActivity(new Intent(privacyPolicy, SplashActivity.class));
        privacyPolicy.finish();
    }

    private final void closeApp(PrivacyPolicy privacyPolicy, View view) {
        privacyPolicy.finish();
        // finishAffinity ends the activities below this one in the same task affinity, and
        // System.exit(0) then ends the process.
        privacyPolicy.finishAffinity();
        System.exit(0);
    }
}
