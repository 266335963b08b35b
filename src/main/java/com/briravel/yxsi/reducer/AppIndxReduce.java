/*
 * Reducer that fills AppIndexState with ads and articles from one of two sources: a cached pair of
 * JSON strings (LOAD_INDEX_CACHE) or a fetched pair of JSON objects (FETCH_APP_INDEX). Both paths
 * reuse the state stored under the simple class name and parse with Gson into AdModel and
 * ArticleModel lists. A fetch replaces both lists, while the cache fills a list only if it is
 * still empty, so cache data never overwrites a list that already holds entries. Start phases and
 * failed actions return null.
 */
package com.briravel.yxsi.reducer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.AdModel;
import com.briravel.yxsi.model.ArticleModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppIndxReduce implements Reduce {
    private static final String IDENTIFIER = AppIndxReduce.class.getSimpleName();

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public IState handleAction(Action action) {
        switch (action.getType()) {
            case ActionType.FETCH_APP_INDEX:
                break;

            case ActionType.LOAD_INDEX_CACHE:
                break;
            default:
                return null;
        }

        if(action.getSequence()==Action.START) { // request
            return null;
        }

        AppIndexState state  = (AppIndexState) Store.getInstance().getState(IDENTIFIER);
        if (state == null) {
            state = new AppIndexState();
        }



        switch (action.getType()) {
            case ActionType.LOAD_INDEX_CACHE: // 后台
                if(!action.getError()) {

                    Gson gson = new Gson();

                    // The cache path reads its JSON from the action's hash params under "sliders"
                    // and "articles"; Gson returns null for a null string, which is why the lists
                    // are null-checked below.
                    String strAd = (String) action.getHashParam().get("sliders");
                    String strArt = (String) action.getHashParam().get("articles");

                    Type type = new TypeToken<ArrayList<AdModel>>(){}.getType();
                    ArrayList<AdModel> ads = gson.fromJson(strAd, type);

                    type = new TypeToken<ArrayList<ArticleModel>>(){}.getType();
                    ArrayList<ArticleModel> arts = gson.fromJson(strArt, type);

                    if( state.getAds().size() == 0 ) {
                        if(ads != null)
                            state.getAds().addAll(ads);
                    }

                    if( state.getArticles().size() == 0 ) {
                        if(arts != null)
                            state.getArticles().addAll(arts);
                    }

                    return state;
                }
                break;

            case ActionType.FETCH_APP_INDEX: // 接收
                if(!action.getError())  {

                    List<JsonObject> objs = (List<JsonObject>) action.getPayload();
                    // The payload must hold at least two objects: index 0 with a sliders object
                    // that contains a list array, and index 1 with an articles array. Any other
                    // shape throws here.
                    String strAd = objs.get(0).getAsJsonObject("sliders").getAsJsonArray("list").toString();
                    String strArt = objs.get(1).getAsJsonArray("articles").toString();

                    Type type = new TypeToken<ArrayList<AdModel>>(){}.getType();
                    Gson gson = new Gson();
                    ArrayList<AdModel> ads = gson.fromJson(strAd, type);

                    // Clearing before addAll makes a fetch replace, rather than add to, what the
                    // cache or an earlier fetch loaded.
                    state.getAds().clear();
                    state.getAds().addAll(ads);

                    type = new TypeToken<ArrayList<ArticleModel>>(){}.getType();
                    ArrayList<ArticleModel> arts = gson.fromJson(strArt, type);

                    state.getArticles().clear();
                    state.getArticles().addAll(arts);

                    return state;
                }
                break;


            default:
                break;
        }

        return null;
    }



}
