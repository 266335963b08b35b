/*
 * One label/value row for a list: key holds the label text and value the text shown beside it,
 * both as public fields.
 */
package com.briravel.yxsi.model;

import java.io.Serializable;

public class BasicInfoEntry implements Serializable {
    public String key;
    public String value;
    public BasicInfoEntry(String key, String value){
        this.key=key;
        this.value=value;
    }
}
