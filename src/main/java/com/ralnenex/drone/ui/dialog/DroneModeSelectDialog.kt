/*
 * Shows a small centered dialog where the user picks a flight option, writes the choice into the
 * activity-shared MainViewModel, then closes. initContent wires the controls that are always
 * available and starts watching DroneViewModel's mode-switch flag. Each value of that flag
 * recolors the title and description, swaps the icons, and attaches or detaches the click
 * listeners on the first two options. onClick maps the tapped view to a string for either
 * statusText or flightMode. onStart styles and sizes the window each time the dialog starts.
 */
package com.ralnenex.drone.ui.dialog

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogDroneModeBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.DroneViewModel
import com.jallaza.drone.business.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import app.util2.ShapeFactory

class DroneModeSelectDialog : BaseDialogFragment(), View.OnClickListener {

    private val mainViewModel: MainViewModel by activityViewModels()
    private val droneViewModel: DroneViewModel by activityViewModels()
    /**
     * Inflated on first access without synchronization, so it must be touched only on the main
     * thread; createContentView and the click and observer code all use this one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogDroneModeBinding.inflate(layoutInflater) }

    override fun initContent() {
        // These two stay clickable regardless of the flag, unlike the options toggled below.
        binding.statusText.setOnClickListener(this)
        binding.thirdIcon.setOnClickListener(this)
        observeEnabledState()
    }

    private fun disableSelection() {
        binding.titleText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_accent1))
        binding.descriptionText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_accent1))
        binding.firstIcon.setImageResource(R.drawable.t_pic)
        binding.secondIcon.setImageResource(R.drawable.point_not)
        // Clearing listeners makes taps on disabled options do nothing, so they never write to the
        // view model or dismiss.
        binding.titleText.setOnClickListener(null)
        binding.firstIcon.setOnClickListener(null)
        binding.descriptionText.setOnClickListener(null)
        binding.secondIcon.setOnClickListener(null)
    }

    private fun enableSelection() {
        binding.titleText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_high))
        binding.descriptionText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_high))
        binding.firstIcon.setImageResource(R.drawable.t_pic_selected)
        binding.secondIcon.setImageResource(R.drawable.point)
        binding.titleText.setOnClickListener(this)
        binding.firstIcon.setOnClickListener(this)
        binding.descriptionText.setOnClickListener(this)
        binding.secondIcon.setOnClickListener(this)
    }

    // Toggles the ACC/POINT options whenever the drone view model's flag changes, while started
    private fun observeEnabledState() {
        val flow = droneViewModel.canSwitchMode()
        this.lifecycleScope.launch {
            this@DroneModeSelectDialog.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { enabled ->
                    if (enabled) {
                        enableSelection()
                    } else {
                        disableSelection()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view neither writes nor dismisses.
        if (v == null) return
        when (v.id) {
            R.id.firstIcon, R.id.titleText -> {
                mainViewModel.statusText.value = "ACC"
            }

            R.id.secondIcon, R.id.descriptionText -> {
                mainViewModel.statusText.value = "POINT"
            }

            R.id.thirdIcon, R.id.statusText -> {
                mainViewModel.flightMode.value = "WAYPOINT"
            }
        }
        // Runs after every handled tap, so any choice closes the dialog.
        this.dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // With no dialog the window is null and every safe call below is skipped.
        val window = this.dialog?.window
        val drawable = ShapeFactory.createShape(
            requireActivity(),
            R.color.item_bg_nor,
            R.dimen.round_corner_big,
        )
        window?.setBackgroundDrawable(drawable)
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = this.resources.getDimensionPixelOffset(R.dimen.dimen_280px)
        params?.height = this.resources.getDimensionPixelOffset(R.dimen.dimen_72px)
        // Reassigning the attributes is what applies the new gravity and size to the window.
        window?.attributes = params
    }

    override fun createContentView(): ConstraintLayout {
        // The first call here inflates the lazy binding.
        return binding.root
    }
}
