/*
 * Runs one calibration, Geo or Imu as chosen by the constructor's type, and shows its progress in
 * a dialog. initContent fills in the opening texts and icon for that type, wires the two buttons,
 * then calls observeState. observeState collects the view model's two calibration state flows
 * while the dialog is at least STARTED. Each Success value becomes a step counter in hintText and
 * a step icon. A final value shows the result icon, title and button, sets the flow back to
 * Loading and, on success, calls the result listener.
 */
package com.ralnenex.drone.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import calibration.Calibration
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogGeoCalibrateBinding
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.DroneViewModel
import kotlinx.coroutines.launch
import uistate.Resource
import app.util2.ShapeFactory

class GeoCalibrateDialog() : BaseDialogFragment() {

    constructor(type: Calibration.Type) : this() {
        arguments = Bundle().apply { putSerializable("type", type) }
    }

    /**
     * Kept in the arguments, so a dialog that the system rebuilds runs the same calibration.
     */
    private val type get() = requireArguments().getSerializable("type") as Calibration.Type

    /**
     * NONE skips locking because the binding is only touched from the main thread: fragment
     * callbacks and lifecycleScope collectors both run there. The first read, in createContentView
     * or initContent, inflates the views, and every later read gets the same ones.
     */
    private val binding: DialogGeoCalibrateBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogGeoCalibrateBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes the view model to this dialog fragment, so the state flows it returns
     * belong to this dialog rather than to the hosting activity.
     */
    private val viewModel: DroneViewModel by viewModels()

    /**
     * Only ever invoked with true, when either flow reports a finished run.
     */
    private var resultListener: ((Boolean) -> Unit)? = null

