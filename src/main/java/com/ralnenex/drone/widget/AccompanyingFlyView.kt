/*
 * A custom layout for picking a follow mode. It inflates its own children, sends every click
 * through one onClick, and turns icon taps into FollowMode values passed to accListener.
 * applyVisibility switches between the expanded mode list (llAccMode), a frame showing the active
 * mode's label, and an optional externalGroup owned by the host. That group is shown exactly when
 * the list is hidden. setData maps integer codes from the caller onto these views, while the
 * expand button and layout_three animate the list in and out.
 */
package com.ralnenex.drone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import animation.AnimationHelper
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.AccFlightLayoutBinding
import follow.FollowMode

class AccompanyingFlyView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    /**
     * Supplied by the host. While it is null, its visibility changes are skipped.
     */
    var externalGroup: Group? = null
    var accListener: ((FollowMode) -> Unit)? = null
    /**
     * Inflated and attached to this view at construction, so the children already exist when init
     * registers the click listeners.
     */
    private val binding = AccFlightLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    val ivExpand: ImageView
        get() = binding.ivExpand

    init {
        initListeners()
    }

    fun initListeners() {
        binding.llAcross.setOnClickListener(this)
        binding.ivAccSubModeCancel.setOnClickListener(this)
        binding.layoutSix.setOnClickListener(this)
        binding.layoutFive.setOnClickListener(this)
        binding.layoutFour.setOnClickListener(this)
        binding.ivAccompanyShrink.setOnClickListener(this)
        binding.ivExpand.setOnClickListener(this)
        binding.llFlat.setOnClickListener(this)
    }

    fun applyVisibility(listVisibility: Int = VISIBLE, activeModeVisibility: Int = GONE) {
        // For example, setData(5) calls applyVisibility(GONE, VISIBLE): the list is hidden, the
        // label frame is shown, and externalGroup becomes visible.
        externalGroup?.visibility = if (listVisibility == GONE) VISIBLE else GONE
        binding.llAccMode.visibility = listVisibility
        binding.frameLayout.visibility = activeModeVisibility
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The default arguments show the list and hide both the frame and externalGroup.
            R.id.iv_acc_sub_mode_cancel -> applyVisibility()
            R.id.iv_accompany_shrink -> {
                // Collapsing shows the host group again while AnimationHelper animates the list
                // and the expand button.
                externalGroup?.visibility = VISIBLE
                AnimationHelper.scaleOut(binding.llAccMode, binding.ivExpand)
            }
            R.id.ll_flat -> accListener?.invoke(FollowMode.FOLLOW_FLAT)

            R.id.ll_across -> accListener?.invoke(FollowMode.FOLLOW_ACROSS)

            R.id.iv_expand -> {
                // Expanding hides the host group, matching the rule in applyVisibility.
                externalGroup?.visibility = GONE
                AnimationHelper.scaleIn(binding.llAccMode, binding.ivExpand)
            }

            R.id.ll_god_view -> accListener?.invoke(FollowMode.FOLLOW_GOD_VIEW)

            R.id.ll_surround_fly -> accListener?.invoke(FollowMode.FOLLOW_CIRCLE)

            R.id.ll_acc_fly -> accListener?.invoke(FollowMode.FOLLOW_SMART_ACC)
            else -> {
            }
        }
    }

    /**
     * Codes 5, 10, 11, 12 and 13 hide the list and show the frame with a matching label. Code 6
     * restores the list and keeps the old label text. Any other code changes nothing.
     */
    fun setData(type: Int) {
        when (type) {
            5 -> {
                applyVisibility(GONE, VISIBLE)
                binding.textView.text = resources.getString(R.string.acc_flat_fly)
            }
            6 -> {
                applyVisibility()
            }
            10 -> {
                applyVisibility(GONE, VISIBLE)
                binding.textView.text = resources.getString(R.string.acc_smart_fly)
            }
            11 -> {
                applyVisibility(GONE, VISIBLE)
                binding.textView.text = resources.getString(R.string.acc_god_fly)
            }
            12 -> {
                applyVisibility(GONE, VISIBLE)
                binding.textView.text = resources.getString(R.string.acc_across_fly)
            }
            13 -> {
                applyVisibility(GONE, VISIBLE)
                binding.textView.text = resources.getString(R.string.acc_user_fly)
            }
            else -> {
            }
        }
    }


}
