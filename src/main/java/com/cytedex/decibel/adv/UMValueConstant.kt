/*
 * Holds the string keys that name tracked user actions, written in the same lowercase snake_case
 * form as the literal event names the offset dialog passes to UMPostUtils.onEvent. Most keys name
 * a screen or control, followed by an action suffix such as _click, _show or _confirm. The object
 * holds only const vals, so it keeps no state and needs no call order. Each value is inlined into
 * its callers at compile time, so editing a string changes what those callers send only after they
 * are rebuilt.
 */
package com.cytedex.decibel.adv

/**
 * Keep every string distinct, because two constants with the same value could not be told apart by
 * any code that receives only the string.
 */
object UMValueConstant {
    const val ADRXP = "adrxp"

    /**
     * The four _status keys, like SPLIT_NUMBER and VIDEO_NAME further down, end in no action
     * suffix; they share only the case and separator style of the other keys.
     */
    const val COUNTDOWN_STATUS = "countdown_status"

    const val SOUND_STATUS = "sound_status"

    const val PREVIEW_STATUS = "preview_status"

    const val SPLIT_STATUS = "split_status"

    const val SETTING_AUDIO_CLICK = "setting_audio_click"

    //视频方向
    const val VIDEO_DIRECTION = "video_direction"

    //视频分辨率
    const val VIDEO_RESOLUTION = "video_resolution"

    //视频帧率
    const val VIDEO_FPS = "video_fps"

    //录制界面：录制弹窗-悬浮球收起
    const val FLOAT_HIDDEN = "float_hidden"

    //录制界面：录制弹窗-截屏-点击
    const val FLOAT_SCREENSHOT_CLICK = "float_screenshot_click"

    //录制界面：录制弹窗-开始录屏-截屏-点击
    const val FLOAT_POP_SCREENSHOT_CLICK = "float_pop_screenshot_click"

    //录制界面：悬浮球-隐藏后展示
    const val FLOATING_HIDEN = "floating_hiden"

    /**
     * The camera keys share the cam_ prefix, and CAM_ON ends in a state word rather than _click.
     */
    const val CAM_ZOOM_CLICK = "cam_zoom_click"

    const val CAM_CLOSE_CLICK = "cam_close_click"

    const val CAM_ON = "cam_on"

    /**
     * Each floating-window value is its constant name in lowercase, so searching for either form
     * finds the other.
     */
    const val FLOATING_WINDOW_STOP_CLICK = "floating_window_stop_click"//悬浮窗口——全文停止——点击
    const val FLOATING_WINDOW_HOME_CLICK = "floating_window_home_click"// 悬浮窗口——全文首页——点击
    const val FLOATING_WINDOW_RECORD_CLICK = "floating_window_record_click"//悬浮窗口——全文——点击开始录制
    const val FLOATING_WINDOW_RESUME_CLICK = "floating_window_resume_click"//悬浮窗口——全文——点击继续录制
    const val FLOATING_WINDOW_PAUSE_CLICK = "floating_window_pause_click"//悬浮窗口——全文——点击暂停录制
    const val FLOATING_WINDOW_ACCESS_SHOW = "floating_window_access_show"//悬浮按钮页访问展示
    const val FLOATING_WINDOW_ACCESS_OPEN = "floating_window_access_open"//悬浮按钮页访问开启

    //录制界面：录制弹窗-展示
    const val RECORDING_POP_SHOW = "recording_pop_show"

    //桌面圆环
    const val BOARD_CIRCLE_CLICK = "board_circle_click"

    //桌面画笔
    const val BOARD_DRAW_CLICK = "board_draw_click"

    //桌面箭头
    const val BOARD_ARROW_CLICK = "board_arrow_click"

    /**
     * The two banner keys differ only in no_ad versus unpaid, which matches the VIP state each
     * trailing comment describes.
     */
    const val FP_VIP_NO_AD_BANNER_CLICK = "fp_vip_no_ad_banner_click"           // 首页底栏-VIP&免广banner---点击
    const val FP_VIP_UNPAID_BANNER_CLICK = "fp_vip_unpaid_banner_click"          // 首页底栏-VIP&未付费banner---点击
    const val FP_HOW_CLICK = "fp_how_click"               // 首页-教程---点击
    const val FP_RECORD_CLICK = "fp_record_click"             // 首页-录制---点击
    const val FP_BOARD_CLICK = "fp_board_click"              // 首页-悬浮球---点击
    const val NOTIBAR_HOME_CLICK = "notibar_home_click"                // 常驻通知栏-首页---点击
    const val NOTIBAR_RECORD_CLICK = "notibar_record_click"             // 常驻通知栏-录屏---点击
    const val NOTIBAR_SCREENSHOT_CLICK = "notibar_screenshot_click"           // 常驻通知栏-截屏---点击
    const val FLASH_SHOW_IN_APP = "flash_show_in_app"        //落地页展现
    const val FLASH_VIP_NO_AD_CLICK = "flash_vip_no_ad_click"       //落地页点击

