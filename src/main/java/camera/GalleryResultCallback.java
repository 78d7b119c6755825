package camera;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.prilaria.scanner.pdf.creator.reader.GalleryActivity;
import com.prilaria.scanner.pdf.creator.reader.StarterActivity;
import com.scanlibrary.ScanActivity;

import java.util.ArrayList;
import java.util.List;

import scan.ScanData;

/**
 * Takes the pictures picked in the gallery: none leads back home, otherwise they go to ScanActivity,
 * as a batch when there are several.
 */
public final class GalleryResultCallback implements ActivityResultCallback<List<Uri>> {
    public final GalleryActivity activity;

    public GalleryResultCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(List<Uri> uris) {
        // Nothing was picked. The gallery screen is replaced by home.
        if (uris.isEmpty()) {
            this.activity.startActivity(new Intent(this.activity, StarterActivity.class));
            this.activity.finish();
            return;
        }
        // Copied, so later changes to the picker's list do not reach ScanData.
        ScanData.images = new ArrayList(uris);
        // batch is true only for two or more pictures.
        this.activity.startActivity(new Intent(this.activity, ScanActivity.class).putExtra("batch", uris.size() > 1));
    }
}
