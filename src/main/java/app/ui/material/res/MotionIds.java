package app.ui.material.res;

/**
 * Motion IDs for Material Design components.
 */
public final class MotionIds {

    /**
     * Motion resource ID for design_appbar_state_list_animator.
     */
    public static final int design_appbar_state_list_animator = 0x7f020001;

    /**
     * Motion resource ID for design_fab_hide_motion_spec.
     */
    public static final int design_fab_hide_motion_spec = 0x7f020002;

    /**
     * Motion resource ID for design_fab_show_motion_spec.
     */
    public static final int design_fab_show_motion_spec = 0x7f020003;

    /**
     * Motion resource ID for mtrl_btn_state_list_anim.
     */
    public static final int mtrl_btn_state_list_anim = 0x7f020004;

    /**
     * Motion resource ID for mtrl_btn_unelevated_state_list_anim.
     */
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020005;

    /**
     * Motion resource ID for mtrl_card_state_list_anim.
     */
    public static final int mtrl_card_state_list_anim = 0x7f020006;

    /**
     * Motion resource ID for mtrl_chip_state_list_anim.
     */
    public static final int mtrl_chip_state_list_anim = 0x7f020007;

    /**
     * Motion resource ID for mtrl_extended_fab_change_size_motion_spec.
     */
    public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f020008;

    /**
     * Motion resource ID for mtrl_extended_fab_hide_motion_spec.
     */
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020009;

    /**
     * Motion resource ID for mtrl_extended_fab_show_motion_spec.
     */
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000a;

    /**
     * Motion resource ID for mtrl_extended_fab_state_list_animator.
     */
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02000b;

    /**
     * Motion resource ID for mtrl_fab_hide_motion_spec.
     */
    public static final int mtrl_fab_hide_motion_spec = 0x7f02000c;

    /**
     * Motion resource ID for mtrl_fab_show_motion_spec.
     */
    public static final int mtrl_fab_show_motion_spec = 0x7f02000d;

    /**
     * Motion resource ID for mtrl_fab_transformation_sheet_collapse_spec.
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02000e;

    /**
     * Motion resource ID for mtrl_fab_transformation_sheet_expand_spec.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02000f;
}
