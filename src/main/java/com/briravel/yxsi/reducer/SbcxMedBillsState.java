package com.briravel.yxsi.reducer;

/**
 * datas is one flat list of label/value entries, records concatenated.
 */
public class SbcxMedBillsState extends SbcxEntriesState {
}
