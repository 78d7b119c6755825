/*
 * Lets the user pick several items through the system content picker. onCreate registers a
 * GetMultipleContents launcher whose results go to GalleryResultCallback. If media or storage
 * permission is already held, it opens the picker at once. Otherwise it requests the permissions
 * under code 3, and onRequestPermissionsResult opens the picker only when every result is granted.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.Toast;

import camera.GalleryResultCallback;

import checks.NullChecks;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class GalleryActivity extends AppCompatActivity {

    public static final int initialValue;
    public final ArrayList selectedImages = new ArrayList();
    /**
     * Registered in onCreate; openGallery reports "getContent" as uninitialized if it runs before
     * then.
     */
    public ActivityResultLauncher<String> contentLauncher;

    static {
        initialValue = 0;
    }

    public final void openGallery() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI).putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        ActivityResultLauncher<String> launcher = this.contentLauncher;
        if (launcher != null) {
            launcher.launch("*/*");
        } else {
            NullChecks.throwUninitialized("getContent");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            int statusColor = Color.parseColor("#273039");
            window.setStatusBarColor(statusColor);
        }

        this.setContentView(R.layout.main_layout);
        // registerForActivityResult has to be called before the activity is started, so it happens
        // here, ahead of any permission path that could open the picker.
        ActivityResultContracts.GetMultipleContents contract = new ActivityResultContracts.GetMultipleContents();
        this.contentLauncher = this.registerForActivityResult(contract, new GalleryResultCallback(this));
        // On API 33 and up only READ_MEDIA_IMAGES is needed; below that both READ_EXTERNAL_STORAGE
        // and WRITE_EXTERNAL_STORAGE. Either request returns early, leaving the picker to be
        // opened from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != 0) {
                String[] mediaPermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                ActivityCompat.requestPermissions(this, mediaPermissions, 3);
                return;
            }
        } else {
            boolean storageGranted;
            // storageGranted ends true only when read and write are both granted; a missing read
            // permission skips the write check and falls through to false.
            permissionCheck:
            {
                boolean granted;
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    granted = true;
                } else {
                    granted = false;
                }

                if (granted) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        granted = true;
                    } else {
                        granted = false;
                    }

                    if (granted) {
                        storageGranted = true;
                        break permissionCheck;
                    }
                }

                storageGranted = false;
            }

            if (!storageGranted) {
                String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                ActivityCompat.requestPermissions(this, storagePermissions, 3);
                return;
            }
        }

        this.openGallery();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Unlike the camera screen, StarterActivity is started here without
        // FLAG_ACTIVITY_NO_HISTORY.
        Intent intent = new Intent(this, StarterActivity.class);
        this.startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkParameter(permissions, "permissions");
        NullChecks.checkParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // An empty grantResults, which Android delivers when the request is cancelled, counts
            // as denied; otherwise any non-zero entry denies. For example, [0, -1] shows the toast
            // and [0, 0] opens the picker.
            boolean allPermissionsGranted = !(grantResults.length == 0);
            if (allPermissionsGranted) {
                for (int grantResult : grantResults) {
                    if (grantResult != 0) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
            }

            if (allPermissionsGranted) {
                this.openGallery();
            } else {
                Toast toast = Toast.makeText(this, "Permissions denied. Cannot access the gallery.", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

    }
}
