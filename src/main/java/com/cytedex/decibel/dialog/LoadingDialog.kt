/*
 * Shows a message dialog in a transparent window that holds the dialog_loading layout, with msg in
 * its msgText view; taps outside the dialog do not close it.
 */
package com.cytedex.decibel.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.cytedex.decibel.R

class LoadingDialog(context: Context, var msg: String) : Dialog(context) {
    var callback: DialogCallBack? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        // msg is read only here, so assigning it after onCreate has run leaves the shown text
        // unchanged.
        findViewById<TextView>(R.id.msgText).text = msg
    }

    interface DialogCallBack {
        fun onOk()
    }

}
