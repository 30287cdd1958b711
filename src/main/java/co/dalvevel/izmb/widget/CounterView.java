/*
 * A compound view that shows an integer counter with decrease and increase buttons; the layout is
 * inflated and wired through the ButterKnife binding class. counter is the only state, and every
 * change goes through updateCounterText so the label stays in step. Decrease stops at minimum,
 * which defaults to 0, while increase has no upper bound.
 */
package co.dalvevel.izmb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;

public class CounterView extends LinearLayout {

    private int counter;
    private View inflatedView;
    private int minimum = 0;

    @BindView(R.id.tvCounter)
    protected TextView tvCounter;

    @BindView(R.id.decrease)
    protected Button btnDecrease;

    @BindView(R.id.increase)
    protected Button btnIncrease;

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflatedView = LinearLayout.inflate(context, R.layout.widget_counter, this);
        ButterKnife.bind(this, inflatedView);
        tvCounter.setText(String.valueOf(counter));
    }

    private void updateCounterText() {
        tvCounter.setText(String.valueOf(counter));
    }

    public int getCountedValue() {
        return counter;
    }

    @OnClick
    protected void onDecreaseClick(View view) {
        // Clamps at the floor: with minimum 0 and counter 0, a tap leaves 0, though the text is
        // still rewritten.
        if (counter > minimum)
            counter--;
        updateCounterText();
    }

    @OnClick
    protected void onIncreaseClick(View view) {
        counter++;
        updateCounterText();
    }

    /**
     * Rejects values below minimum with IllegalArgumentException, so when lowering both, call
     * setMinimum first.
     */
    public void setInitialCounter(int initialCounter) {
        if (initialCounter < minimum)
            throw new IllegalArgumentException("initialCounter cannot be smaller than minimum!");
        this.counter = initialCounter;
        updateCounterText();
        invalidate();
    }

    /**
     * Also resets the counter to the new minimum and discards any earlier value; for example,
     * setMinimum(3) on a counter at 7 leaves 3.
     */
    public void setMinimum(int minimum) {
        this.minimum = minimum;
        setInitialCounter(minimum);
        // The text is refreshed here as well.
        updateCounterText();
    }
}
