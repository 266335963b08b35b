/*
 * State holding the ad and article lists; both are final and created once, so reducers change
 * their contents and the getters return those same live lists.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.IState;
import com.briravel.yxsi.model.AdModel;
import com.briravel.yxsi.model.ArticleModel;

import java.util.ArrayList;

public class AppIndexState implements IState {
   private final ArrayList<AdModel> ads = new ArrayList<>();
    private final ArrayList<ArticleModel> articles = new ArrayList<>();

    public ArrayList<AdModel> getAds() {
        return ads;
    }

    public ArrayList<ArticleModel> getArticles() {
        return articles;
    }
}
