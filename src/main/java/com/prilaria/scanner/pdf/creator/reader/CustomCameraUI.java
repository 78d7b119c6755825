/*
 * Camera capture screen for a scan. onCreate builds a CameraBinding from the inflated layout,
 * resets the shared ScanSession pages and this screen's selection list, and then either wires the
 * camera controls or requests the permissions they need. Camera plus READ_MEDIA_IMAGES on API 33
 * and up, or camera plus both external-storage permissions below that, unlock the controls, either
 * at once in onCreate or later in onRequestPermissionsResult. A Camera2Controller is opened on the
 * texture view in each onResume and closed in each onPause, both behind the same permission check.
 * onDestroy disposes any pending TaskHandle, and Back returns to StarterActivity.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import camera.Camera2Controller;

import checks.NullChecks;

import kotlin.collections.ArraysKt;

import com.prilaria.scanner.pdf.creator.reader.core.AutoFitTextureView;

import androidx.appcompat.app.AppCompatActivity;

import databinding.CameraBinding;

import java.util.ArrayList;

import runtime.PermissionRequester;

import storage.ScanSession;

import androidx.core.content.ContextCompat;

import tasks.TaskHandle;

import app.ui.CameraControlClickListener;

import views.ViewFinder;

public final class CustomCameraUI extends AppCompatActivity {
    public static final int initialValue;
    /**
     * Set once in onCreate after every required view is found; later uses re-read it and report
     * "mBinding" as uninitialized if it is still null.
     */
    public CameraBinding binding;
    /**
     * Replaced by a new controller on every onResume that passes the permission check; onPause
     * closes the current one and throws through NullChecks if none was ever created.
     */
    public Camera2Controller camera2;
    /**
     * Disposed in onDestroy before super.onDestroy() when it is non-null.
     */
    public TaskHandle disposable;
    public boolean captureEnabled;
    /**
     * Cleared in onCreate, so each new camera screen starts with an empty selection.
     */
    public final ArrayList selectedImages = new ArrayList();

    static {
        initialValue = 0;
    }

    /**
     * Attaches a CameraControlClickListener, each built with this activity and its own integer
     * code, to ivCross, imageButton, flashBttn, frontToBackCamera, galleryImageButton, flashAuto
     * and flashOff. It must run after onCreate has set binding, and re-reads the field before each
     * step; any null read falls through to throwUninitialized("mBinding"). It runs only once the
     * permissions are held, so until then these views have no click handling.
     */
    public final void setupCameraControls() {
        CameraBinding currentBinding = this.binding;
        if (currentBinding != null) {
            currentBinding.ivCross.setOnClickListener(new CameraControlClickListener(this, 7));
            currentBinding = this.binding;
            if (currentBinding != null) {
                currentBinding.imageButton.setOnClickListener(new CameraControlClickListener(this, 3));
                currentBinding = this.binding;
                if (currentBinding != null) {
                    currentBinding.flashBttn.setOnClickListener(new CameraControlClickListener(this, 4));
                    currentBinding = this.binding;
                    if (currentBinding != null) {
                        currentBinding.frontToBackCamera.setOnClickListener(new CameraControlClickListener(this, 2));
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            currentBinding.galleryImageButton.setOnClickListener(new CameraControlClickListener(this, 8));
                            // flashAuto and flashOff are not among the views onCreate requires, so
                            // these two calls rely on the layout containing both IDs.
                            currentBinding.flashAuto.setOnClickListener(new CameraControlClickListener(this, 5));
                            currentBinding.flashOff.setOnClickListener(new CameraControlClickListener(this, 6));
                            return;
                        }
                    }
                }
            }
        }

        NullChecks.throwUninitialized("mBinding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int sdkInt = Build.VERSION.SDK_INT;

        Window window = this.getWindow();
        int statusColor = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        window.setStatusBarColor(statusColor);

        // Inflated with no parent and attachToRoot false; it becomes the content view only after
        // every required child has been found.
        final View root = this.getLayoutInflater().inflate(R.layout.activity_custom_camera_ui, (ViewGroup) null, false);
        // missingId always holds the ID of the lookup in progress, so whichever lookup returns
        // null leaves its ID for the error at the end. For example, if R.id.flashBttn is absent,
        // the chain stops with missingId = R.id.flashBttn. The method then throws "Missing
        // required view with ID: " followed by that resource's name.
        int missingId = R.id.cameraView;
        AutoFitTextureView cameraView = (AutoFitTextureView) ViewFinder.findChildView(root, R.id.cameraView);
        if (cameraView != null) {
            missingId = R.id.frontToBackCamera;
            AppCompatImageView frontToBackCamera = (AppCompatImageView) ViewFinder.findChildView(root, R.id.frontToBackCamera);
            if (frontToBackCamera != null) {
                missingId = R.id.galleryImageButton;
                AppCompatImageView galleryImageButton = (AppCompatImageView) ViewFinder.findChildView(root, R.id.galleryImageButton);
                if (galleryImageButton != null) {
                    missingId = R.id.flashBttn;
                    AppCompatImageView flashBttn = (AppCompatImageView) ViewFinder.findChildView(root, R.id.flashBttn);
                    if (flashBttn != null) {
                        missingId = R.id.imageButton;
                        LinearLayout imageButton = (LinearLayout) ViewFinder.findChildView(root, R.id.imageButton);
                        if (imageButton != null) {
                            missingId = R.id.imagePrev;
                            AppCompatImageView imagePrev = (AppCompatImageView) ViewFinder.findChildView(root, R.id.imagePrev);
                            if (imagePrev != null) {
                                missingId = R.id.ivCross;
                                AppCompatImageView ivCross = (AppCompatImageView) ViewFinder.findChildView(root, R.id.ivCross);
                                if (ivCross != null) {
                                    missingId = R.id.imgShutter;
                                    AppCompatImageView imgShutter = (AppCompatImageView) ViewFinder.findChildView(root, R.id.imgShutter);
                                    if (imgShutter != null) {
                                        // The second half of the chain tracks its ID in
                                        // innerMissingId. That value is copied into missingId only
                                        // when one of these lookups fails, because a full success
                                        // returns before the copy.
                                        int innerMissingId = R.id.lnrGallImg;
                                        LinearLayout lnrGallImg = (LinearLayout) ViewFinder.findChildView(root, R.id.lnrGallImg);
                                        if (lnrGallImg != null) {
                                            innerMissingId = R.id.lnrImageButton;
                                            LinearLayout lnrImageButton = (LinearLayout) ViewFinder.findChildView(root, R.id.lnrImageButton);
                                            if (lnrImageButton != null) {
                                                innerMissingId = R.id.rlRoot;
                                                LinearLayout rlRoot = (LinearLayout) ViewFinder.findChildView(root, R.id.rlRoot);
                                                if (rlRoot != null) {
                                                    innerMissingId = R.id.tvAuto;
                                                    TextView tvAuto = (TextView) ViewFinder.findChildView(root, R.id.tvAuto);
                                                    if (tvAuto != null) {
                                                        innerMissingId = R.id.tvDarkMode;
                                                        TextView tvDarkMode = (TextView) ViewFinder.findChildView(root, R.id.tvDarkMode);
                                                        if (tvDarkMode != null) {
                                                            innerMissingId = R.id.tvStandard;
                                                            TextView tvStandard = (TextView) ViewFinder.findChildView(root, R.id.tvStandard);
                                                            if (tvStandard != null) {
                                                                // The layout root itself must be a ConstraintLayout;
                                                                // any other root type makes this cast throw
                                                                // ClassCastException.
                                                                ConstraintLayout rootView = (ConstraintLayout) root;
                                                                CameraBinding cameraBinding = new CameraBinding(0);
                                                                cameraBinding.cameraView = cameraView;
                                                                cameraBinding.frontToBackCamera = frontToBackCamera;
                                                                cameraBinding.galleryImageButton = galleryImageButton;
                                                                cameraBinding.flashBttn = flashBttn;
                                                                // flashOn is the same view object as flashBttn, not
                                                                // a separate lookup.
                                                                cameraBinding.flashOn = flashBttn;
                                                                // flashAuto and flashOff are stored even when the
                                                                // lookup returns null, unlike the checked views
                                                                // above.
                                                                cameraBinding.flashAuto = (AppCompatImageView) ViewFinder.findChildView(root, R.id.flashAuto);
                                                                cameraBinding.flashOff = (AppCompatImageView) ViewFinder.findChildView(root, R.id.flashOff);
                                                                cameraBinding.imageButton = imageButton;
                                                                cameraBinding.imagePrev = imagePrev;
                                                                cameraBinding.ivCross = ivCross;
                                                                cameraBinding.imgShutter = imgShutter;
                                                                cameraBinding.rlRoot = rlRoot;
                                                                // modeIcon and modeText are searched for only inside
                                                                // rlRoot and are not null-checked either.
                                                                cameraBinding.modeIcon = (AppCompatImageView) ViewFinder.findChildView(rlRoot, R.id.modeIcon);
                                                                cameraBinding.modeText = (TextView) ViewFinder.findChildView(rlRoot, R.id.modeText);
                                                                cameraBinding.tvAuto = tvAuto;
                                                                cameraBinding.tvDarkMode = tvDarkMode;
                                                                cameraBinding.tvStandard = tvStandard;
                                                                this.binding = cameraBinding;
                                                                NullChecks.checkExpression(rootView, "getRoot(...)");

                                                                this.setContentView(rootView);
                                                                // Clearing the list and the static ScanSession state
                                                                // drops pages from any earlier session, so this
                                                                // screen starts a fresh scan.
                                                                this.selectedImages.clear();
                                                                ScanSession.current = null;
                                                                ScanSession.pages.clear();

                                                                // TIRAMISU is API 33. From there on, CAMERA plus
                                                                // READ_MEDIA_IMAGES are needed; below it, CAMERA
                                                                // plus WRITE_EXTERNAL_STORAGE and
                                                                // READ_EXTERNAL_STORAGE. A result of 0 is
                                                                // PackageManager.PERMISSION_GRANTED.
                                                                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                                                    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0) {
                                                                        this.setupCameraControls();
                                                                    } else {
                                                                        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
                                                                        PermissionRequester.request(this, permissions);
                                                                    }
                                                                } else if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                                                                    this.setupCameraControls();
                                                                } else if (sdkInt >= 23) {
                                                                    String[] storagePermissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                                                                    PermissionRequester.request(this, storagePermissions);
                                                                }

                                                                // imagePrev and rlRoot get their listeners on every
                                                                // path, even while permissions are still pending,
                                                                // unlike the controls set in setupCameraControls.
                                                                CameraBinding listenerBinding = this.binding;
                                                                if (listenerBinding != null) {
                                                                    listenerBinding.imagePrev.setOnClickListener(new CameraControlClickListener(this, 0));
                                                                    listenerBinding = this.binding;
                                                                    if (listenerBinding != null) {
                                                                        listenerBinding.rlRoot.setOnClickListener(new CameraControlClickListener(this, 1));
                                                                        return;
                                                                    }
                                                                }

                                                                NullChecks.throwUninitialized("mBinding");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        missingId = innerMissingId;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String str = "Missing required view with ID: ";
        // getResourceName turns the failed ID into its resource name for the message; the message
        // is the only clue to which view the layout lacks.
        String str2 = root.getResources().getResourceName(missingId);
        throw new NullPointerException(str + str2);
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then StarterActivity is started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, StarterActivity.class);
        // NO_HISTORY, so the started StarterActivity does not stay on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        this.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        // Pending work tracked by the handle is disposed before super.onDestroy(); a null handle
        // is simply skipped.
        TaskHandle current = this.disposable;
        if (current != null) {
            NullChecks.checkNotNull(current);
            TaskHandle handle = current;
            handle.dispose();
        }

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Same condition as onResume. Below API 33 the second clause always passes, so only CAMERA
        // is checked there, unlike onCreate. On API 33 and up, any one of READ_MEDIA_IMAGES,
        // READ_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE is enough. For example, on API 34 with
        // CAMERA and READ_MEDIA_IMAGES granted the camera is closed, while with only CAMERA
        // granted the close is skipped.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            Camera2Controller controller = this.camera2;
            if (controller != null) {
                controller.closeCamera();
            } else {
                NullChecks.throwUninitialized("camera2");
                throw null;
            }
        }

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NullChecks.checkParameter(permissions, "permissions");
        NullChecks.checkParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            String readExternalPermission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
            String writeExternalPermission = Build.VERSION.SDK_INT >= 33 ? null : "android.permission.WRITE_EXTERNAL_STORAGE";
            int cameraIndex = ArraysKt.indexOf(permissions, "android.permission.CAMERA");
            int readIndex = ArraysKt.indexOf(permissions, readExternalPermission);
            int writeIndex = -1;
            if (writeExternalPermission != null) {
                writeIndex = ArraysKt.indexOf(permissions, writeExternalPermission);
            }

            Integer cameraResult;
            Integer readResult;
            Integer writeResult;
            // A name missing from permissions gives index -1, and getOrNull returns null when
            // grantResults is shorter than permissions; both count as not granted. For example, on
            // API 34, permissions [CAMERA, READ_MEDIA_IMAGES] with results [0, -1] gives camera
            // true and read false, so the toast is shown.
            boolean cameraPermission = cameraIndex >= 0 && (cameraResult = ArraysKt.getOrNull(grantResults, cameraIndex)) != null && cameraResult == 0;
            boolean readPermission = readIndex >= 0 && (readResult = ArraysKt.getOrNull(grantResults, readIndex)) != null && readResult == 0;
            boolean writePermission = writeIndex >= 0 && (writeResult = ArraysKt.getOrNull(grantResults, writeIndex)) != null && writeResult == 0;
            // writeExternalPermission is null on API 33 and up, which drops the write requirement
            // there.
            if (cameraPermission && readPermission && (writeExternalPermission == null || writePermission)) {
                this.setupCameraControls();
            } else {
                // On denial the controls stay unwired and the screen stays open.
                Toast toast = Toast.makeText(this, "Permission denied. Cannot access the Camera.", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

    }

    @Override
    public final void onResume() {
        // A new Camera2Controller is built on every resume rather than reused, bound to the
        // texture view from the binding, and opened before super.onResume().
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)) {
            CameraBinding currentBinding = this.binding;
            if (currentBinding != null) {
                AutoFitTextureView cameraView = currentBinding.cameraView;
                NullChecks.checkExpression(cameraView, "cameraView");
                this.camera2 = new Camera2Controller(this, cameraView);
                this.camera2.openCamera();
            } else {
                NullChecks.throwUninitialized("mBinding");
                throw null;
            }
        }

        super.onResume();
    }
}
