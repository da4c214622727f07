/*
 * Lists the remote controller's Bluetooth devices and lets the user switch its Bluetooth on or off
 * and pick a device. The switch sends setBluetoothEnabled and asks for the status again; while the
 * status says on, the list is requested and the spinner shows until it arrives. Tapping a row sends
 * setBluetooth with the device's full name and shows that row's spinner until the set result comes
 * back; a success asks for the list again.
 */
package com.ralnenex.drone.ui.dialog

import adapter.ItemCallback
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvalix.model.BluetoothItemEntity
import com.drakeet.multitype.MultiTypeAdapter
import com.jallaza.common.base.BaseDialogFragment
import com.jallaza.drone.business.viewmodel.HandleViewModel
import com.ralnenex.drone.R
import com.ralnenex.drone.databinding.DialogBluetoothListBinding
import com.ralnenex.drone.ui.adapter.RVItemBinder
import kotlinx.coroutines.launch

class BluetoothListDialog : BaseDialogFragment() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogBluetoothListBinding.inflate(layoutInflater)
    }
    private val handleViewModel: HandleViewModel by activityViewModels()
    private val items = ArrayList<BluetoothItemEntity>()
    private val adapter by lazy { MultiTypeAdapter(items) }

    /**
     * The row whose connection was requested last; the set result is applied to it.
     */
    private var selectedItem: BluetoothItemEntity? = null

    override fun createContentView(): ConstraintLayout = binding.root

    @SuppressLint("NotifyDataSetChanged")
    override fun initContent() {
        adapter.register(BluetoothItemEntity::class.java, RVItemBinder(object : ItemCallback<BluetoothItemEntity> {
            override fun onItem(position: Int, item: BluetoothItemEntity) {
                selectedItem = item
                item.showProgress = true
                adapter.notifyItemChanged(position)
                handleViewModel.setBluetooth(item.fullName)
            }
        }))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.cbBluetooth.isChecked = handleViewModel.bluetoothEnabled.value
        // The switch's new state comes back through the status reply, which drives the list.
        binding.cbBluetooth.setOnCheckedChangeListener { _, isChecked ->
            handleViewModel.setBluetoothEnabled(isChecked)
            handleViewModel.requestBluetoothStatus()
        }
        handleViewModel.requestBluetoothStatus()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    handleViewModel.bluetoothEnabled.collect { enabled ->
                        if (binding.cbBluetooth.isChecked != enabled) binding.cbBluetooth.isChecked = enabled
                        if (enabled) {
                            binding.pbBluetooth.visibility = View.VISIBLE
                            handleViewModel.requestBluetoothList()
                        } else {
                            binding.pbBluetooth.visibility = View.GONE
                            items.clear()
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                launch {
                    handleViewModel.bluetoothListReplies.collect { list ->
                        binding.pbBluetooth.visibility = View.GONE
                        items.clear()
                        items.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    handleViewModel.bluetoothReplies.collect { success ->
                        val selected = selectedItem ?: return@collect
                        val index = items.indexOfFirst { it.fullName == selected.fullName }
                        val item = if (index >= 0) items[index] else selected
                        item.showProgress = false
                        item.clickConnectSuccess = success
                        if (index >= 0) adapter.notifyItemChanged(index)
                        // the controller's new list marks the one device now connected
                        if (success) handleViewModel.requestBluetoothList()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.drawable.ic_menu_bg)
        val lp = window?.attributes
        lp?.width = resources.getDimensionPixelOffset(R.dimen.dp360)
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        dialog?.setCanceledOnTouchOutside(true)
    }
}