    const val FP_KS_TAB_SHOW = "fp_ks_tab_show"
    const val EDIT_HUAWEI_AD_CLICK = "edit_huawei_ad_click" //视频编辑广告点击量
    const val EDIT_HUAWEI_AD_SHOW = "edit_huawei_ad_show" //视频编辑广告展示量

    //视频底栏-分割初始界面-点击
    const val VIDEO_EDIT_CLIP_CLICK = "video_edit_cut_click"

    //视频底栏-背景初始界面-点击
    const val VIDEO_EDIT_BACKGROUND_CLICK = "video_edit_background_click"

    //视频底栏-画布初始界面-点击
    const val VIDEO_EDIT_CANVAS_CLICK = "video_edit_canvas_click"

    //视频底栏-边缘初始界面-点击
    const val VIDEO_EDIT_EDGE_CLICK = "video_edit_edge_click"

    //视频底栏-转场初始界面-点击
    const val VIDEO_EDIT_TRANS_CLICK = "video_edit_trans_click"

    //视频底栏-倒放初始界面-点击
    const val VIDEO_EDIT_BACKFORWARD_CLICK = "video_edit_backforward_click"
    /**
     * This key and the rotate confirm and cancel keys below form the same click, confirm, cancel
     * triple that crop, cut and filter use; the first value of the cut triple is
     * video_edit_cut_click, under the name VIDEO_EDIT_CLIP_CLICK.
     */
    const val VIDEO_EDIT_ROTATE_CLICK = "video_edit_rotate_click"

    //视频底部-裁剪按钮-点击
    const val VIDEO_EDIT_CROP_CLICK = "video_edit_crop_click"

    //视频底部-裁剪按钮-状态栏-点击确认
    const val VIDEO_EDIT_CROP_CONFIRM_CLICK = "video_edit_crop_confirm_click"

    //视频底部-裁剪按钮-状态栏-点击取消
    const val VIDEO_EDIT_CROP_CANCEL_CLICK = "video_edit_crop_cancel_click"

    const val VIDEO_EDIT_VIDEO_DELETE_CLICK = "video_edit_video_delete_click"

    //视频底部-分割按钮-状态栏-点击确认
    const val VIDEO_EDIT_CUT_CONFIRM_CLICK = "video_edit_cut_confirm_click"

    //视频底部-分割按钮-状态栏-点击取消
    const val VIDEO_EDIT_CUT_CANCEL_CLICK = "video_edit_cut_cancel_click"

    //视频底部-旋转按钮-状态栏-点击确认
    const val VIDEO_EDIT_ROTATE_CONFIRM_CLICK = "video_edit_rotate_confirm_click"

    //视频底部-旋转按钮-状态栏-点击取消
    const val VIDEO_EDIT_ROTATE_CANCEL_CLICK = "video_edit_rotate_cancel_click"

    // 滤镜按钮-编辑页-点击
    const val VIDEO_EDIT_FILTER_CLICK = "video_edit_filter_click"

    // 滤镜按钮-状态栏-点击确认
    const val VIDEO_EDIT_FILTER_CONFIRM_CLICK = "video_edit_filter_confirm_click"

    //滤镜按钮-状态栏-点击取消
    const val VIDEO_EDIT_FILTER_CANCEL_CLICK = "video_edit_filter_cancel_click"

    //添加视频按钮-编辑页-点击
    const val VIDEO_EDIT_ADD_VIDEO_CLICK = "video_edit_add_video_click"

    //视频编辑-点击保存
    const val VIDEO_EDIT_SAVE_CLICK = "video_edit_save_click"

    //分享限制展示量
    const val SHARE_LIMIT_SHOW = "share_limit_show"

    const val VIDEO_TIP_WITHDRAW = "video_tip_withdraw"

    const val VIDEO_EDIT_VIDEO_MOVE = "video_edit_video_move"

