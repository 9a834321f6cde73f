/*
 * A bottom-sheet rating dialog. Picking stars on the ScaleRatingBar swaps the emoji, title,
 * message and action label, and logs the rating. The action button then either opens the store
 * listing for exactly five stars or switches the sheet into a thank-you state. The isOk flag links
 * those two steps: once the thank-you state is shown, the next click only dismisses.
 * onCreateDialog makes the sheet cancelable, and onViewCreated then sets a transparent,
 * bottom-anchored window, which needs the dialog to exist already.
 */
package com.cytedex.decibel.ratingBar

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cytedex.decibel.R
import com.cytedex.decibel.gp.FirebaseUtils

class RateUsDialog : BottomSheetDialogFragment() {

    private lateinit var imgEmoji: AppCompatImageView;
    private lateinit var tvTitle: AppCompatTextView;
    private lateinit var tvMessage: AppCompatTextView;
    private lateinit var tvForUs: AppCompatTextView;
    private lateinit var ratingBar: ScaleRatingBar;
    private lateinit var tvAction: AppCompatTextView;
    private lateinit var ivFireworks: AppCompatImageView;
    /**
     * Stays false until the thank-you branch of the action click has run; after that the button's
     * only effect is dismiss.
     */
    private var isOk = false;

    /**
     * Uses a fixed tag, so callers can find the shown fragment through the manager by that tag.
     */
    fun showDialog(manager: FragmentManager) {
        show(manager, "RateUsDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the sheet.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_rate_us, container, false)

        imgEmoji = view.findViewById<View>(R.id.img_emoji) as AppCompatImageView
        tvTitle = view.findViewById<View>(R.id.tv_title) as AppCompatTextView
        tvMessage = view.findViewById<View>(R.id.tv_rate_message) as AppCompatTextView
        tvForUs = view.findViewById(R.id.tv_rating_for_us)
        ratingBar = view.findViewById(R.id.ratingBar)
        tvAction = view.findViewById<View>(R.id.btn_rate_action) as AppCompatTextView
        ivFireworks = view.findViewById<View>(R.id.iv_fireworks) as AppCompatImageView

        // If getAppName returns null, the formatted title shows the word null in place of the
        // label.
        tvTitle.text = getString(R.string.thank_you_for_using, getAppName())

        // Besides updating the texts, each rating change makes the action button opaque and
        // enabled.
        ratingBar.setOnRatingChangeListener { ratingBar: ScaleRatingBar?, rating: Float, fromUser: Boolean ->
            tvMessage.visibility = View.VISIBLE
            tvAction.alpha = 1.0f
            tvAction.isEnabled = true
            FirebaseUtils.onEventMap("rate_this_app_click_p", rating.toString())
            // Only the whole values 1 to 5 get their own emoji; any other value, such as 0 or 3.5,
            // falls to the default icon.
            imgEmoji.setImageResource(
                when (rating) {
                    1f -> R.drawable.icon_emoji_1
                    2f -> R.drawable.icon_emoji_2
                    3f -> R.drawable.icon_emoji_3
                    4f -> R.drawable.icon_emoji_4
                    5f -> R.drawable.icon_emoji_5
                    else -> R.drawable.icon_emoji_default
                }
            )

            // Values outside 1 to 5 match no branch, so title and message keep their previous
            // text; for example, 3.5 after 4 leaves the texts set for 4.
            when (rating) {
                1f, 2f, 3f -> {
                    tvTitle.text = getString(R.string.oh_no_title)
                    tvMessage.text = getString(R.string.we_are_sorry_msg)
                }
                4f -> {
                    tvTitle.text = getString(R.string.thanks_for_your_trust_title)
                    tvMessage.text = getString(R.string.we_will_do_our_best_msg)
                }
                5f -> {
                    tvTitle.text = getString(R.string.that_s_great_title)
                    tvMessage.text = getString(R.string.your_satisfaction_is_our_greatest_motivation_msg)
                }
            }

            tvAction.text =
                if (rating == 5f) getString(R.string.rate_on_google_play) else getString(R.string.rate_this_app)

            // The fireworks GIF loads from the app assets only at exactly 5; every lower rating
            // hides the view again.
            if (rating == 5f) {
                ivFireworks.visibility = View.VISIBLE
                Glide.with(requireContext()).asGif().load("file:///android_asset/fireworks.gif")
                    .into(ivFireworks as ImageView)
            } else ivFireworks.visibility = View.GONE

        }

        tvAction.setOnClickListener {
            // A click after the thank-you state only closes the sheet.
            if (isOk) {
                dismiss()
                return@setOnClickListener
            }
            // Reads the bar's rating at click time rather than a value stored by the listener.
            if (ratingBar.rating == 5f) {
                try {
                    FirebaseUtils.onEvent("rate_on_google_play")
                    val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(goToMarket)
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // INVISIBLE rather than GONE keeps these views' space, so the sheet keeps its
                // height.
                tvForUs.visibility = View.INVISIBLE
                ratingBar.visibility = View.INVISIBLE
                imgEmoji.setImageResource(R.drawable.icon_emoji_default)
                tvAction.text = getString(R.string.ok)
                tvTitle.text = resources.getString(R.string.thank_you_for_your_feedback)
                tvMessage.text = resources.getString(R.string.our_great_motivation_message)
                // Set after the texts change, so the next click takes the dismiss path.
                isOk = true
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWindow()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Looked up inside the show listener, once the sheet's container view exists; a
            // missing view is skipped by the safe call.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it)
            }
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    private fun initWindow() {
        // The safe calls leave the window unchanged if the fragment has no dialog or window.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val windowParams = window?.attributes
        windowParams?.gravity = Gravity.BOTTOM
    }


    /**
     * Returns the host app's label, or null if the lookup throws, including when requireActivity
     * fails because the fragment is detached.
     */
    private fun getAppName(): String? {
        var appName: String? = null
        try {
            appName =
                requireActivity().packageManager.getApplicationLabel(requireActivity().applicationInfo)
                    .toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return appName
    }


}
