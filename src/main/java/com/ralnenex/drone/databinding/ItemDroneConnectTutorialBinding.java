/*
 * Binds a CardView layout holding one image view and one text view. inflate builds the layout and
 * passes its root to bind, which finds both children by id and throws if either is missing, so a
 * binding only exists with both fields set.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ralnenex.drone.R;

public final class ItemDroneConnectTutorialBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  public ItemDroneConnectTutorialBinding(@NonNull CardView cardView, @NonNull ImageView ivCover,
      @NonNull TextView tvSubTitle) {
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardView;
  }

  /**
   * Inflates without attaching so the parent's layout params still apply, then adds the view only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemDroneConnectTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drone_connect_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDroneConnectTutorialBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id in id.
    int id;
    // If the image lookup fails, id is still R.id.iv_cover when the block exits and the text view is
    // never searched; the root is cast to CardView only after both lookups succeed.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemDroneConnectTutorialBinding((CardView) rootView, ivCover, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
