/*
 * Binds the gallery layout, which has fifteen children: three Groups for empty, list and loading
 * states, a plain placeholder View, a cover image, title text, three more images, a progress bar,
 * a recycler and four text views. The inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all of them are
 * present. The fields are final and set once by the constructor, so they keep the views found at
 * bind time.
 */
package com.ralnenex.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Group fields are ConstraintLayout helpers. This binding only stores them and does nothing
   * with their visibility.
   */
  @NonNull
  public final Group groupEmpty;

  /**
   * placeholder is typed as a plain View, so its lookup accepts any widget carrying that id.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final Group groupList;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textLeft;

  /**
   * Arguments must come in the order bind passes them. Several share a type, so swapping two
   * TextViews or ImageViews would still compile but wire up the wrong views.
   */
  public FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupEmpty,
      @NonNull View placeholder, @NonNull Group groupList, @NonNull Group groupLoading,
      @NonNull ImageView imageCover, @NonNull TextView titleText, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull ImageView imageMore, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textLeft) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.placeholder = placeholder;
    this.groupList = groupList;
    this.groupLoading = groupLoading;
    this.imageCover = imageCover;
    this.titleText = titleText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageMore = imageMore;
    this.progress = progress;
    this.recycler = recycler;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textLeft = textLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout params; the explicit addView
    // then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and the first null ends the block. For example, a layout lacking
    // text_three finds the thirteen views before it, then leaves with id set to R.id.text_three,
    // and the views already found are dropped.
    missingId: {
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.group_list;
      Group groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. The fifteen children go to the
      // constructor in its declared order.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, groupEmpty, placeholder,
          groupList, groupLoading, imageCover, titleText, imageLeft, imageRight, imageMore,
          progress, recycler, textOne, textTwo, textThree, textLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // runs only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
