/*
 * Home screen. onCreate wires the three home buttons, the three drawer items and Rate to one click
 * handler, loads a native ad into the template and starts a review request. onClick finds the
 * clicked id's index in NAVIGATION_IDS and hands it to NavigationAction as its kind. Rate instead
 * opens a dialog whose button is handled by ItemClickListener with kind 2.
 */
package com.prilaria.scanner.pdf.creator.reader;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import adsclient.NativeAdLoader;

import app.ui.NavigationAction;
import app.ui.StarterAdListener;
import app.ui.TemplateAdBinder;

import com.prilaria.scanner.pdf.creator.reader.Ads.nativetemplates.TemplateView;

import databinding.MainBinding;
import databinding.StarterAdHolderBinding;

import review.ReviewRequest;

import ui.pdflist.ItemClickListener;

/**
 * Home screen: Camera, Gallery and My PDFs buttons, the same in the drawer plus Rate, a native ad
 * and a review request.
 */
public final class StarterActivity extends AppCompatActivity implements View.OnClickListener {
    /** Button ids in NavigationAction kind order: home buttons 0 to 2, drawer items 3 to 5. */
    private static final int[] NAVIGATION_IDS = {R.id.cameraButton, R.id.galleryButton, R.id.pdfsButton,
            R.id.drawerCamera, R.id.drawerGallery, R.id.drawerPdfs};
    /**
     * Built by hand from the drawer and the ad template.
     */
    public MainBinding layoutBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter);
        layoutBinding = new MainBinding((DrawerLayout) findViewById(R.id.drawerLayout),
                new StarterAdHolderBinding((TemplateView) findViewById(R.id.starterTemplate)));
        for (int id : NAVIGATION_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.drawerRate).setOnClickListener(this);
        // TemplateAdBinder puts the loaded ad into the starter template.
        NativeAdLoader.load(this, new TemplateAdBinder(this, layoutBinding.adHolder.starterTemplate));
        ReviewRequest.request(this, new StarterAdListener(this, 0));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.drawerRate) {
            showRateDialog();
            return;
        }
        // A view's index in NAVIGATION_IDS is the kind: galleryButton at 1 and drawerGallery at 4
        // each map to their own kind.
        for (int kind = 0; kind < NAVIGATION_IDS.length; kind++) {
            if (NAVIGATION_IDS[kind] == view.getId()) {
                new NavigationAction(this, kind).invoke();
            }
        }
    }

    private void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        // ItemClickListener gets the dialog as well as the activity.
        dialog.findViewById(R.id.rateButton).setOnClickListener(new ItemClickListener(this, 2, dialog));
        dialog.show();
    }
}
