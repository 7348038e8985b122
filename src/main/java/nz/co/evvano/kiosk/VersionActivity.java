/*
 * Shows the update-required screen, whose one button opens the store page for this app's package
 * name.
 */
package nz.co.evvano.kiosk;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.base.BaseActivity;
import app.ui.binding.UpdateVersionBinding;

/**
 * "Update required" screen: its button opens the app's store page.
 */
public final class VersionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateVersionBinding binding = UpdateVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.updateButton.setOnClickListener(v -> openStorePage());
    }

    private void openStorePage() {
        // The market scheme needs an installed store app. Without one, startActivity throws
        // ActivityNotFoundException and the same page is opened as a web address instead, which a
        // browser can handle.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
