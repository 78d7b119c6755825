package compat;

import androidx.appcompat.app.AppCompatActivity;

import camera.GalleryResultCallback;

import contracts.ContentContract;

import results.ResultLauncher;

/**
 * Base of the camera and gallery screens: an AppCompatActivity that can register the content
 * picker for a result.
 */
public class CompatActivity extends AppCompatActivity {

    /** Registers the picker; must be called before the activity starts, as registerForActivityResult. */
    public final ResultLauncher registerForResult(GalleryResultCallback callback, ContentContract contract) {
        return new ResultLauncher(registerForActivityResult(contract, callback));
    }
}
