/*
 * Pairs a list of Card entries with one Order for use together.
 */
package com.briravel.yxsi.activity;

import java.util.List;

class DHolder {
    public List<Card> cardList;
    public Order orderInfo;
}
