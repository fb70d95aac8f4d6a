/*
 * Shows the legal advisor screen: after the superclass setup, onCreate hands the activity_legal
 * layout and the "Legal Advisor" title to BackNavigationBar's setView.
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import valdeno.valdeno.com.udhayamdal.R;
import valdeno.valdeno.com.udhayamdal.Utility.commonClass.ActionBar.BackNavigationBar;

public class LegalActivity extends BackNavigationBar {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_legal,"Legal Advisor");
    }
}
