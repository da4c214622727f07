/*
 * Binds a CardView layout holding one image view and two text views. inflate creates the layout
 * and passes its root to bind, which looks up the three children in order and builds the binding
 * only if all are found. Its first two lookups use the same ids as
 * ItemDroneConnectTutorialBinding.bind.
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

public final class ItemDroneTutorialBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  public ItemDroneTutorialBinding(@NonNull CardView cardView, @NonNull ImageView ivCover,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.cardView = cardView;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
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
  public static ItemDroneTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drone_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDroneTutorialBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its resource id in id.
    int id;
    // Each lookup sets id first, so a break reports the missing view; if the image and first text
    // lookups succeed but R.id.tv_title is missing, that id reaches the throw.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDroneTutorialBinding((CardView) rootView, ivCover, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
