// Replacement for Android-PickerView (stubs/): options picker, a wheel over the items given to setPicker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private List<T> items1 = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel("");
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mPickerOptions.optionsSelectChangeListener != null) {
                mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(newVal, 0, 0);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        items1 = optionsItems;
        String[] names = new String[optionsItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        wheel1.setDisplayedValues(null);
        wheel1.setMinValue(0);
        wheel1.setMaxValue(Math.max(0, names.length - 1));
        wheel1.setDisplayedValues(names.length == 0 ? null : names);
        wheel1.setValue(Math.min(mPickerOptions.option1, wheel1.getMaxValue()));
        wheel1.setWrapSelectorWheel(mPickerOptions.cyclic);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && !items1.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), 0, 0, v);
        }
    }
}
