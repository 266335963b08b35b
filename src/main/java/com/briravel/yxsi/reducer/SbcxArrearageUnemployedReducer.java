/*
 * Reduces the unemployment arrearage fetch actions into a state object held by the shared Store
 * under this class's simple name. handleAction takes the existing state, or makes a new one, and
 * mutates it. START marks it pending. On finish, the payload goes through NetworkHelper, and each
 * record in the returned JSON array becomes a row of labelled entries. The first-page action
 * replaces all rows and sets page index 1. The paging action appends rows and adds one to the
 * index. Failures store an error message.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.service.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SbcxArrearageUnemployedReducer implements Reduce {

	private static final String IDENTIFIER = SbcxArrearageUnemployedReducer.class
			.getSimpleName();

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	/**
	 * Maps record fields to display labels. Row entries follow this order, and every listed field
	 * must exist in each record or parsing stops with JSONException.
	 */
	private static final String[][] keys = {
			{"DWMC", "单位名称"},
			{"JFNY", "应缴年月"},
			{"SHNY", "审核年月"},
			{"YJLX", "应缴类型"},
			{"JFJS", "应缴基数"},
			{"GRJFJE", "个人应缴金额"},
			{"HRZHJE", "单位划入账户金额"},
			{"HRTCJE", "单位划入统筹金额"},
			{"GRJFLX", "个人应缴利息"},
			{"HRZHLX", "单位划入账户利息"},
			{"HRTCLX", "单位划入统筹利息"},
			{"ZNJ", "滞纳金"}
	};

	@Override
	public IState handleAction(Action action) {

		SbcxArrearageUnemployedState newState = null;
		if (action.getType() != ActionType.FETCH_UNEMPLOYED_ARREARAGE
				&& action.getType() != ActionType.FETCH_UNEMPLOYED_ARREARAGE_WITHPAGE) {
			return null;
		}
		newState = (SbcxArrearageUnemployedState) Store.getInstance().getState(
				IDENTIFIER);
		if (newState == null) {
			newState = new SbcxArrearageUnemployedState();
		}
		// START leaves the rows, page index and hasMore untouched and resets only the flags.
		if (action.getSequence() == Action.START) { 
			newState.setPending(true);
			newState.setError(false);
		} else {
			switch (action.getType()) {
			case ActionType.FETCH_UNEMPLOYED_ARREARAGE: {
				String data;
				if (!action.getError()) { 
					newState.setPending(false);
					// Clearing happens before parsing, so any failure on this path leaves the list
					// empty or holding only the rows parsed before the failing record.
					newState.getDatas().clear();
					data = (String) action.getPayload();
					NetworkHelper helper = new NetworkHelper(data);
					if (helper.getResult() == 200) {
						try {
							JSONArray arr = new JSONArray(helper.getData());

							for (int i = 0; i < arr.length(); i++) {
								JSONObject obj = arr.getJSONObject(i);
								ArrayList<BasicInfoEntry> plist = new ArrayList<BasicInfoEntry>();
								BasicInfoEntry entry;
								for (String[] key : keys) {
									entry = new BasicInfoEntry(key[1],
											obj.getString(key[0]));
									plist.add(entry);
								}

								newState.getDatas().add(plist);

							}
							// Set from this page's row count alone: zero rows gives false, and any
							// rows give true.
							if (arr.length() > 0) {
								newState.setHasMore(true);
							} else {
								newState.setHasMore(false);
							}
							newState.setPageIndex(1);
							// On success the switch ends here, bypassing the error assignment that
							// follows the if chain.
							break;
						} catch (JSONException e) {
							e.printStackTrace();
							data = "解析错误(code:1001)";
						}
					} else {
						data = helper.getMessage();
					}
				} else {
					newState.setPending(false);
					data = (String) action.getPayload();
				}
				// Failure paths meet here: parse failure, non-200 result, or an action that
				// carries an error payload.
				newState.setError(true);
				newState.setErrorMsg(data);
				break;
			}
			case ActionType.FETCH_UNEMPLOYED_ARREARAGE_WITHPAGE:
				if (!action.getError()) { 
					newState.setPending(false);
					String data = (String) action.getPayload();
					NetworkHelper helper = new NetworkHelper(data);
					if (helper.getResult() == 200) {
						try {
							JSONArray arr = new JSONArray(helper.getData());

							for (int i = 0; i < arr.length(); i++) {
								JSONObject obj = arr.getJSONObject(i);
								ArrayList<BasicInfoEntry> plist = new ArrayList<BasicInfoEntry>();
								BasicInfoEntry entry;
								for (String[] key : keys) {
									entry = new BasicInfoEntry(key[1],
											obj.getString(key[0]));
									plist.add(entry);
								}

								newState.getDatas().add(plist);

							}
							if (arr.length() > 0) {
								newState.setHasMore(true);
							} else {
								newState.setHasMore(false);
							}
							// Only a successful append advances the index, so a failed page can be
							// requested again with the same index.
							newState.setPageIndex(newState.getPageIndex() + 1);
						} catch (JSONException e) {
							e.printStackTrace();
							newState.setError(true);
							newState.setErrorMsg("解析错误(code:1001)");
						}
					} else {
						newState.setError(true);
						newState.setErrorMsg(helper.getMessage());
					}
				} else {
					newState.setPending(false);
					newState.setError(true);
					newState.setErrorMsg((String) action.getPayload());
				}
				break;
			default:
				break;
			}
		}
		return newState;
	}

}