    /**
     * Must be set before success arrives, because the success value is replaced by Loading right
     * after it is handled and is not delivered again.
     */
    fun setResultListener(listener: (Boolean) -> Unit) {
        this.resultListener = listener
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * The same button starts, retries and closes. After a geo failure it shows the retry string,
     * which differs from the done string, so a click calls startGeoCalibration again.
     */
    private fun onConfirmClicked(view: View) {
        // once the button shows the "done" text, a click only closes the dialog
        if (binding.button.text.toString() == getString(R.string.ok)) {
            dialog?.dismiss()
        } else {
            // A type other than TypeGeo or TypeImu starts nothing.
            if (type == Calibration.Type.TypeGeo) viewModel.startGeoCalibration()
            else if (type == Calibration.Type.TypeImu) viewModel.startImuCalibration()
        }
    }

    /**
     * Sets labels before observeState runs, so the first state can overwrite the initial icon
     * chosen here.
     */
    override fun initContent() = with(binding) {
        if (type == Calibration.Type.TypeGeo) {
            statusText.text = getString(R.string.compass_calibration)
            valueText.text = getString(R.string.compass_calibration_sub_title)
            firstIcon.setImageResource(R.drawable.geo_calibrate_step_0)
        } else if (type == Calibration.Type.TypeImu) {
            statusText.text = getString(R.string.imu_calibration)
            valueText.text = getString(R.string.imu_calibration_sub_title)
            firstIcon.setImageResource(R.drawable.imu_calibrate_step_1)
        }
        button.background = ShapeFactory.createShape(requireActivity(), R.color.color_2ecbb2, R.dimen.px_8)

        secondIcon.setOnClickListener(::onCancelClicked)
        button.setOnClickListener(::onConfirmClicked)

        // Both collectors start whatever the type; the type checks inside each one ignore the flow
        // that doesn't belong to this dialog.
        observeState()
    }

    private fun observeState() {
        // The flow is read once. repeatOnLifecycle cancels collection when the dialog stops and
        // restarts it each time it is STARTED again.
        val flowGeo = viewModel.geoCalibrationState()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowGeo.collect { geoStatus ->
                    if (geoStatus is Resource.Success) { // geo
                        // Any type other than TypeImu reacts to geo state, not only TypeGeo.
                        if (type != Calibration.Type.TypeImu) {
                            // first: 0 in progress, 1 succeeded, 2 failed; second: progress step
                            if (geoStatus.data.first == 0f && (geoStatus.data.second == 0f || geoStatus.data.second == 1f)) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "1/3"
                                binding.firstIcon.visibility = View.VISIBLE
                                binding.thirdIcon.visibility = View.GONE
                                binding.titleText.visibility = View.GONE
                                binding.firstIcon.setImageResource(R.drawable.geo_calibrate_step_1)

                            } else if (geoStatus.data.first == 0f && (geoStatus.data.second == 2f || geoStatus.data.second == 3f || geoStatus.data.second == 4f)) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "2/3"
                                binding.firstIcon.visibility = View.VISIBLE
                                binding.thirdIcon.visibility = View.GONE
                                binding.titleText.visibility = View.GONE
                                binding.firstIcon.setImageResource(R.drawable.geo_calibrate_step_2)

                            } else if (geoStatus.data.first == 0f && (geoStatus.data.second == 5f || geoStatus.data.second == 6f || geoStatus.data.second == 7f)) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "3/3"
                                binding.firstIcon.visibility = View.VISIBLE
                                binding.thirdIcon.visibility = View.GONE
                                binding.titleText.visibility = View.GONE
                                binding.firstIcon.setImageResource(R.drawable.geo_calibrate_step_3)

                            } else if (geoStatus.data.first == 1f) {
                                binding.firstIcon.visibility = View.GONE
                                binding.valueText.visibility = View.GONE
                                binding.thirdIcon.visibility = View.VISIBLE
                                binding.button.visibility = View.VISIBLE
                                binding.button.text = getString(R.string.ok)

                                binding.thirdIcon.setImageResource(R.drawable.calibrate_result_success)
                                binding.titleText.text = getString(R.string.calibrate_success)
                                binding.titleText.visibility = View.VISIBLE
                                // Setting Loading means the Success check fails on later
                                // collections, so a restart after stop does not redraw the result
                                // or call the listener a second time.
                                viewModel.geoCalibrationState().value = Resource.Loading()
                                resultListener?.invoke(true)

                            } else if (geoStatus.data.first == 2f) {
                                // failed: offer a retry
                                binding.firstIcon.visibility = View.GONE
                                binding.valueText.visibility = View.GONE
                                binding.hintText.visibility = View.GONE
                                binding.thirdIcon.visibility = View.VISIBLE
                                binding.button.visibility = View.VISIBLE
                                binding.button.text = getString(R.string.re_calibrate)

                                binding.thirdIcon.setImageResource(R.drawable.calibrate_result_fail)
                                binding.titleText.text = getString(R.string.calibrate_fail)
                                binding.titleText.visibility = View.VISIBLE
                                // Reset the same way as on success. The retry text now on the
                                // button sends the next click through the start path in
                                // onConfirmClicked.
                                viewModel.geoCalibrationState().value = Resource.Loading()
                            }
                        }
                    }
                }
            }
        }

        val flowImu = viewModel.imuCalibrationState()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowImu.collect { imuStatus ->
                    if (imuStatus is Resource.Success) { // imu
                        // Mirrors the geo check: any type other than TypeGeo reacts to IMU state.
                        if (type != Calibration.Type.TypeGeo) {
                            // Only the exact values below change the display. 9 and 17 both show
                            // 3/6, and 11 and 19 both show 4/6. Any other value, such as 5f,
                            // leaves the current step showing.
                            if (imuStatus.data == 0f) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "1/6"
                                binding.firstIcon.setImageResource(R.drawable.imu_calibrate_step_1)

                            } else if (imuStatus.data == 1f) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "2/6"
                                binding.firstIcon.setImageResource(R.drawable.imu_calibrate_step_2)

                            } else if (imuStatus.data == 9f || imuStatus.data == 17f) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "3/6"
                                binding.firstIcon.setImageResource(R.drawable.imu_calibrate_step_3)

                            } else if (imuStatus.data == 11f || imuStatus.data == 19f) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "4/6"
                                binding.firstIcon.setImageResource(R.drawable.imu_calibrate_step_4)

                            } else if (imuStatus.data == 27f) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "5/6"
                                binding.firstIcon.setImageResource(R.drawable.imu_calibrate_step_5)

                            } else if (imuStatus.data == 31f) {
                                binding.button.visibility = View.GONE
                                binding.hintText.visibility = View.VISIBLE
                                binding.hintText.text = "6/6"
                                binding.firstIcon.setImageResource(R.drawable.imu_calibrate_step_6)

                            } else if (imuStatus.data == 63f) {
                                // 63 marks the finished calibration
                                binding.firstIcon.visibility = View.GONE
                                binding.valueText.visibility = View.GONE
                                binding.thirdIcon.visibility = View.VISIBLE
                                binding.button.visibility = View.VISIBLE
                                binding.button.text = getString(R.string.ok)

                                binding.thirdIcon.setImageResource(R.drawable.calibrate_result_success)
                                binding.titleText.text = getString(R.string.calibrate_success)
                                // Reset to Loading so the finished state is handled once, as in
                                // the geo collector.
                                viewModel.imuCalibrationState().value = Resource.Loading()
                                resultListener?.invoke(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Window settings are reapplied on every start, after super.onStart has shown the dialog
     * window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(R.drawable.calibrate_dialog_bg)

            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            // getDimensionPixelOffset truncates the dimension to whole pixels for width and
            // height.
            attributes.width = resources.getDimensionPixelOffset(R.dimen.calibrate_dialog_width)
            attributes.height = resources.getDimensionPixelOffset(R.dimen.calibrate_dialog_height)
            it.attributes = attributes
        }
        // A touch outside cancels the dialog, closing it without calling the result listener.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Returns the root of the single lazy binding, so the views are inflated once per dialog
     * instance.
     */
    override fun createContentView(): ConstraintLayout = binding.root
}
