/*
 * Lets the user reorder, edit and delete the shared photos in a three-column grid. The adapter
 * receives AVEDemoActivity.photos itself, and an ItemTouchHelper built from
 * AVESimpleItemTouchHelperCallback drives drag moves through it. Full refreshes on every finger
 * lift and on resume rebind the cells, so their captured positions and disabled edit icons catch
 * up. Back sets AVEDemoActivity.isBackFromEditor, while the done label only finishes.
 */
package com.alravan.pitha.phototovideo.sample.activityAnim;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.alravan.pitha.phototovideo.sample.helper.AVEOnStartDragListener;
import com.alravan.pitha.phototovideo.sample.helper.AVESimpleItemTouchHelperCallback;

public class AVEImage_Editor extends AppCompatActivity implements View.OnClickListener, AVEOnStartDragListener, AVEAdapter_for_edit_images.OnClickImageEdit {

    AVEAdapter_for_edit_images adapter;
    Button doneButton;
    RecyclerView recyclerView;
    public static int REQUEST_CODE = 111;
    private ItemTouchHelper mItemTouchHelper;

    private Toolbar toolbar;
    private ImageView back;
    private TextView done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.movie_activity_image__editor);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        back = (ImageView) findViewById(R.id.back);
        done = (TextView) findViewById(R.id.done);
        back.setOnClickListener(v -> onBackButtonClicked(v));
        done.setOnClickListener(v -> onDoneButtonClicked(v));

        doneButton = (Button) findViewById(R.id.done_btn);//not in use now
        recyclerView = (RecyclerView) findViewById(R.id.rv_images_item_edit);
        // Three columns match the adapter's cell width of one third of the screen.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        // Passing the list itself means drag moves reorder AVEDemoActivity.photos directly.
        adapter = new AVEAdapter_for_edit_images(AVEImage_Editor.this, AVEDemoActivity.photos);// adapter based on images list
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new AVESimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every cell is rebound on finger lift, so after a drag each cell's click handlers
                // use its new position.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the event to the RecyclerView and ItemTouchHelper, so
                // scrolling and dragging still work.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding after a return from the edit screen re-enables edit icons disabled on tap and
        // reloads the thumbnails.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    public void onBackButtonClicked(View v) {
        onBackPressed();
    }

    public void onDoneButtonClicked(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow and system back land here; finish() only schedules closing, so the
        // assignment after it still runs.
        finish();
        AVEDemoActivity.isBackFromEditor = true;
    }

    @Override
    public void onClickImageEdit(int position) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
        // Points the shared field at the adapter's list when a drag starts.
        AVEDemoActivity.photos = adapter.getmItems();
    }
}
