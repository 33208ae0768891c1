/*
 * Holds a flat table of named int values and nothing else: no method reads or combines them, so
 * callers take a field by name and pass its value on. Most fields are compile-time constants,
 * whose values the Java compiler copies into each class that reads them. The rest are blank finals
 * that get their values in the static block at the end, and reading one of those makes the JVM run
 * that block first. Across both kinds the values rise in declaration order, so the static block
 * fills holes in the runs of literal values rather than adding a separate range.
 */
package app.ui.dimens;

/**
 * Declared final, so it cannot be subclassed, and every member is static, so a value is read
 * through the class name with no instance. Nothing here checks that values are distinct, so a new
 * field needs a number not already used in this class.
 */
public final class DimenIds {
    /**
     * The first run has no gaps: 79 fields from 2131165944 here to 2131166022 at action_bar_size,
     * each one above the line before. Each is a constant variable, so a changed literal reaches
     * another class only when that class is recompiled; a class built against the old value keeps
     * the old number.
     */
    public static final int abc_action_bar_content_inset_material = 2131165944;
    public static final int abc_action_bar_content_inset_with_nav = 2131165945;
    public static final int abc_action_bar_default_height_material = 2131165946;
    public static final int abc_action_bar_default_padding_end_material = 2131165947;
    public static final int abc_action_bar_default_padding_start_material = 2131165948;
    public static final int abc_action_bar_elevation_material = 2131165949;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165950;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165951;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165952;
    public static final int abc_action_bar_stacked_max_height = 2131165953;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165954;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165955;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165956;
    public static final int abc_action_button_min_height_material = 2131165957;
    public static final int abc_action_button_min_width_material = 2131165958;
    public static final int abc_action_button_min_width_overflow_material = 2131165959;
    public static final int abc_alert_dialog_button_bar_height = 2131165960;
    public static final int abc_alert_dialog_button_dimen = 2131165961;
    public static final int abc_button_inset_horizontal_material = 2131165962;
    public static final int abc_button_inset_vertical_material = 2131165963;
    public static final int abc_button_padding_horizontal_material = 2131165964;
    public static final int abc_button_padding_vertical_material = 2131165965;
    public static final int abc_cascading_menus_min_smallest_width = 2131165966;
    public static final int abc_config_prefDialogWidth = 2131165967;
    public static final int abc_control_corner_material = 2131165968;
    public static final int abc_control_inset_material = 2131165969;
    public static final int abc_control_padding_material = 2131165970;
    public static final int abc_dialog_corner_radius_material = 2131165971;
    public static final int abc_dialog_fixed_height_major = 2131165972;
    public static final int abc_dialog_fixed_height_minor = 2131165973;
    public static final int abc_dialog_fixed_width_major = 2131165974;
    public static final int abc_dialog_fixed_width_minor = 2131165975;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165976;
    public static final int abc_dialog_list_padding_top_no_title = 2131165977;
    public static final int abc_dialog_min_width_major = 2131165978;
    public static final int abc_dialog_min_width_minor = 2131165979;
    public static final int abc_dialog_padding_material = 2131165980;
    public static final int abc_dialog_padding_top_material = 2131165981;
    public static final int abc_dialog_title_divider_material = 2131165982;
    public static final int abc_disabled_alpha_material_dark = 2131165983;
    public static final int abc_disabled_alpha_material_light = 2131165984;
    public static final int abc_dropdownitem_icon_width = 2131165985;
    public static final int abc_dropdownitem_text_padding_left = 2131165986;
    public static final int abc_dropdownitem_text_padding_right = 2131165987;
    public static final int abc_edit_text_inset_bottom_material = 2131165988;
    public static final int abc_edit_text_inset_horizontal_material = 2131165989;
    public static final int abc_edit_text_inset_top_material = 2131165990;
    public static final int abc_floating_window_z = 2131165991;
    public static final int abc_list_item_height_large_material = 2131165992;
    public static final int abc_list_item_height_material = 2131165993;
    public static final int abc_list_item_height_small_material = 2131165994;
    public static final int abc_list_item_padding_horizontal_material = 2131165995;
    public static final int abc_panel_menu_list_width = 2131165996;
    public static final int abc_progress_bar_height_material = 2131165997;
    public static final int abc_search_view_preferred_height = 2131165998;
    public static final int abc_search_view_preferred_width = 2131165999;
    public static final int abc_seekbar_track_background_height_material = 2131166000;
    public static final int abc_seekbar_track_progress_height_material = 2131166001;
    public static final int abc_select_dialog_padding_start_material = 2131166002;
    public static final int abc_switch_padding = 2131166003;
    public static final int abc_text_size_body_1_material = 2131166004;
    public static final int abc_text_size_body_2_material = 2131166005;
    public static final int abc_text_size_button_material = 2131166006;
    public static final int abc_text_size_caption_material = 2131166007;
    public static final int abc_text_size_display_1_material = 2131166008;
    public static final int abc_text_size_display_2_material = 2131166009;
    public static final int abc_text_size_display_3_material = 2131166010;
    public static final int abc_text_size_display_4_material = 2131166011;
    public static final int abc_text_size_headline_material = 2131166012;
    public static final int abc_text_size_large_material = 2131166013;
    public static final int abc_text_size_medium_material = 2131166014;
    public static final int abc_text_size_menu_header_material = 2131166015;
    public static final int abc_text_size_menu_material = 2131166016;
    public static final int abc_text_size_small_material = 2131166017;
    public static final int abc_text_size_subhead_material = 2131166018;
    public static final int abc_text_size_subtitle_material_toolbar = 2131166019;
    public static final int abc_text_size_title_material = 2131166020;
    public static final int abc_text_size_title_material_toolbar = 2131166021;
    public static final int action_bar_size = 2131166022;
    /**
     * action_bar_size ends at 2131166022 and this field starts at 2131166025, so 2131166023 and
     * 2131166024 belong to no field in this class; code must not move from one field to the next
     * by adding one.
     */
    public static final int appcompat_dialog_background_inset = 2131166025;
    /**
     * After 2131166025 the values skip three, to this run of 2131166029 through 2131166031.
     */
    public static final int cardview_compat_inset_shadow = 2131166029;
    public static final int cardview_default_elevation = 2131166030;
    public static final int cardview_default_radius = 2131166031;
    /**
     * The jump from 2131166031 to 2131166048 leaves sixteen values with no field.
     */
    public static final int compat_button_inset_horizontal_material = 2131166048;
    public static final int compat_button_inset_vertical_material = 2131166049;
    public static final int compat_button_padding_horizontal_material = 2131166050;
    public static final int compat_button_padding_vertical_material = 2131166051;
    public static final int compat_control_corner_material = 2131166052;
    public static final int compat_notification_large_icon_max_height = 2131166053;
    public static final int compat_notification_large_icon_max_width = 2131166054;
    /**
     * This is the last literal before the mixed section at 2131166055; the next value, 2131166056,
     * goes to design_appbar_elevation through the static block.
     */
    public static final int default_dimension = 2131166055;
    /**
     * Blank final with no initializer here, so the compiler requires exactly one assignment in the
     * static block; dropping that assignment, or adding a second, stops compilation. Unlike the
     * literal fields, its value is read from the class at run time, so the first read triggers
     * class initialization.
     */
    public static final int design_appbar_elevation;
    public static final int design_bottom_navigation_active_item_max_width;
    public static final int design_bottom_navigation_active_item_min_width;
    /**
     * Literals and blank finals interleave from here to design_textinput_caption_translate_y. For
     * example, 2131166057 and 2131166058 come from the static block, this field holds 2131166059
     * and the next holds 2131166060, so together they run without a gap from 2131166056 to
     * 2131166101.
     */
    public static final int design_bottom_navigation_active_text_size = 2131166059;
    public static final int design_bottom_navigation_elevation = 2131166060;
    /**
     * Six consecutive blank finals, 2131166061 through 2131166066, all set in the static block;
     * design_bottom_navigation_text_size then resumes the literals at 2131166067.
     */
    public static final int design_bottom_navigation_height;
    public static final int design_bottom_navigation_icon_size;
    public static final int design_bottom_navigation_item_max_width;
    public static final int design_bottom_navigation_item_min_width;
    public static final int design_bottom_navigation_margin;
    public static final int design_bottom_navigation_shadow_height;
    public static final int design_bottom_navigation_text_size = 2131166067;
    public static final int design_bottom_sheet_elevation = 2131166068;
    public static final int design_bottom_sheet_modal_elevation = 2131166069;
    public static final int design_bottom_sheet_peek_height_min;
    /**
     * Literals 2131166071 to 2131166073 sit between static-block values 2131166070 for
     * design_bottom_sheet_peek_height_min and 2131166074 for design_fab_size_mini.
     */
    public static final int design_fab_border_width = 2131166071;
    public static final int design_fab_elevation = 2131166072;
    public static final int design_fab_image_size = 2131166073;
    public static final int design_fab_size_mini;
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused = 2131166076;
    public static final int design_fab_translation_z_pressed = 2131166077;
    public static final int design_navigation_elevation = 2131166078;
    public static final int design_navigation_icon_padding = 2131166079;
    public static final int design_navigation_icon_size;
    /**
     * The run 2131166081 through 2131166093 has 13 fields and is the longest unbroken stretch of
     * literals in the mixed section; design_navigation_icon_size at 2131166080, just before it,
     * comes from the static block.
     */
    public static final int design_navigation_item_horizontal_padding = 2131166081;
    public static final int design_navigation_item_icon_padding = 2131166082;
    public static final int design_navigation_max_width = 2131166083;
    public static final int design_navigation_padding_bottom = 2131166084;
    public static final int design_navigation_separator_vertical_padding = 2131166085;
    public static final int design_snackbar_action_inline_max_width = 2131166086;
    public static final int design_snackbar_action_text_color_alpha = 2131166087;
    public static final int design_snackbar_background_corner_radius = 2131166088;
    public static final int design_snackbar_elevation = 2131166089;
    public static final int design_snackbar_extra_spacing_horizontal = 2131166090;
    public static final int design_snackbar_max_width = 2131166091;
    public static final int design_snackbar_min_width = 2131166092;
    public static final int design_snackbar_padding_horizontal = 2131166093;
    /**
     * This field and the next receive 2131166094 and 2131166095 in the static block, between the
     * literal 2131166093 above and 2131166096 below.
     */
    public static final int design_snackbar_padding_vertical;
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 2131166096;
    public static final int design_tab_max_width = 2131166097;
    /**
     * Blank final set to 2131166098 between the literals 2131166097 and 2131166099. The two blank
     * finals after design_tab_text_size take 2131166100 and 2131166101, the highest values in the
     * mixed section.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size = 2131166099;
    public static final int design_tab_text_size_2line;
    public static final int design_textinput_caption_translate_y;
    /**
     * After the mixed section ends at 2131166101 the literals jump to 2131166166, leaving 64
     * values with no field.
     */
    public static final int disabled_alpha_material_dark = 2131166166;
    public static final int disabled_alpha_material_light = 2131166167;
    /**
     * The values step from 2131166167 to 2131166169 here, so 2131166168 has no field.
     */
    public static final int fastscroll_default_thickness = 2131166169;
    public static final int fastscroll_margin = 2131166170;
    public static final int fastscroll_minimum_range = 2131166171;
    /**
     * From 2131166171 the next literal is 2131166184, a jump of 13.
     */
    public static final int highlight_alpha_material_colored = 2131166184;
    public static final int highlight_alpha_material_dark = 2131166185;
    public static final int highlight_alpha_material_light = 2131166186;
    public static final int hint_alpha_material_dark = 2131166187;
    public static final int hint_alpha_material_light = 2131166188;
    public static final int hint_pressed_alpha_material_dark = 2131166189;
    public static final int hint_pressed_alpha_material_light = 2131166190;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166191;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166192;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166193;
    /**
     * Jump of 17 from 2131166193. From here to notification_top_pad_large_text the values,
     * literals and blank finals together, run without a gap: 165 fields covering 2131166210
     * through 2131166374.
     */
    public static final int material_emphasis_disabled = 2131166210;
    public static final int material_emphasis_high_type = 2131166211;
    public static final int material_emphasis_medium = 2131166212;
    public static final int material_text_view_test_line_height = 2131166213;
    public static final int material_text_view_test_line_height_override = 2131166214;
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166215;
    public static final int mtrl_alert_dialog_background_inset_end = 2131166216;
    public static final int mtrl_alert_dialog_background_inset_start = 2131166217;
    public static final int mtrl_alert_dialog_background_inset_top = 2131166218;
    public static final int mtrl_alert_dialog_picker_background_inset = 2131166219;
    /**
     * Four blank finals set to 2131166220 through 2131166223 in the static block;
     * mtrl_badge_text_size keeps the literal 2131166224 between them and
     * mtrl_badge_with_text_radius at 2131166225.
     */
    public static final int mtrl_badge_horizontal_edge_offset;
    public static final int mtrl_badge_long_text_horizontal_padding;
    public static final int mtrl_badge_radius;
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_text_size = 2131166224;
    public static final int mtrl_badge_with_text_radius;
    /**
     * The literal 2131166226 sits between two static-block values: 2131166225 above and 2131166227
     * for mtrl_bottomappbar_fab_bottom_margin below.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166226;
    public static final int mtrl_bottomappbar_fab_bottom_margin;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166228;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166229;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166230;
    public static final int mtrl_bottomappbar_height = 2131166231;
    public static final int mtrl_btn_corner_radius = 2131166232;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166233;
    public static final int mtrl_btn_disabled_elevation = 2131166234;
    public static final int mtrl_btn_disabled_z = 2131166235;
    public static final int mtrl_btn_elevation = 2131166236;
    public static final int mtrl_btn_focused_z = 2131166237;
    public static final int mtrl_btn_hovered_z = 2131166238;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166239;
    public static final int mtrl_btn_icon_padding = 2131166240;
    public static final int mtrl_btn_inset = 2131166241;
    public static final int mtrl_btn_letter_spacing = 2131166242;
    public static final int mtrl_btn_padding_bottom = 2131166243;
    public static final int mtrl_btn_padding_left = 2131166244;
    public static final int mtrl_btn_padding_right = 2131166245;
    public static final int mtrl_btn_padding_top = 2131166246;
    public static final int mtrl_btn_pressed_z = 2131166247;
    public static final int mtrl_btn_stroke_size = 2131166248;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166249;
    public static final int mtrl_btn_text_btn_padding_left = 2131166250;
    public static final int mtrl_btn_text_btn_padding_right = 2131166251;
    public static final int mtrl_btn_text_size = 2131166252;
    public static final int mtrl_btn_z = 2131166253;
    public static final int mtrl_calendar_action_height = 2131166254;
    public static final int mtrl_calendar_action_padding = 2131166255;
    public static final int mtrl_calendar_bottom_padding = 2131166256;
    public static final int mtrl_calendar_content_padding = 2131166257;
    public static final int mtrl_calendar_day_corner = 2131166258;
    /**
     * Blank final set to 2131166259; the literals on either side hold 2131166258 and 2131166260,
     * so this field fills that hole.
     */
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 2131166260;
    public static final int mtrl_calendar_day_today_stroke = 2131166261;
    public static final int mtrl_calendar_day_vertical_padding = 2131166262;
    public static final int mtrl_calendar_day_width = 2131166263;
    public static final int mtrl_calendar_days_of_week_height = 2131166264;
    public static final int mtrl_calendar_dialog_background_inset = 2131166265;
    public static final int mtrl_calendar_header_content_padding = 2131166266;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166267;
    public static final int mtrl_calendar_header_divider_thickness = 2131166268;
    public static final int mtrl_calendar_header_height = 2131166269;
    public static final int mtrl_calendar_header_height_fullscreen = 2131166270;
    public static final int mtrl_calendar_header_selection_line_height = 2131166271;
    public static final int mtrl_calendar_header_text_padding = 2131166272;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166273;
    public static final int mtrl_calendar_header_toggle_margin_top = 2131166274;
    public static final int mtrl_calendar_landscape_header_width = 2131166275;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166276;
    public static final int mtrl_calendar_month_horizontal_padding = 2131166277;
    public static final int mtrl_calendar_month_vertical_padding = 2131166278;
    public static final int mtrl_calendar_navigation_bottom_padding = 2131166279;
    public static final int mtrl_calendar_navigation_height = 2131166280;
    public static final int mtrl_calendar_navigation_top_padding = 2131166281;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166282;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166283;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166284;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166285;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166286;
    public static final int mtrl_calendar_text_input_padding_top = 2131166287;
    public static final int mtrl_calendar_title_baseline_to_top = 2131166288;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166289;
    public static final int mtrl_calendar_year_corner = 2131166290;
    public static final int mtrl_calendar_year_height = 2131166291;
    public static final int mtrl_calendar_year_horizontal_padding = 2131166292;
    public static final int mtrl_calendar_year_vertical_padding = 2131166293;
    public static final int mtrl_calendar_year_width = 2131166294;
    public static final int mtrl_card_checked_icon_margin = 2131166295;
    public static final int mtrl_card_checked_icon_size = 2131166296;
    public static final int mtrl_card_corner_radius = 2131166297;
    public static final int mtrl_card_dragged_z = 2131166298;
    public static final int mtrl_card_elevation = 2131166299;
    public static final int mtrl_card_spacing = 2131166300;
    public static final int mtrl_chip_pressed_translation_z = 2131166301;
    public static final int mtrl_chip_text_size = 2131166302;
    /**
     * This field gets 2131166303 and mtrl_exposed_dropdown_menu_popup_vertical_padding gets
     * 2131166305 in the static block, with the literal 2131166304 between them. A switch can use
     * the middle field as a case label but not its two neighbours, because they are not constant
     * expressions.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166304;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    /**
     * Every field from here through mtrl_shape_corner_size_medium_component is a literal: 39
     * fields covering 2131166306 to 2131166344.
     */
    public static final int mtrl_extended_fab_bottom_padding = 2131166306;
    public static final int mtrl_extended_fab_corner_radius = 2131166307;
    public static final int mtrl_extended_fab_disabled_elevation = 2131166308;
    public static final int mtrl_extended_fab_disabled_translation_z = 2131166309;
    public static final int mtrl_extended_fab_elevation = 2131166310;
    public static final int mtrl_extended_fab_end_padding = 2131166311;
    public static final int mtrl_extended_fab_end_padding_icon = 2131166312;
    public static final int mtrl_extended_fab_icon_size = 2131166313;
    public static final int mtrl_extended_fab_icon_text_spacing = 2131166314;
    public static final int mtrl_extended_fab_min_height = 2131166315;
    public static final int mtrl_extended_fab_min_width = 2131166316;
    public static final int mtrl_extended_fab_start_padding = 2131166317;
    public static final int mtrl_extended_fab_start_padding_icon = 2131166318;
    public static final int mtrl_extended_fab_top_padding = 2131166319;
    public static final int mtrl_extended_fab_translation_z_base = 2131166320;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166321;
    public static final int mtrl_extended_fab_translation_z_pressed = 2131166322;
    public static final int mtrl_fab_elevation = 2131166323;
    public static final int mtrl_fab_min_touch_target = 2131166324;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166325;
    public static final int mtrl_fab_translation_z_pressed = 2131166326;
    public static final int mtrl_high_ripple_default_alpha = 2131166327;
    public static final int mtrl_high_ripple_focused_alpha = 2131166328;
    public static final int mtrl_high_ripple_hovered_alpha = 2131166329;
    public static final int mtrl_high_ripple_pressed_alpha = 2131166330;
    public static final int mtrl_large_touch_target = 2131166331;
    public static final int mtrl_low_ripple_default_alpha = 2131166332;
    public static final int mtrl_low_ripple_focused_alpha = 2131166333;
    public static final int mtrl_low_ripple_hovered_alpha = 2131166334;
    public static final int mtrl_low_ripple_pressed_alpha = 2131166335;
    public static final int mtrl_min_touch_target_size = 2131166336;
    public static final int mtrl_navigation_elevation = 2131166337;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166338;
    public static final int mtrl_navigation_item_icon_padding = 2131166339;
    public static final int mtrl_navigation_item_icon_size = 2131166340;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166341;
    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166342;
    public static final int mtrl_shape_corner_size_large_component = 2131166343;
    public static final int mtrl_shape_corner_size_medium_component = 2131166344;
    /**
     * Blank final assigned 2131166345, between the literal corner sizes 2131166344 above and
     * 2131166346 below.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131166346;
    public static final int mtrl_snackbar_background_corner_radius = 2131166347;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166348;
    public static final int mtrl_snackbar_margin = 2131166349;
    public static final int mtrl_switch_thumb_elevation = 2131166350;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166351;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166352;
    /**
     * Three blank finals set to 2131166353 through 2131166355 in the static block; the surrounding
     * literals are 2131166352 and 2131166356.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_end_icon_margin_start = 2131166356;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166357;
    public static final int mtrl_textinput_start_icon_margin_end = 2131166358;
    public static final int mtrl_toolbar_default_height = 2131166359;
    /**
     * Fifteen consecutive literals, 2131166360 to 2131166374, close the unbroken stretch that
     * began at 2131166210.
     */
    public static final int notification_action_icon_size = 2131166360;
    public static final int notification_action_text_size = 2131166361;
    public static final int notification_big_circle_margin = 2131166362;
    public static final int notification_content_margin_start = 2131166363;
    public static final int notification_large_icon_height = 2131166364;
    public static final int notification_large_icon_width = 2131166365;
    public static final int notification_main_column_padding_top = 2131166366;
    public static final int notification_media_narrow_margin = 2131166367;
    public static final int notification_right_icon_size = 2131166368;
    public static final int notification_right_side_padding_top = 2131166369;
    public static final int notification_small_icon_background_padding = 2131166370;
    public static final int notification_small_icon_size_as_large = 2131166371;
    public static final int notification_subtext_size = 2131166372;
    public static final int notification_top_pad = 2131166373;
    public static final int notification_top_pad_large_text = 2131166374;
    /**
     * 2131166379 comes after a gap of four values following 2131166374, and tooltip_corner_radius
     * then jumps to 2131166407.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131166379;
    public static final int tooltip_corner_radius = 2131166407;
    public static final int tooltip_horizontal_padding = 2131166408;
    public static final int tooltip_margin = 2131166409;
    public static final int tooltip_precise_anchor_extra_offset = 2131166410;
    public static final int tooltip_precise_anchor_threshold = 2131166411;
    public static final int tooltip_vertical_padding = 2131166412;
    public static final int tooltip_y_offset_non_touch = 2131166413;
    /**
     * Largest value here, 2131166414, only 16317233 below Integer.MAX_VALUE, so adding or
     * multiplying values of this size as ints can wrap to negative numbers.
     */
    public static final int tooltip_y_offset_touch = 2131166414;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // Each of the 31 blank finals declared above gets exactly one assignment here. No
        // assignment reads another field, so their order does not change the result, but each
        // value fills the hole left for it in the rising sequence, as 2131166056 does between
        // default_dimension at 2131166055 and the literal 2131166059.
        design_appbar_elevation = 2131166056;
        design_bottom_navigation_active_item_max_width = 2131166057;
        design_bottom_navigation_active_item_min_width = 2131166058;
        // The assignments follow the declaration order of their fields, so 2131166058 is followed
        // by 2131166061, passing over the two literals 2131166059 and 2131166060 declared in
        // between.
        design_bottom_navigation_height = 2131166061;
        design_bottom_navigation_icon_size = 2131166062;
        design_bottom_navigation_item_max_width = 2131166063;
        design_bottom_navigation_item_min_width = 2131166064;
        design_bottom_navigation_margin = 2131166065;
        design_bottom_navigation_shadow_height = 2131166066;
        design_bottom_sheet_peek_height_min = 2131166070;
        design_fab_size_mini = 2131166074;
        design_fab_size_normal = 2131166075;
        design_navigation_icon_size = 2131166080;
        design_snackbar_padding_vertical = 2131166094;
        design_snackbar_padding_vertical_2lines = 2131166095;
        design_tab_scrollable_min_width = 2131166098;
        design_tab_text_size_2line = 2131166100;
        design_textinput_caption_translate_y = 2131166101;
        // The remaining 13 assignments cover the blank finals whose names start with mtrl_, rising
        // from 2131166220 to 2131166355.
        mtrl_badge_horizontal_edge_offset = 2131166220;
        mtrl_badge_long_text_horizontal_padding = 2131166221;
        mtrl_badge_radius = 2131166222;
        mtrl_badge_text_horizontal_edge_offset = 2131166223;
        mtrl_badge_with_text_radius = 2131166225;
        mtrl_bottomappbar_fab_bottom_margin = 2131166227;
        mtrl_calendar_day_height = 2131166259;
        mtrl_exposed_dropdown_menu_popup_elevation = 2131166303;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166305;
        mtrl_shape_corner_size_small_component = 2131166345;
        mtrl_textinput_box_label_cutout_padding = 2131166353;
        mtrl_textinput_box_stroke_width_default = 2131166354;
        // When this last assignment runs, class initialization completes and every field holds its
        // final value; any new blank final declared above also needs its single assignment in this
        // block.
        mtrl_textinput_box_stroke_width_focused = 2131166355;
    }
}
