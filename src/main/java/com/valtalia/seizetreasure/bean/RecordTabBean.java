/*
 * Pairs a tab label with an int status, set by the constructor; Serializable with only String and
 * int fields.
 */
package com.valtalia.seizetreasure.bean;

import java.io.Serializable;

public class RecordTabBean implements Serializable {

    public String curtab;
    public int cowryStatu;
    public RecordTabBean(String curtab,int cowryStatu){
        this.curtab = curtab;
        this.cowryStatu = cowryStatu;
    }
}
