/*
 * Lets the user step a shared integer offset up or down by one from a dialog and commit it.
 * onCreate copies Constant.offsetValue into offsetValue. The up and down buttons change only that
 * copy, post an event through UMPostUtils and refresh the label. Cancel or the back key leave the
 * shared value unchanged.
 */
package com.cytedex.decibel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.dotools.umlibrary.UMPostUtils
import com.cytedex.decibel.constant.Constant
import com.cytedex.decibel.databinding.DialogOffsetBinding
import com.cytedex.decibel.utils.PreferencesUtil

/**
 * Edits a working copy of Constant.offsetValue. Only the sure button writes it back, saves it
 * under offset_value and tells the callback.
 */
class EditOffsetDialog(context: Context, var callback: DialogCallBack?) : Dialog(context) {
    private lateinit var binding: DialogOffsetBinding
    var offsetValue = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogOffsetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The copy is taken here, so a change made elsewhere after onCreate has run does not show
        // in the label.
        offsetValue = Constant.offsetValue
        binding.txtOffsetValue.text = offsetValue.toString()
        binding.btnOffsetCannel.setOnClickListener {
            dismiss()
        }
        binding.btnOffsetSure.setOnClickListener {
            // The value is set and saved before onOk, so the callback already reads the new
            // Constant.offsetValue. The offset_value key must match the key used to read the saved
            // offset back.
            Constant.offsetValue = offsetValue
            PreferencesUtil.saveValue("offset_value", offsetValue)
            callback?.onOk()
            dismiss()
        }
        // 偏移值限制在 -20 到 20 之间
        binding.btnOffsetUp.setOnClickListener {
            // The event is posted before the clamp, so a tap at the limit still counts: at 20,
            // offsetValue becomes 21, is reset to 20, and the label keeps showing 20.
            UMPostUtils.onEvent(context, "adjust_up_click");
            offsetValue++
            if (offsetValue > 20) {
                offsetValue = 20
            }
            binding.txtOffsetValue.text = offsetValue.toString()
        }
        binding.btnOffsetDown.setOnClickListener {
            UMPostUtils.onEvent(context, "adjust_down_click");
            offsetValue--
            if (offsetValue < -20) {
                offsetValue = -20
            }
            binding.txtOffsetValue.text = offsetValue.toString()
        }
    }

    interface DialogCallBack {
        fun onOk()
    }

}
