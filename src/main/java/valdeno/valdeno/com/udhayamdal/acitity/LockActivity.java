/*
 * A four-digit keypad: each digit fills the next dot, clear empties the last one, and the fourth
 * digit finishes the screen with RESULT_OK and the digits as the extra "pin".
 */
package valdeno.valdeno.com.udhayamdal.acitity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import valdeno.valdeno.com.udhayamdal.R;

public class LockActivity extends AppCompatActivity {

    @BindViews({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_clear})
    List<View> btnNumPads;
    /**
     * The order of this list decides which dot each digit fills: the n-th digit lights dots.get(n
     * - 1), and dots.size() (4) is the full pin length.
     */
    @BindViews({R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4})
    List<ImageView> dots;

    /**
     * Grows by one character per digit tap and shrinks by one on clear, so its length always
     * equals the number of filled dots.
     */
    private String pin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // layout just set; before this call dots and btnNumPads are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    public void onClick(Button button) {
        // Ignores taps once four digits are in, for example a fast fifth tap before finish takes
        // effect, so dots.get below never goes past index 3.
        if (pin.length() == dots.size()) return;
        pin += button.getText();
        // Example: after "7" and then "3", pin is "73", so index 1, the second dot, is filled.
        dots.get(pin.length() - 1).setImageResource(R.drawable.dot_filled);
        if (pin.length() == dots.size()) {
            setResult(RESULT_OK, new Intent().putExtra("pin", pin));
            finish();
        }
    }

    @OnClick(R.id.btn_clear)
    public void onClear() {
        // Clear on an empty pin does nothing; otherwise the dot is emptied before the pin is
        // shortened, so pin.length() - 1 still points at the last filled dot.
        if (pin.isEmpty()) return;
        dots.get(pin.length() - 1).setImageResource(R.drawable.dot_empty);
        pin = pin.substring(0, pin.length() - 1);
    }
}
