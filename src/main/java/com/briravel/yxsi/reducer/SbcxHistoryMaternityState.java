package com.briravel.yxsi.reducer;

/**
 * One element of datas per record, each a list of label/value entries.
 */
public class SbcxHistoryMaternityState extends SbcxRecordsState {
}
