/*
 * Holds named int constants, one per name, all static and final, for code elsewhere to refer to by
 * name instead of by raw number. Most fields take a literal at their declaration. Two fields,
 * qmui_icon_scroll_bar and qmui_icon_topbar_back, are declared without a value and set in the
 * static block at the end. In declaration order the names run alphabetically and the values rise
 * strictly, so every value in the class is distinct.
 */
package app.resource;

/**
 * Declared final, so it cannot be subclassed; every member is a static field, so callers read them
 * as DrawableIds.name without an instance.
 */
public final class DrawableIds {
  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies the
   * value into each class that reads it; after changing a number here, those classes must be
   * recompiled or they keep the old one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
  public static final int abc_action_bar_item_background_material = 2131165191;
  public static final int abc_btn_borderless_material = 2131165192;
  public static final int abc_btn_check_material = 2131165193;
  public static final int abc_btn_check_material_anim = 2131165194;
  /**
   * The pair of suffixes _000 and _015 are separate names with consecutive values, 2131165195 and
   * 2131165196; nothing here links them beyond that order.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
  public static final int abc_btn_colored_material = 2131165197;
  public static final int abc_btn_default_mtrl_shape = 2131165198;
  public static final int abc_btn_radio_material = 2131165199;
  public static final int abc_btn_radio_material_anim = 2131165200;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
  /**
   * As with the check and radio pairs above, these two switch entries differ only in their numeric
   * suffix and take consecutive values, 2131165203 and 2131165204.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
  public static final int abc_cab_background_internal_bg = 2131165205;
  public static final int abc_cab_background_top_material = 2131165206;
  public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
  public static final int abc_control_background_material = 2131165208;
  public static final int abc_dialog_material_background = 2131165209;
  public static final int abc_edit_text_material = 2131165210;
  public static final int abc_ic_ab_back_material = 2131165211;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
  public static final int abc_ic_clear_material = 2131165213;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
  public static final int abc_ic_go_search_api_material = 2131165215;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
  public static final int abc_ic_menu_overflow_material = 2131165218;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
  public static final int abc_ic_search_api_material = 2131165222;
  public static final int abc_ic_star_black_16dp = 2131165223;
  public static final int abc_ic_star_black_36dp = 2131165224;
  public static final int abc_ic_star_black_48dp = 2131165225;
  public static final int abc_ic_star_half_black_16dp = 2131165226;
  public static final int abc_ic_star_half_black_36dp = 2131165227;
  public static final int abc_ic_star_half_black_48dp = 2131165228;
  public static final int abc_ic_voice_search_api_material = 2131165229;
  public static final int abc_item_background_holo_dark = 2131165230;
  public static final int abc_item_background_holo_light = 2131165231;
  public static final int abc_list_divider_material = 2131165232;
  public static final int abc_list_divider_mtrl_alpha = 2131165233;
  public static final int abc_list_focused_holo = 2131165234;
  public static final int abc_list_longpressed_holo = 2131165235;
  public static final int abc_list_pressed_holo_dark = 2131165236;
  public static final int abc_list_pressed_holo_light = 2131165237;
  public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
  public static final int abc_list_selector_background_transition_holo_light = 2131165239;
  public static final int abc_list_selector_disabled_holo_dark = 2131165240;
  public static final int abc_list_selector_disabled_holo_light = 2131165241;
  public static final int abc_list_selector_holo_dark = 2131165242;
  public static final int abc_list_selector_holo_light = 2131165243;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
  public static final int abc_popup_background_mtrl_mult = 2131165245;
  public static final int abc_ratingbar_indicator_material = 2131165246;
  public static final int abc_ratingbar_material = 2131165247;
  public static final int abc_ratingbar_small_material = 2131165248;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
  public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
  public static final int abc_seekbar_thumb_material = 2131165254;
  public static final int abc_seekbar_tick_mark_material = 2131165255;
  public static final int abc_seekbar_track_material = 2131165256;
  public static final int abc_spinner_mtrl_am_alpha = 2131165257;
  public static final int abc_spinner_textfield_background_material = 2131165258;
  public static final int abc_switch_thumb_material = 2131165259;
  public static final int abc_switch_track_mtrl_alpha = 2131165260;
  public static final int abc_tab_indicator_material = 2131165261;
  public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
  public static final int abc_text_cursor_material = 2131165263;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
  public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
  public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
  public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
  public static final int abc_textfield_default_mtrl_alpha = 2131165271;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
  public static final int abc_textfield_search_material = 2131165274;
  /**
   * Lines from the top down to avd_show_password form one unbroken run, 2131165190 to 2131165277,
   * one step per declaration: 88 fields.
   */
  public static final int abc_vector_test = 2131165275;
  public static final int avd_hide_password = 2131165276;
  public static final int avd_show_password = 2131165277;
  /**
   * The value jumps here from 2131165277 to 2131165302, a step of 25, so an id cannot be found by
   * counting declarations from a neighbour; always use the field itself.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165302;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165303;
  public static final int btn_checkbox_unchecked_mtrl = 2131165304;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165305;
  public static final int btn_radio_off_mtrl = 2131165306;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165307;
  public static final int btn_radio_on_mtrl = 2131165308;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165309;
  /**
   * Another jump, from 2131165309 to 2131165345; the design_ entries then run contiguously to
   * 2131165349.
   */
  public static final int design_fab_background = 2131165345;
  public static final int design_ic_visibility = 2131165346;
  public static final int design_ic_visibility_off = 2131165347;
  public static final int design_password_eye = 2131165348;
  public static final int design_snackbar_background = 2131165349;
  /**
   * Values skip from 2131165349 to 2131165403, then run four in a row to 2131165406.
   */
  public static final int ic_mtrl_checked_circle = 2131165403;
  public static final int ic_mtrl_chip_checked_black = 2131165404;
  public static final int ic_mtrl_chip_checked_circle = 2131165405;
  public static final int ic_mtrl_chip_close_circle = 2131165406;
  /**
   * The mtrl_ group starts at 2131165429 after a jump of 23 from the previous entry.
   */
  public static final int mtrl_dialog_background = 2131165429;
  public static final int mtrl_dropdown_arrow = 2131165430;
  public static final int mtrl_ic_arrow_drop_down = 2131165431;
  public static final int mtrl_ic_arrow_drop_up = 2131165432;
  public static final int mtrl_ic_cancel = 2131165433;
  public static final int mtrl_ic_error = 2131165434;
  /**
   * One value, 2131165435, is skipped between mtrl_ic_error at 2131165434 and this field at
   * 2131165436; from here the run is unbroken up to qmui_tips_point at 2131165483.
   */
  public static final int mtrl_popupmenu_background = 2131165436;
  public static final int mtrl_popupmenu_background_dark = 2131165437;
  public static final int mtrl_tabs_default_indicator = 2131165438;
  public static final int navigation_empty_icon = 2131165439;
  public static final int notification_action_background = 2131165440;
  public static final int notification_bg = 2131165441;
  public static final int notification_bg_low = 2131165442;
  public static final int notification_bg_low_normal = 2131165443;
  public static final int notification_bg_low_pressed = 2131165444;
  public static final int notification_bg_normal = 2131165445;
  public static final int notification_bg_normal_pressed = 2131165446;
  public static final int notification_icon_background = 2131165447;
  public static final int notification_template_icon_bg = 2131165448;
  public static final int notification_template_icon_low_bg = 2131165449;
  public static final int notification_tile_bg = 2131165450;
  public static final int notify_panel_notification_icon_bg = 2131165451;
  /**
   * The qmui_ entries continue the run from the notification entries without a break:
   * notify_panel_notification_icon_bg is 2131165451 and this field is 2131165452.
   */
  public static final int qmui_divider = 2131165452;
  public static final int qmui_divider_bottom_bitmap = 2131165453;
  public static final int qmui_divider_top_bitmap = 2131165454;
  public static final int qmui_icon_checkbox_checked = 2131165455;
  public static final int qmui_icon_checkbox_normal = 2131165456;
  public static final int qmui_icon_checkmark = 2131165457;
  public static final int qmui_icon_chevron = 2131165458;
  public static final int qmui_icon_notify_done = 2131165459;
  public static final int qmui_icon_notify_error = 2131165460;
  public static final int qmui_icon_notify_info = 2131165461;
  public static final int qmui_icon_popup_close = 2131165462;
  public static final int qmui_icon_popup_close_with_bg = 2131165463;
  public static final int qmui_icon_quick_action_more_arrow_left = 2131165464;
  public static final int qmui_icon_quick_action_more_arrow_right = 2131165465;
  /**
   * A blank final with no initializer here; Java requires the static block to assign it exactly
   * once, or the class fails to compile. Because its value is not a constant expression, reads go
   * through the field at run time, first causing the class to initialize, and it cannot serve as a
   * case label in a switch.
   */
  public static final int qmui_icon_scroll_bar;
  public static final int qmui_icon_switch_checked = 2131165467;
  public static final int qmui_icon_switch_normal = 2131165468;
  public static final int qmui_icon_tip_new = 2131165469;
  /**
   * Also a blank final, set in the static block like qmui_icon_scroll_bar and bound by the same
   * rules: assigned once, read at run time, not usable as a switch case label.
   */
  public static final int qmui_icon_topbar_back;
  public static final int qmui_popup_arrow_down = 2131165471;
  public static final int qmui_popup_bg = 2131165472;
  public static final int qmui_s_checkbox = 2131165473;
  public static final int qmui_s_icon_switch = 2131165474;
  public static final int qmui_s_list_item_bg_1 = 2131165475;
  public static final int qmui_s_list_item_bg_2 = 2131165476;
  public static final int qmui_s_switch_thumb = 2131165477;
  public static final int qmui_s_switch_track = 2131165478;
  public static final int qmui_switch_thumb = 2131165479;
  public static final int qmui_switch_thumb_checked = 2131165480;
  public static final int qmui_switch_track = 2131165481;
  public static final int qmui_switch_track_checked = 2131165482;
  public static final int qmui_tips_point = 2131165483;
  /**
   * After qmui_tips_point at 2131165483 the values jump by 7; the last three fields run 2131165490
   * to 2131165492.
   */
  public static final int test_custom_background = 2131165490;
  public static final int tooltip_frame_dark = 2131165491;
  public static final int tooltip_frame_light = 2131165492;

  static {
    // Fills the slot between qmui_icon_quick_action_more_arrow_right at 2131165465 and
    // qmui_icon_switch_checked at 2131165467, so the alphabetical order and the rising values stay
    // in step.
    qmui_icon_scroll_bar = 2131165466;
    // Fills the slot between qmui_icon_tip_new at 2131165469 and qmui_popup_arrow_down at
    // 2131165471, keeping the run from 2131165436 to 2131165483 free of gaps. Both assignments
    // must stay in this block, since a blank static final can only be set in a static initializer
    // of its own class.
    qmui_icon_topbar_back = 2131165470;
  }
}