    /**
     * These two keys share the SAVED_PAGE_ prefix with SAVED_PAGE_SHOW and the keys after it
     * further down; SAVED_PAGE_PLAY is the only one of them that ends in play with no _click.
     */
    const val SAVED_PAGE_SHARE_CLICK = "saved_page_share_click"
    const val SAVED_PAGE_VIDEO_EDIT_CLICK = "saved_page_video_edit_click"
// 画布-控制栏-确认
    const val CANVAS_CONFIRM = "canvas_confirm"
    /**
     * Only this key keeps the _click suffix that CANVAS_CONFIRM and EDGE_CONFIRM lack, so the
     * three confirm keys cannot be built from one pattern.
     */
    const val BACKGROUND_CONFIRM_CLICK = "background_confirm_click"

    //视频编辑-边缘-控制栏-确认
    const val EDGE_CONFIRM = "edge_confirm"
    //视频编辑-转场-控制栏-确认
    const val TRANS_CONFIRM_CLICK = "trans_confirm_click"
    //视频编辑-转场-控制栏-取消
    const val TRANS_CENCEL_CLICK = "trans_cencel_click"
    //视频编辑-转场-控制栏-示例-点击
    const val TRANS_EXAMPLE_CLICK = "trans_example_click"
    const val SPLIT_NUMBER = "split_number"

    const val SETTINGS_SHOW = "settings_show"

    const val SETTINGS_NOTIBAR_ON_CLICK = "settings_notibar_on_click"
    const val SETTINGS_PURCHASE_CLICK = "settings_purchase_click"
    const val SCREENSHOT_PAGE_SHOW = "screenshot_page_show"
    const val PREPAGE_SHOW = "prepage_show"
    const val PREPAGE_PLAY_CLICK = "prepage_play_click"
    const val PREPAGE_SHARE_CLICK = "prepage_share_click"
    const val PREPAGE_DELETE_CLICK = "prepage_delete_click"
    const val TOOL_PAGE_SHOW = "tool_page_show"

    /**
     * Each tool-page key pairs with a later step key: compression with _start_click, and gif and
     * picedit with _save_click. TOOL_PAGE_VIDEO_EDIT_CLICK has no such partner.
     */
    const val TOOL_PAGE_COMPRESSION_CLICK = "tool_page_compression_click"

    /*工具页 压缩 确认点击*/
    const val TOOL_PAGE_COMPRESSION_START_CLICK = "tool_page_compression_start_click"

    const val TOOL_PAGE_GIF_CLICK = "tool_page_gif_click"

    /*工具页 gif 保存 点击*/
    const val TOOL_PAGE_GIF_SAVE_CLICK = "tool_page_gif_save_click"

    const val TOOL_PAGE_PICEDIT_CLICK = "tool_page_picedit_click"

    /*工具页 图片编辑 保存 点击*/
    const val TOOL_PAGE_PICEDIT_SAVE_CLICK = "tool_page_picedit_save_click"

    const val TOOL_PAGE_VIDEO_EDIT_CLICK = "tool_page_video_edit_click"

    const val FULL_ROM_POP_SHOW = "full_rom_pop_show"

    const val VIDEO_NAME = "video_name"

    const val BOARD_REC_CLICK = "board_rec_click"
    const val BOARD_FLOAT_CLICK = "board_float_click"
    const val BOARD_CLOSE_CLICK = "board_close_click"
    const val SAVED_PAGE_SHOW = "saved_page_show"
    const val SAVED_PAGE_COMPRESSION_CLICK = "saved_page_compression_click"
    const val SAVED_PAGE_GIF_CLICK = "saved_page_gif_click"
    const val SAVED_PAGE_RENAME_CLICK = "saved_page_rename_click"
    const val HOW_VIDEO_PLAY = "how_video_play"
    const val SAVED_PAGE_PLAY = "saved_page_play"

    const val PIC_EDIT_CLICK = "pic_edit_click"

    const val PIC_SHARE_CLICK = "pic_share_click"

    /**
     * Share and delete keys exist for both videos and pictures; play is video-only, and editing
     * appears as PIC_EDIT_CLICK and VIDEOPAGE_PLAY_EDIT_CLICK.
     */
    const val VIDEOPAGE_PLAY_CLICK = "videopage_play_click"

    const val VIDEOPAGE_SHARE_CLICK = "videopage_share_click"

    const val VIDEOPAGE_DELETE_CLICK = "videopage_delete_click"

    const val PIC_DELETE_CLICK = "pic_delete_click"

    const val VIDEOPAGE_PLAY_EDIT_CLICK = "videopage_play_edit_click"

    /**
     * The four RECYCLE_ keys have no action suffix at all: show, moveback, clear and video_delete.
     */
    const val RECYCLE_SHOW = "recycle_show"

    const val RECYCLE_MOVEBACK = "recycle_moveback"

    const val RECYCLE_CLEAR = "recycle_clear"

    const val RECYCLE_VIDEO_DELETE = "recycle_video_delete"


}
