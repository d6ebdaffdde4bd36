/*
 * Shows a searchable list of music files in a RecyclerView and drives the single shared
 * MediaPlayer kept in AVEUtils. Binding marks the row whose name matches
 * AVEUtils.playing_music_name. Tapping that row's icon previews the track from AVEUtils.seekPos.
 * Tapping the row itself selects the track, plays it from zero and fills the cropper controls,
 * which are static fields of AVEMusic_Activity, with the track's length. Each switch creates the
 * new player before stopping and releasing the old one. The filter narrows the list by a
 * case-insensitive name match against the full list kept at construction.
 */
package com.alravan.pitha.phototovideo.sample.music_utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.AVEMusicModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AVEMusic_Adapter extends RecyclerView.Adapter<AVEMusic_Adapter.MyViewHolder> implements Filterable {

    /**
     * The list currently shown. publishResults replaces it with the filtered list, so the
     * positions captured by the click listeners index into this list, not the full one.
     */
    private ArrayList<AVEMusicModel> musicInfos;
    private Context context;
    /**
     * The full list passed to the constructor, which filtering always searches, so an empty query
     * brings every item back. At first both fields refer to the same list object.
     */
    private ArrayList<AVEMusicModel> musicInfos1;
    /**
     * A single filter instance, returned by every getFilter call.
     */
    private ItemFilter filter = new ItemFilter();

    public AVEMusic_Adapter(Context context, ArrayList<AVEMusicModel> musicInfos) {
        this.context = context;
        this.musicInfos = musicInfos;
        musicInfos1 = musicInfos;
    }

    /**
     * Takes whole minutes, then the seconds left over after them. For 125000 ms, minutes are 2 and
     * seconds are 125 - 120 = 5, giving "02:05". Minutes are not capped at 59, so 3600000 ms gives
     * "60:00".
     */
    public static String formateMillisecond_for_duration(long duration) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }


    /**
     * Reads the duration in milliseconds from the file's metadata, as text, and parses it after
     * the retriever is released.
     */
    public static Long getDuration(File file) {
        String uri = Uri.parse(file.getAbsolutePath()).getPath();
        String time;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(uri);
        time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        try {
            // A failure to release is only logged; the duration read before it is still returned.
            retriever.release();
        } catch (IOException e) {
            Log.e("TAG", "getVideoResolution: " + e);
        }
        return Long.parseLong(time);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which may be filtered.
        return musicInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Debug logging only; it has no effect on binding.
        Log.d("POSITION_FOR_", AVEUtils.selectedMusicFileName + "");
        Log.d("POSITION_FOR_", musicInfos.get(position).getName() + "");


        // When no track name has been recorded, the icon keeps whatever state the layout or an
        // earlier binding of this recycled view gave it.
        if (AVEUtils.playing_music_name != null) {

            // Uses contains rather than equals, so a row is also marked when its name is part of
            // the playing name. For example, a row named "Song" is marked while "Song 2" plays.
            if (AVEUtils.playing_music_name.contains(musicInfos.get(position).getName())) {
                holder.playPauseView.setImageResource(R.drawable.ic_sound_waves);
                holder.playPauseView.setVisibility(View.VISIBLE);
            } else {
                holder.playPauseView.setImageResource(R.drawable.ic_play);
                holder.playPauseView.setVisibility(View.GONE);
            }
        }

        holder.musicNameView.setText(musicInfos.get(position).getName());
        holder.durationView.setText(musicInfos.get(position).getDuration());
        // The listener captures position at bind time. Each path calls notifyDataSetChanged, which
        // rebinds the rows so their captured positions stay current.
        holder.playPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the icon of the row already playing stops playback. Tapping another
                // row's icon while something plays, or any icon while nothing plays, swaps in a
                // player for that row and starts it.
                if (AVEUtils.mediaPlayer.isPlaying()) {
                    if (position == AVEUtils.pos_playing_music) {
                        // stop leaves the player in its stopped state. pos_playing_music still
                        // points at this row.
                        AVEUtils.mediaPlayer.stop();
                        notifyDataSetChanged();
                        AVEUtils.pos_playing_music = position;
                        AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);
                    } else {
                        // The new player is created before the old one is stopped, so a file that
                        // create cannot open (it returns null) leaves current playback running.
                        MediaPlayer newPlayer = MediaPlayer.create(context, Uri.parse(musicInfos.get(position).getPath()));
                        if (newPlayer == null) return;
                        AVEUtils.mediaPlayer.stop();
                        AVEUtils.mediaPlayer.release();
                        // Switching to another row releases the old player, because a released
                        // MediaPlayer cannot be reused.
                        AVEUtils.mediaPlayer = newPlayer;
                        AVEUtils.inputMusicFile = musicInfos.get(position).getPath();
                        // Playback starts from AVEUtils.seekPos, which a row click resets to 0.
                        AVEUtils.mediaPlayer.seekTo(AVEUtils.seekPos);
                        AVEUtils.mediaPlayer.start();
                        AVEUtils.pos_playing_music = position;
                        notifyDataSetChanged();
                        AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);

                        // When the track ends, the shared player is paused and the icon of the
                        // holder bound at click time is reset to play.
                        AVEUtils.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                AVEUtils.mediaPlayer.pause();
                                holder.playPauseView.setImageResource(R.drawable.ic_play);
                            }
                        });
                    }

                } else {
                    // This path also runs after the playing row's icon has stopped the player,
                    // because isPlaying is then false.
                    MediaPlayer newPlayer = MediaPlayer.create(context, Uri.parse(musicInfos.get(position).getPath()));
                    if (newPlayer == null) return;
                    AVEUtils.mediaPlayer.stop();
                    AVEUtils.mediaPlayer.release();
                    AVEUtils.mediaPlayer = newPlayer;
                    AVEUtils.inputMusicFile = musicInfos.get(position).getPath();
                    AVEUtils.mediaPlayer.seekTo(AVEUtils.seekPos);
                    AVEUtils.mediaPlayer.start();
                    AVEUtils.pos_playing_music = position;
                    notifyDataSetChanged();
                    AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);

                    AVEUtils.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            AVEUtils.mediaPlayer.pause();
                            holder.playPauseView.setImageResource(R.drawable.ic_play);
                        }
                    });
                }
            }
        });

        // Selecting a row resets seekPos and opens the file through the app's FileProvider
        // authority, which is the package name plus ".provider". It then sets up the cropper for
        // the whole track.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any exception in this block is caught below and only logged. One example is
                    // FileProvider rejecting a path outside its configured roots.
                    MediaPlayer newPlayer = MediaPlayer.create(context
                            , FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(musicInfos.get(position).getPath())));
                    if (newPlayer == null) {
                        Log.e("MediaPLayer Exception", "could not open " + musicInfos.get(position).getPath());
                        return;
                    }
                    // Reset before the seekTo below, so a newly selected track always starts at 0.
                    AVEUtils.seekPos = 0;
                    AVEMusic_Activity.rl_cropper_view.setVisibility(View.VISIBLE);
                    AVEMusic_Activity.musicSelected = true;
                    AVEUtils.mediaPlayer.stop();
                    AVEUtils.mediaPlayer.release();
                    AVEUtils.mediaPlayer = newPlayer;
                    AVEUtils.inputMusicFile = musicInfos.get(position).getPath();
                    AVEUtils.pos_playing_music = position;
                    // Recording the name here is what lets onBindViewHolder mark this row after
                    // notifyDataSetChanged.
                    AVEUtils.playing_music_name = musicInfos.get(position).getName();
                    AVEMusic_Activity.cropper_music_name.setText(musicInfos.get(position).getName());
                    AVEUtils.mediaPlayer.start();
                    AVEUtils.mediaPlayer.seekTo(AVEUtils.seekPos);
                    // A row click shows the pause icon in the cropper, while icon taps set it to
                    // play.
                    AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_pause);

                    AVEUtils.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            AVEUtils.mediaPlayer.pause();
                            holder.playPauseView.setImageResource(R.drawable.ic_play);
                            AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);
                        }
                    });

                    // The cropper range spans the whole track: start is 0, and end and maximum
                    // both equal the duration in ms. For a 125000 ms file the duration label reads
                    // "02:05". Each getDuration call reads the metadata again.
                    AVEMusic_Activity.maxDuration = AVEMusic_Activity.mEndPOS = getDuration(new File(musicInfos.get(position).getPath())).intValue();
                    AVEMusic_Activity.mStartPOS = 0;

                    AVEMusic_Activity.rs_cropper.setRange(0, getDuration(new File(musicInfos.get(position).getPath())));
                    AVEMusic_Activity.rs_cropper.setRange(0, getDuration(new File(musicInfos.get(position).getPath())));
                    AVEMusic_Activity.rs_cropper.setReserveCount(AVEMusic_Activity.MIN_TRIM_DURATION);
                    AVEMusic_Activity.crop_duration.setText(formateMillisecond_for_duration(getDuration(new File(musicInfos.get(position).getPath()))));

                    // Casting context to Activity requires an Activity context. Otherwise the
                    // ClassCastException is caught and logged, but only after the player has
                    // already been swapped.
                    AVEMusic_Activity.hideKeyboard((Activity) context);
                    RelativeLayout.LayoutParams dm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // 180 dp is converted to pixels for the current display. For example, at a
                    // density of 2.0 it becomes 360 px of bottom margin.
                    dm.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, context.getResources().getDisplayMetrics()));
                    AVEMusic_Activity.musicRecyclerView.setLayoutParams(dm);
                    notifyDataSetChanged();

                } catch (Exception e) {
                    Log.e("MediaPLayer Exception", "" + e);
                }
            }

        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.movie_music_list_item, parent, false));
    }

    public class ItemFilter extends Filter {
        private ItemFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the query and each name are lower-cased, so matching ignores case. An empty
            // query matches every item.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            ArrayList<AVEMusicModel> list = musicInfos1;
            int count = list.size();
            final ArrayList<AVEMusicModel> nlist = new ArrayList<>(count);
            ArrayList<AVEMusicModel> filteredList = new ArrayList<>(count);
            AVEMusicModel filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.getName().toLowerCase().contains(filterString)) {
                    filteredList.add(list.get(i));
                }
            }
            results.values = filteredList;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing musicInfos changes which item each adapter position refers to.
            musicInfos = (ArrayList<AVEMusicModel>) results.values;
            // An empty result hides the list and shows the no-result view; any other result does
            // the reverse.
            if (musicInfos.size() == 0) {
                AVEMusic_Activity.no_search_result.setVisibility(View.VISIBLE);
                AVEMusic_Activity.musicRecyclerView.setVisibility(View.GONE);
            } else {
                AVEMusic_Activity.no_search_result.setVisibility(View.GONE);
                AVEMusic_Activity.musicRecyclerView.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Looks up the row's views once by id from movie_music_list_item, so binding can reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView musicNameView, durationView;
        ImageView playPauseView;
        LinearLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            musicNameView = (TextView) view.findViewById(R.id.tv_music_name);
            durationView = (TextView) view.findViewById(R.id.tv_music_duration);
            playPauseView = (ImageView) view.findViewById(R.id.iv_play_pause);
            itemLayout = (LinearLayout) view.findViewById(R.id.ll_music_item);
        }
    }
}
