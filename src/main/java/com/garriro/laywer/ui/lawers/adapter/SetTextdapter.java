/*
 * Lists service items, each with a name, an editable price and a check icon, and keeps the checked
 * beans in selectImages. Binding collects beans already marked checked, a row tap toggles the
 * bean's checked flag and its membership in the list, and typing in the price field writes the
 * text back into the bean at that row. getSelectedImages returns the live list, while
 * remoreSelectedImages swaps in a new empty one without clearing the beans' checked flags.
 */
package com.garriro.laywer.ui.lawers.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.bean.LawerWtBean;
import com.garriro.network.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetTextdapter extends BaseAdapter<LawerWtBean> {


    List<LawerWtBean> data;
    private List<LawerWtBean> selectImages = new ArrayList<>();

    public SetTextdapter(@Nullable List<LawerWtBean> data) {
        super(R.layout.item_fw_text, data);
    }

    public List<LawerWtBean> getSelectedImages() {
        if (selectImages == null) {
            selectImages = new ArrayList<>();
        }
        return selectImages;
    }

    public List<LawerWtBean> remoreSelectedImages() {

        selectImages = new ArrayList<>();

        return selectImages;
    }

    /**
     * Matches by getType() compared with ==, not by identity, so any selected bean of the same
     * type counts.
     */
    public boolean isSelected(LawerWtBean image) {
        boolean isSelected = false;
        for (LawerWtBean media : selectImages) {
            if (media.getType() == image.getType()) {
                return true;
            }
        }
        return isSelected;
    }


    @Override
    protected void convert(final BaseViewHolder helper, LawerWtBean item) {
        final LawerWtBean image = mData.get(helper.getPosition());
        final ImageView tvCheck = helper.getView(R.id.iv_selected_image);
        EditText etPrice = helper.getView(R.id.et_wt_price);
        helper.setText(R.id.tv_wt_name, item.getName());
        // Appending an empty string turns the price into text for the field.
        helper.setText(R.id.et_wt_price, item.getPrice() + "");
        // A rebound checked row is collected once; the icon follows the bean, also on a recycled
        // view.
        if (image.isChecked() && !selectImages.contains(image)) {
            selectImages.add(image);
            image.setChecked(true);
        }
        selectImage(tvCheck, image.isChecked());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeCheckboxState(tvCheck, image, helper.getPosition());
            }

        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the adapter position at the time of typing, so the edit lands on the bean
                // the row shows now; an emptied field leaves the previous price in the bean.
                LawerWtBean lawerWtBean = getItem(helper.getAdapterPosition());
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    lawerWtBean.setPrice(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public interface OnClickToDetailListenter {
        void onClickToDetailListenter(int pos);
    }

    private void changeCheckboxState(ImageView contentHolder, LawerWtBean image, int pos) {
        boolean isChecked = image.isChecked();
        // Unchecking removes the first selected bean whose type matches, which may be a different
        // bean object of that type; if none matches, the flag and icon stay checked.
        if (isChecked) {
            LawerWtBean itemToBeRemoved = null;
            for (LawerWtBean media : selectImages) {
                if (media.getType() == image.getType()) {
                    itemToBeRemoved = media;
                    break;
                }
            }
            if (itemToBeRemoved == null) {
                return;
            }
            selectImages.remove(itemToBeRemoved);
            image.setChecked(false);
            selectImage(contentHolder, false);
        } else {
            selectImages.add(image);
            image.setChecked(true);
            selectImage(contentHolder, true);
        }
    }

    /**
     * ls_dui marks a checked row and ls_yuan an unchecked one; the icon is set as the view
     * background.
     */
    public void selectImage(ImageView holder, boolean isChecked) {
        if (isChecked) {
            holder.setBackgroundResource(R.mipmap.ls_dui);
        } else {
            holder.setBackgroundResource(R.mipmap.ls_yuan);
        }
    }

}
