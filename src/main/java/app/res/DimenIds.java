/*
 * Holds int identifiers for dimension values as public static final fields, with no methods or
 * mutable state. Most fields get a constant initializer and so are compile-time constants. Twelve
 * are blank finals that the static block at the end assigns when the class initializes. Every
 * value shares the 0x7f07 prefix, and the values rise strictly in declaration order, so the static
 * assignments fill the gaps left between the inline ones.
 */
package app.res;

/**
 * Callers read these fields through the class, since nothing here belongs to an instance; every
 * field is final, so the table cannot change once class initialization has finished.
 */
public final class DimenIds {
    /**
     * A static final int with a constant initializer is a compile-time constant, so javac copies
     * its value into each class that reads it; a changed value here reaches such callers only
     * after they are recompiled too.
     */
    public final static int abc_action_bar_content_inset_material = 0x7f070296;
    public final static int abc_action_bar_content_inset_with_nav = 0x7f070297;
    public final static int abc_action_bar_default_height_material = 0x7f070298;
    public final static int abc_action_bar_default_padding_end_material = 0x7f070299;
    public final static int abc_action_bar_default_padding_start_material = 0x7f07029a;
    public final static int abc_action_bar_elevation_material = 0x7f07029b;
    public final static int abc_action_bar_icon_vertical_padding_material = 0x7f07029c;
    public final static int abc_action_bar_overflow_padding_end_material = 0x7f07029d;
    public final static int abc_action_bar_overflow_padding_start_material = 0x7f07029e;
    /**
     * A blank final with no initializer is not a compile-time constant, so callers read it from
     * this class at run time, which first triggers the static block, and it cannot serve as a
     * switch case label. Its value, 0x7f07029f, is one past 0x7f07029e on the line above.
     */
    public final static int abc_action_bar_stacked_max_height;
    public final static int abc_action_bar_stacked_tab_max_width;
    /**
     * Inline numbering resumes at 0x7f0702a1, one past 0x7f0702a0, the value the static block
     * gives the field just above.
     */
    public final static int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702a1;
    public final static int abc_action_bar_subtitle_top_margin_material = 0x7f0702a2;
    public final static int abc_action_button_min_height_material = 0x7f0702a3;
    public final static int abc_action_button_min_width_material = 0x7f0702a4;
    public final static int abc_action_button_min_width_overflow_material = 0x7f0702a5;
    public final static int abc_alert_dialog_button_bar_height = 0x7f0702a6;
    public final static int abc_alert_dialog_button_dimen = 0x7f0702a7;
    public final static int abc_button_inset_horizontal_material = 0x7f0702a8;
    public final static int abc_button_inset_vertical_material = 0x7f0702a9;
    public final static int abc_button_padding_horizontal_material = 0x7f0702aa;
    public final static int abc_button_padding_vertical_material = 0x7f0702ab;
    /**
     * These two blank finals take 0x7f0702ac and 0x7f0702ad in the static block, filling the hole
     * between 0x7f0702ab above and 0x7f0702ae below.
     */
    public final static int abc_cascading_menus_min_smallest_width;
    public final static int abc_config_prefDialogWidth;
    public final static int abc_control_corner_material = 0x7f0702ae;
    public final static int abc_control_inset_material = 0x7f0702af;
    public final static int abc_control_padding_material = 0x7f0702b0;
    public final static int abc_dialog_corner_radius_material = 0x7f0702b1;
    public final static int abc_dialog_fixed_height_major = 0x7f0702b2;
    public final static int abc_dialog_fixed_height_minor = 0x7f0702b3;
    public final static int abc_dialog_fixed_width_major = 0x7f0702b4;
    public final static int abc_dialog_fixed_width_minor = 0x7f0702b5;
    public final static int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b6;
    public final static int abc_dialog_list_padding_top_no_title = 0x7f0702b7;
    public final static int abc_dialog_min_width_major = 0x7f0702b8;
    public final static int abc_dialog_min_width_minor = 0x7f0702b9;
    public final static int abc_dialog_padding_material = 0x7f0702ba;
    public final static int abc_dialog_padding_top_material = 0x7f0702bb;
    public final static int abc_dialog_title_divider_material = 0x7f0702bc;
    public final static int abc_disabled_alpha_material_dark = 0x7f0702bd;
    public final static int abc_disabled_alpha_material_light = 0x7f0702be;
    /**
     * Same pattern: the static-block values 0x7f0702bf and 0x7f0702c0 sit between 0x7f0702be and
     * 0x7f0702c1, so no value appears twice.
     */
    public final static int abc_dropdownitem_icon_width;
    public final static int abc_dropdownitem_text_padding_left;
    public final static int abc_dropdownitem_text_padding_right = 0x7f0702c1;
    public final static int abc_edit_text_inset_bottom_material = 0x7f0702c2;
    public final static int abc_edit_text_inset_horizontal_material = 0x7f0702c3;
    public final static int abc_edit_text_inset_top_material = 0x7f0702c4;
    public final static int abc_floating_window_z = 0x7f0702c5;
    public final static int abc_list_item_height_large_material = 0x7f0702c6;
    public final static int abc_list_item_height_material = 0x7f0702c7;
    public final static int abc_list_item_height_small_material = 0x7f0702c8;
    public final static int abc_list_item_padding_horizontal_material = 0x7f0702c9;
    public final static int abc_panel_menu_list_width = 0x7f0702ca;
    public final static int abc_progress_bar_height_material = 0x7f0702cb;
    /**
     * These are assigned 0x7f0702cc and 0x7f0702cd below. A new field must take a value not
     * already used in this class, because two names sharing one ID could not be told apart by
     * value.
     */
    public final static int abc_search_view_preferred_height;
    public final static int abc_search_view_preferred_width;
    public final static int abc_seekbar_track_background_height_material = 0x7f0702ce;
    public final static int abc_seekbar_track_progress_height_material = 0x7f0702cf;
    public final static int abc_select_dialog_padding_start_material = 0x7f0702d0;
    public final static int abc_switch_padding = 0x7f0702d1;
    public final static int abc_text_size_body_1_material = 0x7f0702d2;
    public final static int abc_text_size_body_2_material = 0x7f0702d3;
    public final static int abc_text_size_button_material = 0x7f0702d4;
    public final static int abc_text_size_caption_material = 0x7f0702d5;
    public final static int abc_text_size_display_1_material = 0x7f0702d6;
    public final static int abc_text_size_display_2_material = 0x7f0702d7;
    public final static int abc_text_size_display_3_material = 0x7f0702d8;
    public final static int abc_text_size_display_4_material = 0x7f0702d9;
    public final static int abc_text_size_headline_material = 0x7f0702da;
    public final static int abc_text_size_large_material = 0x7f0702db;
    public final static int abc_text_size_medium_material = 0x7f0702dc;
    public final static int abc_text_size_menu_header_material = 0x7f0702dd;
    public final static int abc_text_size_menu_material = 0x7f0702de;
    public final static int abc_text_size_small_material = 0x7f0702df;
    public final static int abc_text_size_subhead_material = 0x7f0702e0;
    public final static int abc_text_size_subtitle_material_toolbar = 0x7f0702e1;
    public final static int abc_text_size_title_material = 0x7f0702e2;
    public final static int abc_text_size_title_material_toolbar = 0x7f0702e3;
    /**
     * The sequence jumps here from 0x7f0702e3 to 0x7f0702fc, a step of 0x19 (25), so the IDs are
     * not contiguous and one cannot be derived from another by adding an offset.
     */
    public final static int compat_button_inset_horizontal_material = 0x7f0702fc;
    public final static int compat_button_inset_vertical_material = 0x7f0702fd;
    public final static int compat_button_padding_horizontal_material = 0x7f0702fe;
    public final static int compat_button_padding_vertical_material = 0x7f0702ff;
    public final static int compat_control_corner_material = 0x7f070300;
    public final static int compat_notification_large_icon_max_height = 0x7f070301;
    public final static int compat_notification_large_icon_max_width = 0x7f070302;
    /**
     * Another jump, from 0x7f070302 to 0x7f070333, a step of 0x31 (49); the values still increase
     * with declaration order.
     */
    public final static int disabled_alpha_material_dark = 0x7f070333;
    public final static int disabled_alpha_material_light = 0x7f070334;
    public final static int highlight_alpha_material_colored = 0x7f070339;
    public final static int highlight_alpha_material_dark = 0x7f07033a;
    public final static int highlight_alpha_material_light = 0x7f07033b;
    public final static int hint_alpha_material_dark = 0x7f07033c;
    public final static int hint_alpha_material_light = 0x7f07033d;
    public final static int hint_pressed_alpha_material_dark = 0x7f07033e;
    public final static int hint_pressed_alpha_material_light = 0x7f07033f;
    /**
     * The sequence jumps from 0x7f07033f to 0x7f070417, a step of 0xd8 (216).
     */
    public final static int notification_action_icon_size = 0x7f070417;
    public final static int notification_action_text_size = 0x7f070418;
    public final static int notification_big_circle_margin = 0x7f070419;
    public final static int notification_content_margin_start = 0x7f07041a;
    public final static int notification_large_icon_height = 0x7f07041b;
    public final static int notification_large_icon_width = 0x7f07041c;
    public final static int notification_main_column_padding_top = 0x7f07041d;
    public final static int notification_media_narrow_margin = 0x7f07041e;
    public final static int notification_right_icon_size = 0x7f07041f;
    public final static int notification_right_side_padding_top = 0x7f070420;
    public final static int notification_small_icon_background_padding = 0x7f070421;
    public final static int notification_small_icon_size_as_large = 0x7f070422;
    public final static int notification_subtext_size = 0x7f070423;
    public final static int notification_top_pad = 0x7f070424;
    public final static int notification_top_pad_large_text = 0x7f070425;
    /**
     * This is a jump of 7, from 0x7f070425 to 0x7f07042c. From here on, inline and static-assigned
     * fields alternate again up to the last value, 0x7f070433.
     */
    public final static int tooltip_corner_radius = 0x7f07042c;
    public final static int tooltip_horizontal_padding = 0x7f07042d;
    public final static int tooltip_margin = 0x7f07042e;
    public final static int tooltip_precise_anchor_extra_offset;
    public final static int tooltip_precise_anchor_threshold;
    public final static int tooltip_vertical_padding = 0x7f070431;
    /**
     * Both y-offset fields are blank finals assigned 0x7f070432 and 0x7f070433 below, so they
     * follow the 0x7f070431 on the line above.
     */
    public final static int tooltip_y_offset_non_touch;
    public final static int tooltip_y_offset_touch;

    static {
        // The static block runs once, when the class is initialized and before any outside read of
        // these blank finals completes. Each field must be assigned exactly once here or
        // compilation fails. No assignment reads another field, so the order of these lines does
        // not matter.
        abc_action_bar_stacked_max_height = 0x7f07029f;
        abc_action_bar_stacked_tab_max_width = 0x7f0702a0;
        abc_cascading_menus_min_smallest_width = 0x7f0702ac;
        abc_config_prefDialogWidth = 0x7f0702ad;
        abc_dropdownitem_icon_width = 0x7f0702bf;
        abc_dropdownitem_text_padding_left = 0x7f0702c0;
        abc_search_view_preferred_height = 0x7f0702cc;
        abc_search_view_preferred_width = 0x7f0702cd;
        tooltip_precise_anchor_extra_offset = 0x7f07042f;
        tooltip_precise_anchor_threshold = 0x7f070430;
        tooltip_y_offset_non_touch = 0x7f070432;
        tooltip_y_offset_touch = 0x7f070433;
    }
}
