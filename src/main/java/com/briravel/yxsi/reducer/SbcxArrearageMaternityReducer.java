/*
 * Reduces the maternity arrearage fetch actions into one state object that the shared Store keeps
 * under this reducer's identifier. Each call looks up the stored state, or creates one if none
 * exists, and changes it in place. A START action marks the state pending. A finished action
 * parses its payload through NetworkHelper into rows of labelled entries: the first-page action
 * replaces the rows and sets the page index to 1, and the paging action appends rows and advances
 * the index. A parse, network or action failure sets the error flag and message instead.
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

/**
 * Builds the state stored under this class's simple name. Action 22 loads the first page and
 * action 23 appends the next; every other type returns null.
 */
public class SbcxArrearageMaternityReducer implements Reduce {

	/**
	 * Key under which the Store holds this reducer's state; handleAction reads the state back with
	 * the same key.
	 */
	private static final String IDENTIFIER = SbcxArrearageMaternityReducer.class
			.getSimpleName();

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	/**
	 * Each pair maps a JSON field name in a response record to the label shown for it. The pair
	 * order is the entry order in every row, and each field must be present in a record.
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

		SbcxArrearageMaternityState newState = null;
		if (action.getType() != ActionType.FETCH_METERNITY_ARREARAGE
				&& action.getType() != ActionType.FETCH_METERNITY_ARREARAGE_WITHPAGE) {
			return null;
		}
		newState = (SbcxArrearageMaternityState) Store.getInstance().getState(
				getIdentifier());
		if (newState == null) {
			newState = new SbcxArrearageMaternityState();
		}
		// START changes only the flags; rows, page index and hasMore keep their earlier values
		// until the matching finish action arrives.
		if (action.getSequence() == Action.START) { 
			newState.setPending(true);
			newState.setError(false);
		} else { 
			switch (action.getType()) {
			case ActionType.FETCH_METERNITY_ARREARAGE: {
				String data;
				if (!action.getError()) { 
					newState.setPending(false);
					newState.getDatas().clear();
					data = (String) action.getPayload();
					NetworkHelper helper = new NetworkHelper(data);
					if (helper.getResult() == 200) {
						try {
							JSONArray arr = new JSONArray(helper.getData());

							// obj.getString throws JSONException when a record lacks a field,
							// which abandons the rest of the array; rows added before that record
							// stay in the list.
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
							// hasMore only says whether this response had rows: a 3-row page sets
							// it true, and a later empty page sets it false.
							if (arr.length() > 0) {
								newState.setHasMore(true);
							} else {
								newState.setHasMore(false);
							}
							newState.setPageIndex(1);
							// Leaving the switch here skips the shared error lines below, so only
							// the failure paths reach them; the error flag keeps its earlier
							// value, which is false after a START.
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
				// Reached by three paths: a JSONException sets the fixed parse message, a non-200
				// result uses the helper's message, and an errored action uses its payload as the
				// message.
				newState.setError(true);
				newState.setErrorMsg(data);
				break;
			}
			case ActionType.FETCH_METERNITY_ARREARAGE_WITHPAGE:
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
							// The index advances only after a full parse, so index 1 after the
							// first page becomes 2 after one successful append and stays 1 if
							// parsing fails.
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
