/*
 * Settings: one switch, upload videos over Wi-Fi only, kept in PrefManager's Wi-Fi flag that
 * VideoPreview reads.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.PrefManager;

public class SettingsActivity extends BackNavigationBar {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView must come first so R.id.wifiSwitch exists when it is looked up.
        setView(R.layout.activity_settings, "Settings");
        SwitchCompat wifiSwitch = (SwitchCompat) findViewById(R.id.wifiSwitch);
        // The switch is set from the stored flag before the listener is attached, so this initial
        // setChecked does not write the value back.
        wifiSwitch.setChecked(PrefManager.getPrefManager(getApplicationContext()).isWifi());
        wifiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step, and the next
                // isWifi call reads the new value.
                PrefManager.getPrefManager(getApplicationContext()).setIsWifi(isChecked);
            }
        });
    }
}
