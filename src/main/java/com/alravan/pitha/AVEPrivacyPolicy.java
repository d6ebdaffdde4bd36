/*
 * Shows a screen with a toolbar, a back control that goes through the default back handling, and a
 * WebView with JavaScript enabled that loads a fixed address.
 */
package com.alravan.pitha;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AVEPrivacyPolicy extends AppCompatActivity {


    private FrameLayout adContainerView;

    /**
     * Wired to the back view in onCreate and delegates to the default back behaviour.
     */
    public void onBackClicked(View v) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_privacy_policy));

        findViewById(R.id.back_privacy_policy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });

        WebView web = (WebView) findViewById(R.id.privacypolicyweb);
        // JavaScript is switched on before loadUrl, so scripts on the loaded page can run.
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl("");
    }
}
