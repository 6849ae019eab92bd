package com.v3d.equalcore;

/**
 * Tagged object like level of information
 */
public interface Labeled {

    /**
     * Method to get label
     * @return {@link String} of label
     */
    public String getLabel();

}
