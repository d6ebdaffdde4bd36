/*
 * Hosts a tab strip of thirteen media-tool tabs, each paired with a fragment, and remembers the
 * selected tab under the default SharedPreferences key "SelectedTab". onCreate sets up ads and the
 * toolbar, stores the tab position passed in the intent, and adds tabs and fragments in matching
 * order. onResume then builds an AVEPagerAdapter from that fragment list, opens the stored tab,
 * and keeps the ViewPager and TabLayout in step in both directions. The "isActive" preference is
 * written true on pause and destroy and false on resume. Back navigation starts AVEMainActivity1
 * instead of running the default back handling.
 */
package com.alravan.pitha.mycreation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alravan.pitha.AVEMainActivity1;
import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * AVEMyCreation is the main activity for managing the display of multiple media tabs
 * (Edit Video, Crop, Watermark, Compressor, etc.). It integrates several fragments
 * in a tabbed layout using {@link TabLayout} and supports ad display via {@link AdAdmob}.
 * The activity also manages back navigation, tab selection, and data communication
 * between fragments and the hosting activity.
 */
public class AVEMyCreation extends AppCompatActivity implements Tab6AddRemoveAudio.OnFragmentInteractionListener,
        Tab8VideoToMP3.OnFragmentInteractionListener, Tab2WaterMark.OnFragmentInteractionListener,
        Tab5Collage.OnFragmentInteractionListener, Tab0Crop.OnFragmentInteractionListener,
        Tab1Crop.OnFragmentInteractionListener, Tab4PhotoFromVideo.OnFragmentInteractionListener,
        Tab3Compressor.OnFragmentInteractionListener, Tab7GIF.OnFragmentInteractionListener,
        Tab9SlowMotion.OnFragmentInteractionListener,Tab10FastMotion.OnFragmentInteractionListener, Tab13Merge.OnFragmentInteractionListener,
        Tab12PhotoToVideo.OnFragmentInteractionListener, Tab11Trim.OnFragmentInteractionListener,
        Tab15Reverse.OnFragmentInteractionListener, AVEFragmentCommunicator {

    private ProgressDialog progressDialog;

    private TabLayout tabLayout;

    /**
     * Default preferences, read in onResume and written on every tab change.
     */
    private SharedPreferences sharedPrefs1;


    private boolean restoreOp = false;

    private Toolbar toolbar;

    /**
     * tabpos holds the tab index from the launching intent; tab_position holds the current
     * selection and mirrors "SelectedTab".
     */
    private int tabpos;
    private int tab_position;

    private FrameLayout adContainerView;


    /**
     * Fragments are kept in the same order as the tabs, so fragment i backs tab i. AVEPagerAdapter
     * receives this list together with the tab count.
     */
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    String logTag = "adsLog";


    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Starts AVEMainActivity1 with FLAG_ACTIVITY_CLEAR_TOP and does not call super. If that
     * activity is already in the task, the activities above it, this one included, are finished
     * and the existing instance is brought forward.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(AVEMyCreation.this, AVEMainActivity1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_my_creation);

        // Passes the banner container and this activity to AdAdmob for a banner ad and a
        // fullscreen ad.
        AdAdmob admob = new AdAdmob(this);
        admob.BannerAd(findViewById(R.id.banner), this);
        admob.FullscreenAd(this);


        toolbar = findViewById(R.id.toolbar_received_data);

        setSupportActionBar(toolbar);

        // Initializing the TabLayout
        tabLayout = findViewById(R.id.tablayout_received_data);

        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        sharedPrefs1 = PreferenceManager.getDefaultSharedPreferences(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The position is written before onResume runs, so the pager opens there. For example,
            // TabPosition 7 selects the MP3 tab at index 7; a missing extra gives 0, the Edit
            // Video tab.
            tabpos = intent.getIntExtra("TabPosition", 0);
            sharedPrefs1.edit().putInt("SelectedTab", tabpos).apply();
            restoreOp = intent.getBooleanExtra("StartRestoreOP", false);
        } else {
            sharedPrefs1.edit().putInt("SelectedTab", 0).apply();
        }

        findViewById(R.id.btn_back_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClicked(v);
            }
        });

        // Each addTab is followed by its fragment. A tab added without a fragment, or at a
        // different spot, would shift every later page against its label. The first tab, "Edit
        // Video", is backed by Tab0Crop.
        tabLayout.addTab(tabLayout.newTab().setText("Edit Video"));
        mFragmentList.add(new Tab0Crop());

        tabLayout.addTab(tabLayout.newTab().setText("Crop"));
        mFragmentList.add(new Tab1Crop());

        tabLayout.addTab(tabLayout.newTab().setText("Watermark"));
        mFragmentList.add(new Tab2WaterMark());

        tabLayout.addTab(tabLayout.newTab().setText("Compressor"));
        mFragmentList.add(new Tab3Compressor());

        tabLayout.addTab(tabLayout.newTab().setText("Photos"));
        mFragmentList.add(new Tab4PhotoFromVideo());

        tabLayout.addTab(tabLayout.newTab().setText("Add/Remove Audio"));
        mFragmentList.add(new Tab6AddRemoveAudio());

        tabLayout.addTab(tabLayout.newTab().setText("GIF"));
        mFragmentList.add(new Tab7GIF());

        tabLayout.addTab(tabLayout.newTab().setText("MP3"));
        mFragmentList.add(new Tab8VideoToMP3());

        tabLayout.addTab(tabLayout.newTab().setText("Slow Motion"));
        mFragmentList.add(new Tab9SlowMotion());

        tabLayout.addTab(tabLayout.newTab().setText("Fast Motion"));
        mFragmentList.add(new Tab10FastMotion());

        tabLayout.addTab(tabLayout.newTab().setText("Trim"));
        mFragmentList.add(new Tab11Trim());


      tabLayout.addTab(tabLayout.newTab().setText("Photo to Video"));
        mFragmentList.add(new Tab12PhotoToVideo());


       tabLayout.addTab(tabLayout.newTab().setText("Reverse"));
        mFragmentList.add(new Tab15Reverse());

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Sets "isActive" to true, the same value onPause writes; only onResume writes false.
        editor.putBoolean("isActive", true);
        editor.apply();

    }

    @Override
    public void onFragmentInteraction(Uri uri)
    {

    }

    @Override
    public void onPause()
    {
        super.onPause();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("isActive", true);
        editor.apply();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Tabs share the full width of the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Initializing ViewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager_received_data);

        // Attaching the PagerAdapter to the TabLayout

        AVEPagerAdapter adapter = new AVEPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), mFragmentList);

        // The pager adapter is rebuilt on every resume from mFragmentList and the current tab
        // count of 13.
        viewPager.setAdapter(adapter);
        // Swiping between pages updates the selected tab; the tab listener below moves the pager
        // the other way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Reads the stored tab so that coming back to this screen reopens the last selected page.
        tab_position = sharedPrefs1.getInt("SelectedTab", 0);
        viewPager.setCurrentItem(tab_position);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Stores the new selection at once so the next onResume reopens this tab.
                int newPosition = tabLayout.getSelectedTabPosition();
                tab_position = newPosition;
                sharedPrefs1.edit().putInt("SelectedTab", tab_position).apply();


                // Scrolls the pager, with animation, to the page of the tapped tab.
                viewPager.setCurrentItem(tab.getPosition(), true);
                viewPager.getNextFocusLeftId();
                viewPager.getNextFocusRightId();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Sets "isActive" to false while this screen is in the foreground.
        editor.putBoolean("isActive", false);
        editor.apply();
    }

    @Override
    public void passDataToFragment(Adapter someValue) {

    }




    /**
     * Background task whose work step returns null; onPreExecute shows a modal progress dialog and
     * keeps it in the progressDialog field.
     */
    private class LoadView extends AsyncTask
    {
        @Override
        protected Object doInBackground(Object[] objects) {
            return null;
        }

        protected void onPostExecute(Object object)
        {
            super.onPostExecute(object);

        }

        protected void onPreExecute()
        {
            super.onPreExecute();
            // The dialog can't be dismissed by a touch outside it or by the back key, so only code
            // that holds progressDialog can close it.
            progressDialog = new ProgressDialog(AVEMyCreation.this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }



}
