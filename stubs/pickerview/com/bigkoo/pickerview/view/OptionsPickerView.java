// A small stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column option picker. Confirming reports the chosen index as options1 (options2 and
 * options3 are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items.clear();
        if (optionsItems != null) {
            items.addAll(optionsItems);
        }
        if (wheel != null) {
            fill();
        }
    }

    @Override
    protected void initWheels() {
        wheel = addWheel();
        fill();
    }

    private void fill() {
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The displayed values must never be shorter than the range, so clear them first.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            int index = wheel == null ? 0 : wheel.getValue();
            mPickerOptions.optionsSelectListener.onOptionsSelect(index, 0, 0, submitView);
        }
    }
}
