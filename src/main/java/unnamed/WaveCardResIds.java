package unnamed;

import com.alibaba.android.rimet.R;

/** The view tags of wave cards and their Durbo layouts, under their resource names. */
public final class WaveCardResIds {
    public static final int wave_card_view_unique_id = R.id.wave_card_view_unique_id;
    public static final int durbo_schema_action_on_tap_data_id = R.id.durbo_schema_action_on_tap_data_id;
    public static final int durbo_schema_action_on_long_tap_data_id = R.id.durbo_schema_action_on_long_tap_data_id;
    public static final int durbo_schema_dx_view_component_info_id = R.id.durbo_schema_dx_view_component_info_id;
    public static final int durbo_schema_dx_view_template_info_id = R.id.durbo_schema_dx_view_template_info_id;

    private WaveCardResIds() {
    }
}
