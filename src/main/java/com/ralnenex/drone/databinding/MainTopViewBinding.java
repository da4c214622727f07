/*
 * Holds typed references to every child view of a top panel layout whose root is a
 * ConstraintLayout, so callers reach each view through a field instead of repeated lookups. bind
 * searches the root's descendants once per ID in a fixed order. If any ID is not found it stops
 * and throws; otherwise it passes every view to the constructor. The fields are final and set only
 * by the constructor, so one binding always points into one inflated tree, and getRoot hands back
 * that tree's root. ConstraintLayout helpers such as groups, a layer and guidelines are bound like
 * ordinary views because they also carry IDs.
 */
package com.ralnenex.drone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnenex.drone.R;
import com.ralnenex.drone.widget.AccompanyingFlyView;

/**
 * A binding holds thirty-six references: the root plus 35 children found by ID. There are no
 * setters, so it never changes which views it points to.
 */
public final class MainTopViewBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AccompanyingFlyView flyView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout Group, so a visibility or elevation set on it is applied to every view it
   * references.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView iconG;

  @NonNull
  public final ImageView iconH;

  @NonNull
  public final ImageView iconI;

  @NonNull
  public final ImageView iconJ;

  @NonNull
  public final ImageView iconK;

  @NonNull
  public final ImageView iconL;

  @NonNull
  public final ImageView iconM;

  @NonNull
  public final ImageView iconN;

  @NonNull
  public final ImageView iconO;

  @NonNull
  public final ImageView iconP;

  @NonNull
  public final ImageView iconQ;

  @NonNull
  public final ImageView iconR;

  @NonNull
  public final ImageView iconS;

  /**
   * A ConstraintLayout Layer, so rotation, scale and translation set on it are applied to all of
   * its referenced views together.
   */
  @NonNull
  public final Layer layerPanel;

  /**
   * Guidelines are invisible anchors for constraints. They are still required here, so removing
   * one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView labelW;

  @NonNull
  public final TextView labelX;

  @NonNull
  public final TextView labelY;

  @NonNull
  public final TextView labelZ;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelD;

  @NonNull
  public final TextView labelE;

  @NonNull
  public final TextView labelF;

  @NonNull
  public final TextView labelG;

  @NonNull
  public final TextView labelH;

  @NonNull
  public final TextView labelI;

  @NonNull
  public final TextView labelJ;

  public MainTopViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AccompanyingFlyView flyView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull Group groupTop, @NonNull Group groupBottom,
      @NonNull ImageView iconG, @NonNull ImageView iconH, @NonNull ImageView iconI,
      @NonNull ImageView iconJ, @NonNull ImageView iconK, @NonNull ImageView iconL,
      @NonNull ImageView iconM, @NonNull ImageView iconN, @NonNull ImageView iconO,
      @NonNull ImageView iconP, @NonNull ImageView iconQ, @NonNull ImageView iconR,
      @NonNull ImageView iconS, @NonNull Layer layerPanel, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull TextView labelW, @NonNull TextView labelX,
      @NonNull TextView labelY, @NonNull TextView labelZ, @NonNull TextView labelA,
      @NonNull TextView labelB, @NonNull TextView labelC, @NonNull TextView labelD,
      @NonNull TextView labelE, @NonNull TextView labelF, @NonNull TextView labelG,
      @NonNull TextView labelH, @NonNull TextView labelI, @NonNull TextView labelJ) {
    this.rootLayout = rootLayout;
    this.flyView = flyView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.groupTop = groupTop;
    this.groupBottom = groupBottom;
    this.iconG = iconG;
    this.iconH = iconH;
    this.iconI = iconI;
    this.iconJ = iconJ;
    this.iconK = iconK;
    this.iconL = iconL;
    this.iconM = iconM;
    this.iconN = iconN;
    this.iconO = iconO;
    this.iconP = iconP;
    this.iconQ = iconQ;
    this.iconR = iconR;
    this.iconS = iconS;
    this.layerPanel = layerPanel;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.labelW = labelW;
    this.labelX = labelX;
    this.labelY = labelY;
    this.labelZ = labelZ;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.labelF = labelF;
    this.labelG = labelG;
    this.labelH = labelH;
    this.labelI = labelI;
    this.labelJ = labelJ;
  }

  /**
   * Returns the same ConstraintLayout that bind received, and every other field points into this
   * tree. Callers attach it to a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects rootView to be the root of an already inflated layout; nothing is inflated here.
   * Either all 35 lookups succeed and a complete binding is returned, or it throws and no binding
   * exists.
   */
  @NonNull
  public static MainTopViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed. It is declared
    // outside the labeled block so the error path below can read it.
    int id;
    // Any missing view breaks out of this block and skips the return, so the 35 failure branches
    // share the one error path after the block.
    missingId: {
      id = R.id.fly_view;
      // findChildViewById searches rootView's descendants, not rootView itself. The result is cast
      // to the declared type on assignment, so a view with this ID but another class throws
      // ClassCastException instead of reaching the null check.
      AccompanyingFlyView flyView = ViewBindings.findChildViewById(rootView, id);
      if (flyView == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both top_divider and icon_h were absent, only
      // top_divider would be reported.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.group_top;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.icon_g;
      ImageView iconG = ViewBindings.findChildViewById(rootView, id);
      if (iconG == null) {
        break missingId;
      }

      id = R.id.icon_h;
      ImageView iconH = ViewBindings.findChildViewById(rootView, id);
      if (iconH == null) {
        break missingId;
      }

      id = R.id.icon_i;
      ImageView iconI = ViewBindings.findChildViewById(rootView, id);
      if (iconI == null) {
        break missingId;
      }

      id = R.id.icon_j;
      ImageView iconJ = ViewBindings.findChildViewById(rootView, id);
      if (iconJ == null) {
        break missingId;
      }

      id = R.id.icon_k;
      ImageView iconK = ViewBindings.findChildViewById(rootView, id);
      if (iconK == null) {
        break missingId;
      }

      id = R.id.icon_l;
      ImageView iconL = ViewBindings.findChildViewById(rootView, id);
      if (iconL == null) {
        break missingId;
      }

      id = R.id.icon_m;
      ImageView iconM = ViewBindings.findChildViewById(rootView, id);
      if (iconM == null) {
        break missingId;
      }

      id = R.id.icon_n;
      ImageView iconN = ViewBindings.findChildViewById(rootView, id);
      if (iconN == null) {
        break missingId;
      }

      id = R.id.icon_o;
      ImageView iconO = ViewBindings.findChildViewById(rootView, id);
      if (iconO == null) {
        break missingId;
      }

      id = R.id.icon_p;
      ImageView iconP = ViewBindings.findChildViewById(rootView, id);
      if (iconP == null) {
        break missingId;
      }

      id = R.id.icon_q;
      ImageView iconQ = ViewBindings.findChildViewById(rootView, id);
      if (iconQ == null) {
        break missingId;
      }

      id = R.id.icon_r;
      ImageView iconR = ViewBindings.findChildViewById(rootView, id);
      if (iconR == null) {
        break missingId;
      }

      id = R.id.icon_s;
      ImageView iconS = ViewBindings.findChildViewById(rootView, id);
      if (iconS == null) {
        break missingId;
      }

      id = R.id.layer_panel;
      Layer layerPanel = ViewBindings.findChildViewById(rootView, id);
      if (layerPanel == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.label_w;
      TextView labelW = ViewBindings.findChildViewById(rootView, id);
      if (labelW == null) {
        break missingId;
      }

      id = R.id.label_x;
      TextView labelX = ViewBindings.findChildViewById(rootView, id);
      if (labelX == null) {
        break missingId;
      }

      id = R.id.label_y;
      TextView labelY = ViewBindings.findChildViewById(rootView, id);
      if (labelY == null) {
        break missingId;
      }

      id = R.id.label_z;
      TextView labelZ = ViewBindings.findChildViewById(rootView, id);
      if (labelZ == null) {
        break missingId;
      }

      id = R.id.label_a;
      TextView labelA = ViewBindings.findChildViewById(rootView, id);
      if (labelA == null) {
        break missingId;
      }

      id = R.id.label_b;
      TextView labelB = ViewBindings.findChildViewById(rootView, id);
      if (labelB == null) {
        break missingId;
      }

      id = R.id.label_c;
      TextView labelC = ViewBindings.findChildViewById(rootView, id);
      if (labelC == null) {
        break missingId;
      }

      id = R.id.label_d;
      TextView labelD = ViewBindings.findChildViewById(rootView, id);
      if (labelD == null) {
        break missingId;
      }

      id = R.id.label_e;
      TextView labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }

      id = R.id.label_f;
      TextView labelF = ViewBindings.findChildViewById(rootView, id);
      if (labelF == null) {
        break missingId;
      }

      id = R.id.label_g;
      TextView labelG = ViewBindings.findChildViewById(rootView, id);
      if (labelG == null) {
        break missingId;
      }

      id = R.id.label_h;
      TextView labelH = ViewBindings.findChildViewById(rootView, id);
      if (labelH == null) {
        break missingId;
      }

      id = R.id.label_i;
      TextView labelI = ViewBindings.findChildViewById(rootView, id);
      if (labelI == null) {
        break missingId;
      }

      id = R.id.label_j;
      TextView labelJ = ViewBindings.findChildViewById(rootView, id);
      if (labelJ == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every child lookup already succeeded.
      return new MainTopViewBinding((ConstraintLayout) rootView, flyView, topDivider, bottomDivider,
          groupTop, groupBottom, iconG, iconH, iconI, iconJ, iconK, iconL, iconM, iconN, iconO,
          iconP, iconQ, iconR, iconS, layerPanel, guidelineStart, guidelineEnd, labelW, labelX,
          labelY, labelZ, labelA, labelB, labelC, labelD, labelE, labelF, labelG, labelH, labelI,
          labelJ);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name; if icon_h failed, the name ends in id/icon_h.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name, so the caller sees exactly which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
