/*
 * Wraps the music_list_item layout, whose LinearLayout root holds an ImageView, two TextViews and
 * a Button. Both inflate overloads feed the new root into bind. bind looks up the four children in
 * order and builds the binding only when every one is present. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class MusicListItemBinding implements ViewBinding {
  /**
   * Held as a LinearLayout since bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlayButton;

  @NonNull
  public final TextView timeSize;

  @NonNull
  public final TextView titleText;

  /**
   * Declared as Button, so the useButton entry in the layout must be a Button or a subclass, or
   * the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final Button useButton;

  /**
   * Private, so instances come only from bind with all four views already checked for null.
   */
  private MusicListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePlayButton, @NonNull TextView timeSize,
      @NonNull TextView titleText, @NonNull Button useButton) {
    this.rootView = rootView;
    this.imagePlayButton = imagePlayButton;
    this.timeSize = timeSize;
    this.titleText = titleText;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding the view waits for the check below.
    View root = inflater.inflate(R.layout.music_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each null lookup exits with id naming that view; later lookups are not tried.
    missingId: {
      id = R.id.imagePlayButton;
      ImageView imagePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayButton == null) {
        break missingId;
      }

      id = R.id.time_size;
      TextView timeSize = ViewBindings.findChildViewById(rootView, id);
      if (timeSize == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.useButton;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MusicListItemBinding((LinearLayout) rootView, imagePlayButton, timeSize, titleText,
          useButton);
    }
    // Example: with imagePlayButton present and time_size missing, the message reports time_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
