package com.viterbi.common.entity;

/**
 * An option of the popup lists (formats and the like); its name is its value, e.g. "wav".
 */
public class OptionItem extends OptionEntity implements TypeOption, SelectItem, ItemBean, PopupItem {

    public OptionItem(String value, String label) {
        super(value, label);
    }

    @Override
    public String getName() {
        return getValue();
    }
}
